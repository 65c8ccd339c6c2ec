// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package r1;

import z0.m_2;

/** Told how a rewarded ad's load ended. */
public interface d_2 {
    void a(m_2 loadAdError);

    void b(c_2 ad);
}
