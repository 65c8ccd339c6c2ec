/*
 * Checks that BinderParcel and DualBinderParcel survive being written to a Parcel and read back
 * through their CREATOR. Each test covers two cases: one with the flag true and binders set, and
 * one with the flag false and null binders. Both cases go through roundTrip, which writes, rewinds
 * and reads a single Parcel.
 */
package parcel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writes with flags 0 and reads back from the same Parcel, so only the class's own
     * writeToParcel and CREATOR pairing is exercised.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding to 0 the creator
        // would read past what was written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void binderParcelComesBackWithItsFlagAndBinder() {
        IBinder binder = new Binder();
        BinderParcel back = roundTrip(new BinderParcel(true, binder), BinderParcel.CREATOR);
        assertTrue(back.getEnabled());
        // assertSame on asBinder() requires the very Binder that was written, so the read must
        // wrap the original object rather than an equal copy.
        assertSame(binder, back.getBinder().asBinder());

        // Checks that a missing binder comes back as null from getBinder, not as a wrapper around
        // null.
        BinderParcel empty = roundTrip(new BinderParcel(false, null), BinderParcel.CREATOR);
        assertFalse(empty.getEnabled());
        assertNull(empty.getBinder());
    }

    @Test
    public void dualBinderParcelComesBackWithBothBinders() {
        IBinder proxy = new Binder();
        IBinder binder = new Binder();
        DualBinderParcel back = roundTrip(new DualBinderParcel(true, proxy, binder), DualBinderParcel.CREATOR);
        assertTrue(back.getEnabled());
        assertSame(proxy, back.getProxy().asBinder());
        assertSame(binder, back.getBinder().asBinder());

        DualBinderParcel empty = roundTrip(new DualBinderParcel(false, null, null), DualBinderParcel.CREATOR);
        assertFalse(empty.getEnabled());
        assertNull(empty.getProxy());
        assertNull(empty.getBinder());
    }
}
