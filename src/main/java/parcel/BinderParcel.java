package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.tv;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelableBase;

/**
 * Parcelable holding a flag and an optional binder. They are written as a safe-parcel object with
 * field ids 1 and 2.
 */
public final class BinderParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new BinderParcelCreator();

    private final boolean enabled;

    private final IBinder binder;

    BinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns null when no binder was given. Otherwise sv.x5 wraps the binder again on every call.
     */
    public final tv getBinder() {
        if (binder == null) {
            return null;
        }

        return sv.x5(binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header returned by beginObject must be passed to finishObject to close the object.
        int header = ParcelWriter.beginObject(dest);
        ParcelWriter.writeBoolean(dest, 1, this.getEnabled());
        ParcelWriter.writeBinder(dest, 2,  binder, false);
        ParcelWriter.finishObject(dest, header);
    }
}
