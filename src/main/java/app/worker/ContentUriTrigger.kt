/*
 * Compares two triggers by value, using both the URI and the descendants flag.
 */
package app.worker

import android.net.Uri

class ContentUriTrigger(
    @JvmField val uri: Uri,
    @JvmField val forDescendants: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal triggers hash alike.
        return 31 * uri.hashCode() + forDescendants.hashCode()
    }
}
