/*
 * Rebuilds a DualBinderParcel with the shared BinderParcelCreator.read, asking for fields up to 3.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what DualBinderParcel.writeToParcel wrote: field 1 the flag, field 2 the proxy's
 * binder, field 3 the raw binder.
 */
@Deprecated
public final class DualBinderParcelCreator implements Parcelable.Creator<DualBinderParcel> {
    @Override
    public DualBinderParcel createFromParcel(Parcel parcel) {
        // The array has length 4; a binder field that the peer left out stays null here.
        Object[] fields = BinderParcelCreator.read(parcel, 3);
        return new DualBinderParcel((Boolean) fields[1], (IBinder) fields[2], (IBinder) fields[3]);
    }

    @Override
    public DualBinderParcel[] newArray(int size) {
        return new DualBinderParcel[size];
    }
}
