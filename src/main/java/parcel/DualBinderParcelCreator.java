package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what DualBinderParcel.writeToParcel wrote: field 1 the flag, field 2 the proxy's
 * binder, field 3 the raw binder. Unknown fields are skipped.
 */
@Deprecated
public final class DualBinderParcelCreator implements Parcelable.Creator<DualBinderParcel> {
    @Override
    public DualBinderParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder proxy = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    proxy = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DualBinderParcel(enabled, proxy, binder);
    }

    @Override
    public DualBinderParcel[] newArray(int size) {
        return new DualBinderParcel[size];
    }
}
