// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package k1;

import z0.m_2;

/** Told how an interstitial's load ended. */
public interface b_2 {
    void a(m_2 loadAdError);

    void b(a_2 ad);
}
