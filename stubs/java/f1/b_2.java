// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package f1;

/** The status that initialization reports. */
public class b_2 {
}
