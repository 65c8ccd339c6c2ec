// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package ads;

import z0.f_2;

public class AdRequest extends f_2 {
    public static class AdRequestBuilder extends f_2.a_2 {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
