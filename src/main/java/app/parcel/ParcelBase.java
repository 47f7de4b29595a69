package app.parcel;

import java.lang.reflect.Method;

public abstract class ParcelBase {
    public final a.f.a_2<String, Method> writeMethods;
    public final a.f.a_2<String, Method> readMethods;
    public final a.f.a_2<String, Class> classCache;

    /**
     * The caches are kept as given, so a child shares its parent's.
     */
    public ParcelBase(a.f.a_2<String, Method> writeMethods, a.f.a_2<String, Method> readMethods, a.f.a_2<String, Class> classCache) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classCache = classCache;
    }

    public abstract void writeFieldHeader(int index);

    public abstract void patchFieldLength();

    public abstract boolean seekField(int index);

    public abstract ParcelBase createChild();
}
