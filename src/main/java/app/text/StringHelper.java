/*
 * Static helpers that mostly join their arguments in order. Some join into a StringBuilder whose
 * capacity only presizes the buffer and never limits the result. Others wrap a Parcel, binder,
 * RecyclerView, XmlPullParser or LinkedHashMap step. No state is shared, so any method can be
 * called on its own.
 */
package app.text;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b.b.c.q.e;
import b.c.b.b.f.a.jw1;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        // Multiplies first, then divides with truncation, then adds the offset. For example, (7,
        // 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. The product can overflow int.
        return (value * scale) / divisor + offset;
    }

    public static int measureWithOffset(String s, int offset) {
        // String.valueOf turns null into "null", so a null string measures 4 plus the offset.
        return String.valueOf(s).length() + offset;
    }

    public static RemoteException newRemoteException(String message, Throwable cause) {
        e.c(message, cause);
        // The message and cause are passed only to e.c; the returned RemoteException is built
        // without them.
        return new RemoteException();
    }

    public static IObjectWrapper readStrongInterface(Parcel parcel) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // Recycles the parcel after reading it, so the caller must not use that parcel again.
        parcel.recycle();
        return binder;
    }

    public static String concatWithInt(int capacity, String head, int mid) {
        return new StringBuilder(capacity).append(head).append(mid).toString();
    }

    public static String concatWithTwoInts(int capacity, String head, int a, String mid, int b) {
        return new StringBuilder(capacity).append(head).append(a).append(mid).append(b).toString();
    }

    public static String concatCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatThreeCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        // The caller's builder keeps the appended label, and the result is its whole content, not
        // just the label.
        return builder.toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + String.valueOf(fragment) + suffix;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendPair(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        // Also changes the caller's builder. ParcelStream uses this to indent: prefix "  " plus "
        // " gives four spaces.
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String middle) {
        builder.append(parser.getPositionDescription());
        builder.append(middle);
        return builder.toString();
    }

    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static void putChecked(String key, String keyMessage, jw1 value, String valueMessage, LinkedHashMap map, String mapKey, jw1 mapValue) {
        e.a(key, keyMessage);
        e.a(value, valueMessage);
        // Only mapKey and mapValue are stored; key and value go to e.a with their messages and
        // nothing more.
        map.put(mapKey, mapValue);
    }

    public static String concatFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
}
