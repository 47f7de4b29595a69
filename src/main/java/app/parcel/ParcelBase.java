/*
 * Abstract stream over a parcel of numbered fields. Writers call writeFieldHeader before each
 * field and patchFieldLength after the last one. Readers call seekField, which gives false for an
 * absent field. createChild gives a nested stream, and the three maps cache Methods and classes by
 * name.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class ParcelBase {
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classCache;

    /**
     * The caches are kept as given, so a child shares its parent's.
     */
    public ParcelBase(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classCache) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classCache = classCache;
    }

    public abstract void writeFieldHeader(int index);

    public abstract void patchFieldLength();

    public abstract boolean seekField(int index);

    public abstract ParcelBase createChild();
}
