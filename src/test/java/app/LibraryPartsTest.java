/*
 * Robolectric tests for library code the app carries: the registrar that joins LibraryVersion
 * entries from a Firebase container into one string, LibraryVersion's equality, text and null
 * checks, ParcelStream's headers and seeking, SavedState's round trip, StringHelper's joining and
 * checked put, and reading a local binder back. Every test builds its own Parcel, map or
 * container, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Xml;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.libversion.LibraryVersion;
import app.libversion.LibraryVersionRegistrar;
import app.libversion.VersionInfo;
import app.libversion.VersionProvider;
import app.parcel.ParcelStream;
import app.savedstate.SavedState;
import app.text.StringHelper;

import b.c.b.b.f.a.jw1;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void registrarJoinsTheContainersVersions() {
        // Runnable::run as the executor keeps the container's work on the test thread. With no
        // registrars, the container holds only the two LibraryVersion values put into the
        // VersionInfo set.
        ComponentRuntime container = new ComponentRuntime(Runnable::run, List.of(),
                Component.<VersionInfo>intoSet(new LibraryVersion("a", "1"), VersionInfo.class),
                Component.<VersionInfo>intoSet(new LibraryVersion("b", "2"), VersionInfo.class));
        // The component joins each entry as name/version, separated by one space.
        VersionProvider component = (VersionProvider) LibraryVersionRegistrar.INSTANCE.create(container);
        // The order is the container's set's.
        assertTrue(Set.of("a/1 b/2", "b/2 a/1").contains(component.provideVersionInfo()));
    }

    @Test
    public void libraryVersionComparesPrintsAndRequiresBothValues() {
        assertEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "1"));
        assertEquals(new LibraryVersion("a", "1").hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(new LibraryVersion("a", "1"), new LibraryVersion("a", "2"));
        assertEquals("LibraryVersion{libraryName=a, version=1}", new LibraryVersion("a", "1").toString());
        // Each null is refused in the constructor with a NullPointerException whose message names
        // the missing field.
        assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1")).getMessage());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
    }

    @Test
    public void parcelStreamFieldsReadBackBySeeking() {
        // Writes field 1 holding int 7 and field 2 holding a string, then calls patchFieldLength
        // once, after the last field.
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.writeFieldHeader(1);
        parcel.writeInt(7);
        out.writeFieldHeader(2);
        parcel.writeString("two");
        out.patchFieldLength();

        parcel.setDataPosition(0);
        // The int at offset 0 reads 12: field 1's 8-byte header plus its 4-byte int. So field 1's
        // length is filled in by the time writing ends.
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.seekField(1));
        // A child made right after seekField(1) spans field 1's content only, from 8, just past
        // its header, to 12, where field 2's header starts.
        ParcelStream child = (ParcelStream) in.createChild();
        assertEquals(8, child.startOffset);
        assertEquals(12, child.endOffset);
        // seekField leaves the parcel's position at the field's content, so a plain readInt gets
        // 7.
        assertEquals(7, parcel.readInt());
        assertTrue(in.seekField(2));
        assertEquals("two", parcel.readString());
        assertFalse(in.seekField(3));
    }

    @Test
    public void savedStateReadsBackThroughItsCreator() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        new SavedState(bundle).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("v", ((SavedState) SavedState.CREATOR.createFromParcel(parcel)).bundle.getString("k"));
    }

    @Test
    public void savedStateSkipsOtherFieldsAndChecksItsEnd() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel saved = Parcel.obtain();
        new SavedState(bundle).writeToParcel(saved, 0);
        // Field 7 holds 4 bytes; read as a header, its value would send the reader past the end.
        Parcel parcel = objectWithField7(8 + saved.dataSize() - 8);
        parcel.appendFrom(saved, 8, saved.dataSize() - 8);
        parcel.setDataPosition(0);
        assertEquals("v", ((SavedState) SavedState.CREATOR.createFromParcel(parcel)).bundle.getString("k"));

        // With only field 7 inside, there is no field 2, so the bundle comes back null.
        Parcel withoutBundle = objectWithField7(8);
        withoutBundle.setDataPosition(0);
        assertNull(((SavedState) SavedState.CREATOR.createFromParcel(withoutBundle)).bundle);

        // A declared size of 4 is shorter than field 7's 8 bytes, so reading runs past the
        // object's end and the creator throws ParseException.
        Parcel tooShort = objectWithField7(4);
        tooShort.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> SavedState.CREATOR.createFromParcel(tooShort));
    }

    /**
     * Builds a parcel holding one object: an object header with the given size, then field 7.
     * Field 7's header packs its size, 4, in the high 16 bits and its number in the low 16.
     */
    public static Parcel objectWithField7(int objectSize) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(objectSize);
        parcel.writeInt(4 << 16 | 7);
        parcel.writeInt(123456789);
        return parcel;
    }

    @Test
    public void stringHelperJoins() throws Exception {
        assertEquals(11, StringHelper.scaleAndOffset(7, 3, 2, 1));
        assertEquals(5, StringHelper.measureWithOffset(null, 1));
        // The leading int argument of the concat and builder helpers leaves the text unchanged in
        // all of these calls.
        assertEquals("a1", StringHelper.concatWithInt(1, "a", 1));
        assertEquals("a1-2", StringHelper.concatWithTwoInts(1, "a", 1, "-", 2));
        assertEquals("ab", StringHelper.concatCapacity(1, "a", "b"));
        assertEquals("abc", StringHelper.concatThreeCapacity(1, "a", "b", "c"));
        assertEquals("abcd", StringHelper.concatFour(1, "a", "b", "c", "d"));
        assertEquals("abcd", StringHelper.newBuilderFour(1, "a", "b", "c", "d").toString());
        assertEquals("ab", StringHelper.concatPair("a", "b"));
        assertEquals("abc", StringHelper.concatTriple("a", "b", "c"));
        assertEquals("xab", StringHelper.appendPair(new StringBuilder("x"), "a", "b"));
        assertEquals("a", StringHelper.newBuilderFrom("a").toString());
        // The message passed in is not kept: getMessage is null.
        assertNull(StringHelper.newRemoteException("failed", new Exception()).getMessage());

        assertEquals("<null>", StringHelper.concatWithFragment("<", null, ">"));
        Fragment fragment = new Fragment();
        assertEquals("<" + fragment + ">", StringHelper.concatWithFragment("<", fragment, ">"));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        assertEquals("at " + parser.getPositionDescription() + ".", StringHelper.appendParserPosition(parser, new StringBuilder("at "), "."));
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("in" + recyclerView.exceptionLabel(), StringHelper.appendExceptionLabel(recyclerView, new StringBuilder("in")));
    }

    @Test
    public void putCheckedLeavesTheMapAloneOnANullKeyOrValue() {
        Map<String, jw1> map = new LinkedHashMap<>();
        jw1 value = new jw1();
        // The exception message is the name given for whichever argument was null.
        assertEquals("key", assertThrows(NullPointerException.class, () -> StringHelper.putChecked(null, "key", value, "value", (LinkedHashMap) map, "m", value)).getMessage());
        assertEquals("value", assertThrows(NullPointerException.class, () -> StringHelper.putChecked("k", "key", null, "value", (LinkedHashMap) map, "m", value)).getMessage());
        // Both checks come before the put, so neither failed call left an entry.
        assertTrue(map.isEmpty());
        // The entry goes in under the sixth argument, m, not under the checked key k.
        StringHelper.putChecked("k", "key", value, "value", (LinkedHashMap) map, "m", value);
        assertSame(value, map.get("m"));
    }

    @Test
    public void readStrongInterfaceGivesBackTheLocalBinder() {
        IObjectWrapper.Stub binder = new IObjectWrapper.Stub() {
        };
        Parcel parcel = Parcel.obtain();
        // Written and read in the same process, the binder comes back as the same local object,
        // which readStrongInterface returns as it is.
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        assertSame(binder, StringHelper.readStrongInterface(parcel));
    }
}
