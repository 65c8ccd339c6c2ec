// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package f1;

/** Told when initialization is complete. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
