// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

/** A load error. */
public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }
}
