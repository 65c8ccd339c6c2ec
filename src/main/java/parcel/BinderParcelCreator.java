package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what BinderParcel.writeToParcel wrote: field 1 the flag, field 2 the binder. Unknown
 * fields are skipped.
 */
public final class BinderParcelCreator implements Parcelable.Creator<BinderParcel> {
    @Override
    public BinderParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderParcel(enabled, binder);
    }

    @Override
    public BinderParcel[] newArray(int size) {
        return new BinderParcel[size];
    }
}
