// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

/** An ad request; a_2 builds one. */
public class f_2 {
    protected f_2() {
    }

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
