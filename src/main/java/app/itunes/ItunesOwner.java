/*
 * Serializable value that holds a name and an email. Equality, hashing and the text form are all
 * based on both fields, and either field may be null.
 */
package app.itunes;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import text.TextFormatter;

public final class ItunesOwner implements Serializable {
    public final String name;
    public final String email;

    public ItunesOwner(String str, String str2) {
        this.name = str;
        this.email = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItunesOwner)) {
            return false;
        }
        ItunesOwner itunesOwner = (ItunesOwner) obj;
        return Intrinsics.areEqual(this.name, itunesOwner.name) && Intrinsics.areEqual(this.email, itunesOwner.email);
    }

    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // The hash is 31 times the name's hash plus the email's hash, with null counting as 0; for
        // example, two null fields give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.email;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The helper receives the email and ')' to finish the text started here.
        return TextFormatter.appendWithSuffix(
                new StringBuilder("ItunesOwner(name=").append(this.name).append(", email="), this.email, ')');
    }
}
