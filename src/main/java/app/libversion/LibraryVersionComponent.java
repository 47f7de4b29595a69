/*
 * Builds a space-separated "name/version" listing from a set of version entries. It joins a
 * listing fixed at construction with whatever the shared store holds at the moment it is asked.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements VersionProvider {
    public final String libraryString;
    public final LibraryVersionStore store;

    @Override
    public String provideVersionInfo() {
        // An empty store returns the constructor's listing alone, so no trailing space is added.
        if (this.store.getVersions().isEmpty()) {
            return this.libraryString;
        }
        return this.libraryString + " " + joinVersions(this.store.getVersions());
    }

    /**
     * Each entry is cast to LibraryVersion. For {a/1, b/2} the result is "a/1 b/2" in the set's
     * iteration order, and an empty set gives "".
     */
    public static String joinVersions(Set<VersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public LibraryVersionComponent(Set<VersionInfo> set, LibraryVersionStore libraryVersionStore) {
        this.libraryString = joinVersions(set);
        this.store = libraryVersionStore;
    }
}
