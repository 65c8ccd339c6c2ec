// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

/** Told of the reward that a watched rewarded ad earned. */
public interface q_2 {
    void a(r1.b_2 rewardItem);
}
