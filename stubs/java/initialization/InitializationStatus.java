// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package initialization;

public class InitializationStatus extends f1.b_2 {
}
