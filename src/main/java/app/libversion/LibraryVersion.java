/*
 * Immutable value pairing a library name with its version string, both required to be non-null
 * when built. Equality, hashing and the text form all come from just these two fields, so
 * instances can sit in hash sets keyed by that pair.
 */
package app.libversion;

import app.text.StringHelper;

public final class LibraryVersion extends VersionInfo {
    public final String libraryName;
    public final String version;

    /**
     * Returns true at once for the same instance; otherwise both fields are compared with
     * String.equals.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof VersionInfo) {
                LibraryVersion versionInfo = (LibraryVersion) obj;
                return this.libraryName.equals(versionInfo.libraryName) && this.version.equals(versionInfo.version);
            }
        } else {
            return true;
        }
        return false;
    }

    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
            } else {
                throw new NullPointerException("Null version");
            }
        } else {
            throw new NullPointerException("Null libraryName");
        }
    }

    /**
     * Mixes the two field hashes with the 1000003 multiplier and lets int overflow wrap. Equal
     * pairs always hash alike because equals reads the same two fields.
     */
    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return StringHelper.appendPair(builder, this.version, "}");
    }
}
