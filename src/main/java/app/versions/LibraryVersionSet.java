/*
 * Builds a space-separated name/version description. The set given at construction is formatted
 * once, and getDescription adds whatever versions the holder's HashSet contains when it is called,
 * so versions added later still appear.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionSummary;
    public final BindingAction holder;

    public LibraryVersionSet(Set libraryVersions, BindingAction holder) {
        this.versionSummary = formatVersions(libraryVersions);
        this.holder = holder;
    }

    // Joins the versions as "name/version" pairs separated by spaces.
    public static String formatVersions(Set libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getDescription() {
        Set<LibraryVersion> holderSet;
        BindingAction holder = this.holder;

        // Locks the HashSet itself. The unmodifiable set is a view, not a copy, so later
        // formatting reads the live set outside the lock.
        synchronized ((HashSet) holder.payload) {
            holderSet = Collections.unmodifiableSet((HashSet) holder.payload);
        }

        // With no extra versions, the cached summary is returned alone, so no trailing space is
        // added.
        if (holderSet.isEmpty()) {
            return this.versionSummary;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(this.versionSummary).append(' ');

            synchronized ((HashSet) holder.payload) {
                holderSet = Collections.unmodifiableSet((HashSet) holder.payload);
            }

            sb.append(formatVersions(holderSet));
            return sb.toString();
        }
    }
}
