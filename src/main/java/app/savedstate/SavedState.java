package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

    public final Bundle bundle;

    public SavedState(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an object header, then field 2 holding the bundle: the layout SavedStateCreator reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The object header takes the same form as a field header.
        int objectStart = beginField(parcel, 20293);
        int bundleStart = beginField(parcel, 2);
        parcel.writeBundle(bundle);
        endField(parcel, bundleStart);
        endField(parcel, objectStart);
    }

    /**
     * The header's low 16 bits hold the id, and 0xFFFF in its high 16 bits puts the size in the
     * next int, which endField fills in.
     */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
