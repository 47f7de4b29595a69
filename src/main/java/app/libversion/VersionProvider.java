/*
 * Gives version information as one string; LibraryPartsTest shows it as name/version pairs joined
 * by single spaces.
 */
package app.libversion;

public interface VersionProvider {
    String provideVersionInfo();
}
