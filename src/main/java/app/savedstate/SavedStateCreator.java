/*
 * Rebuilds a SavedState from a safe-parcel encoded Parcel. It reads the object header to find the
 * end offset, walks each field header up to that point and keeps the bundle field, then checks
 * that reading stopped exactly at the end.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field 2 holds the bundle; every other field is skipped.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // A parcel with no field 2 still produces a SavedState, holding a null bundle.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SavedState(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
