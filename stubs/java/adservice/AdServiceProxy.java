// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package adservice;

import android.os.IInterface;

/** The ad service seen through its binder. */
public interface AdServiceProxy extends IInterface {
}
