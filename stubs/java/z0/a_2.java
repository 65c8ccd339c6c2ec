// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package z0;

/** An ad error; c() is its message. */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
