package app.savedstate;

import a.b.k.r;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = r.b(parcel);
        Bundle bundle = null;
        // Reads fields until the position reaches end; the header's low 16 bits are the field id.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field 2 holds the bundle; every other field is skipped.
            if ((65535 & header) != 2) {
                r.m(parcel, header);
            } else {
                bundle = r.a(parcel, header);
            }
        }
        r.f(parcel, end);
        // Without a field 2, the state is built with a null bundle.
        return new SavedState(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavedState[i];
    }
}
