// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package r1;

/** The reward of a watched rewarded ad: a() is its amount. */
public class b_2 {
    public static final int AMOUNT = 10;

    public int a() {
        return AMOUNT;
    }
}
