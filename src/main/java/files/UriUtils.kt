/*
 * Gets a file name for a Uri: the content provider's display name for content Uris, otherwise the
 * last path segment.
 */
package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object UriUtils {
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            // No cursor, row or name column falls through to the path segment below.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        return cursor.getString(index)
                    }
                }
            }
        }
        return uri.lastPathSegment
    }
}
