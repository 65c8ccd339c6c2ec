// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

/** Full-screen ad events: b dismissed, c failed to show, e shown. */
public interface l_2 {
    void b();

    void c(a_2 adError);

    void e();
}
