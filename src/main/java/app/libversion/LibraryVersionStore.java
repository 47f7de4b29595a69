/*
 * Process-wide holder for a set of version entries, created lazily once and read through a view
 * that callers cannot modify.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionStore {
    public static volatile LibraryVersionStore instance;
    public final Set<VersionInfo> versions = new HashSet<>();

    public static LibraryVersionStore getInstance() {
        // Double-checked locking: the volatile field publishes the fully built store, and the
        // second check stops two racing callers from each creating one.
        if (instance == null) {
            synchronized (LibraryVersionStore.class) {
                if (instance == null) {
                    instance = new LibraryVersionStore();
                }
            }
        }
        return instance;
    }

    public Set<VersionInfo> getVersions() {
        Set<VersionInfo> unmodifiableSet;
        synchronized (this.versions) {
            // The result is a live read-only view of the same set, so later changes show through
            // it. The lock guards only the wrapping.
            unmodifiableSet = Collections.unmodifiableSet(this.versions);
        }
        return unmodifiableSet;
    }
}
