/*
 * Parcelable wrapper for one Bundle, written in the safe-parcel layout and rebuilt by
 * SavedStateCreator through CREATOR. A null bundle writes no field 2, since writeBundle is told
 * not to write nulls. Such a parcel reads back with a null bundle, as LibraryPartsTest checks.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int objectStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, objectStart);
    }
}
