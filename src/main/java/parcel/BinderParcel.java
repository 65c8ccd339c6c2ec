/*
 * A parcelable carrying an enabled flag and an optional IBinder, written in the SafeParcel format
 * with field ids 1 and 2. BinderParcelCreator, assigned to CREATOR, rebuilds instances through the
 * package-private constructor, so its reads must match these ids. getBinder returns null when no
 * binder was stored, and otherwise passes the raw binder to sv.x5.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.tv;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BinderParcel extends AbstractSafeParcelable {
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

    public final tv getBinder() {
        if (binder == null) {
            return null;
        }

        return sv.x5(binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header returned by beginObjectHeader must be passed to finishObjectHeader to close the object.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.getEnabled());
        // The false argument leaves field 2 out of the parcel entirely when the binder is null,
        // rather than writing a null marker.
        SafeParcelWriter.writeIBinder(dest, 2,  binder, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
