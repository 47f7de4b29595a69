// Stand-in for the support library's and Google Play services' helpers under the shrunk name
// a.b.k.r: the ad SDK's start and the reader of the field layout that SavedStateCreator walks.
package a.b.k;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class r {
    /**
     * Starts the ad SDK with the app's id. No ad service is reached here, so it does nothing.
     */
    public static void b(Context context, String appId) {
    }

    /**
     * Reads the object's header and returns the position where the object ends.
     */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    /**
     * Skips the field that the header opens.
     */
    public static void m(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Reads the field's Bundle and leaves the position after the field.
     */
    public static Bundle a(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    /**
     * Throws unless the object was read up to exactly its end.
     */
    public static void f(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /**
     * The header's high 16 bits hold the field's byte size, or 0xFFFF when the size follows in the
     * next int.
     */
    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }
}
