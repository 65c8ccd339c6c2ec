/*
 * Turns a safe-parcel stream into a BinderParcel; the static read, which DualBinderParcelCreator
 * also uses, collects the fields by id into an array.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what BinderParcel.writeToParcel wrote: field 1 the flag, field 2 the binder.
 */
public final class BinderParcelCreator implements Parcelable.Creator<BinderParcel> {
    @Override
    public BinderParcel createFromParcel(Parcel parcel) {
        // The array has length 3: the flag is at index 1, the binder at 2, and index 0 is unused.
        Object[] fields = read(parcel, 2);
        return new BinderParcel((Boolean) fields[1], (IBinder) fields[2]);
    }

    @Override
    public BinderParcel[] newArray(int size) {
        return new BinderParcel[size];
    }

    /**
     * Reads a safe-parcel object whose field 1 is a flag (false when absent) and fields 2 to
     * lastField are binders (null when absent), indexed by field id. Unknown fields are skipped.
     */
    static Object[] read(Parcel parcel, int lastField) {
        Object[] fields = new Object[lastField + 1];
        // Preset so an absent flag casts to false, not null.
        fields[1] = false;
        // Gives the object's end position; the loop reads field headers until the cursor reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                // A repeated id overwrites the earlier value.
                fields[1] = SafeParcelReader.readBoolean(parcel, header);
            } else if (id >= 2 && id <= lastField) {
                fields[id] = SafeParcelReader.readIBinder(parcel, header);
            } else {
                // Ids outside 1 to lastField are passed over, so extra fields from a peer still
                // parse.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return fields;
    }
}
