/*
 * A deprecated parcelable holding an enabled flag and two optional binders, written in the
 * SafeParcel format with field ids 1 to 3. The first binder is wrapped once in the constructor as
 * an AdServiceProxy. The second is kept raw and passed to sv.x5 only when getBinder is called.
 * DualBinderParcelCreator, the CREATOR, must read the same ids back.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.tv;

import adservice.AdServiceProxy;
import adservice.AdServiceProxyFactory;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@Deprecated
public final class DualBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DualBinderParcel> CREATOR = new DualBinderParcelCreator();

    private final boolean enabled;

    private final AdServiceProxy proxy;

    private final IBinder binder;

    DualBinderParcel(boolean enabled,
                     IBinder proxy,
                     IBinder binder) {
        this.enabled = enabled;

        // Wraps the binder in its service interface
        this.proxy = proxy == null ? null : AdServiceProxyFactory.asInterface(proxy);
        // The second binder is stored as received; a null stays null, and getBinder then returns
        // null.
        this.binder = binder;
    }

    public final AdServiceProxy getProxy() {
        return proxy;
    }

    public final tv getBinder() {
        if (binder == null) {
            return null;
        }
        return sv.x5(binder);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        // The proxy is turned back into its binder for writing, so field 2 holds the same kind of
        // value the constructor received; a null proxy leaves the field out.
        SafeParcelWriter.writeIBinder(parcel, 2, proxy == null ? null : proxy.
                asBinder(), false);
        // Field 3 carries the raw binder unchanged and is likewise omitted when null.
        SafeParcelWriter.writeIBinder(parcel, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
