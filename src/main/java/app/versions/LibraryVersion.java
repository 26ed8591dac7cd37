/*
 * Immutable pair of a library name and its version, with value equality over both fields, so equal
 * pairs fall together in a hash set.
 */
package app.versions;

import app.util.FragmentTransactions;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked. A null version throws NullPointerException with the
        // message Null version.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            String version2 = libraryVersion.libraryName;
            return (!this.libraryName.equals(version2) || !this.version.equals(libraryVersion.version)) ? false : true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003, then XORs in the version hash.
        // Two objects with the same name and version therefore get the same hash.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return FragmentTransactions.finishString(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
