/*
 * Reads and writes numbered fields in an Android Parcel, with each field framed by an int length
 * and an int index. When writing, writeFieldHeader reserves the length slot, and the previous
 * field's length is filled in by patchFieldLength, so the last field needs an explicit
 * patchFieldLength call. When reading, seekField walks headers from readOffset toward endOffset,
 * and createChild opens a nested stream over the current field that shares the method and class
 * caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.text.StringHelper;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelBase {
    public final int startOffset;
    public int readOffset;
    public final int endOffset;
    public final String prefix;

    public final Parcel parcel;

    public int currentKey = -1;
    public final SparseIntArray positions = new SparseIntArray();

    public int pendingField = -1;

    public ParcelStream(Parcel parcel) {
        this(
                parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>()
        );
    }

    public ParcelStream(Parcel parcel, int startOffset, int endOffset, String prefix, ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
        super(writeMethods, readMethods, classCache);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.readOffset = startOffset;
        this.endOffset = endOffset;
        this.prefix = prefix;
    }

    @Override
    public void writeFieldHeader(int index) {
        patchFieldLength();
        pendingField = index;

        // The length is measured from the header start, so it includes the 8 header bytes. For
        // example, a header at 100 with 12 payload bytes gives 120 - 100 = 20, which is exactly
        // what seekField adds to reach the next header.
        positions.put(index, parcel.dataPosition());
        parcel.writeInt(0); // placeholder
        parcel.writeInt(index);
    }

    @Override
    public void patchFieldLength() {
        if (pendingField >= 0) {
            final int start = positions.get(pendingField);
            final int end = parcel.dataPosition();
            final int length = end - start;

            // Jumps back to overwrite the placeholder, then restores the write position so later
            // writes continue after the field.
            parcel.setDataPosition(start);
            parcel.writeInt(length);
            parcel.setDataPosition(end);
        }
    }

    @Override
    public boolean seekField(int index) {
        while (readOffset < endOffset) {
            if (currentKey == index)
                return true;

            if (String.valueOf(currentKey).compareTo(String.valueOf(index)) > 0)
                return false;

            parcel.setDataPosition(readOffset);
            int length = parcel.readInt();
            currentKey = parcel.readInt();
            readOffset += length;
        }
        return currentKey == index;
    }

    @Override
    public ParcelBase createChild() {
        // The child starts after the current header and ends at the next header, or at the
        // parent's end if nothing has been read yet. Its prefix gains two spaces of indent.
        return new ParcelStream(parcel, parcel.dataPosition(), readOffset == startOffset ? endOffset : readOffset, StringHelper.appendPair(new StringBuilder(), prefix, "  "), writeMethods, readMethods, classCache);
    }
}
