package app.libversion;

import app.text.StringHelper;

public final class LibraryVersion extends VersionInfo {
    public final String libraryName;
    public final String version;

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof VersionInfo) {
                VersionInfo versionInfo = (VersionInfo) obj;
                // Equal when both name and version match; anything that is not a VersionInfo is
                // unequal.
                return this.libraryName.equals(((LibraryVersion) versionInfo).libraryName) && this.version.equals(((LibraryVersion) versionInfo).version);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Both values are required; a null one throws NullPointerException naming that field.
     */
    public LibraryVersion(String str, String str2) {
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
            } else {
                throw new NullPointerException("Null version");
            }
        } else {
            throw new NullPointerException("Null libraryName");
        }
    }

    public final int hashCode() {
        // Mixes the same two fields that equals compares, so equal objects hash alike; the int
        // multiply wraps on overflow.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return StringHelper.appendPair(builder, this.version, "}");
    }
}
