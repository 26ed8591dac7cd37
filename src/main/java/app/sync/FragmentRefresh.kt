package app.sync

import android.graphics.Bitmap
import app.inventory.show.AttachmentPreviewFragment

/**
 * Hands a value emitted for a fragment back to it; kind 6 is the PDF page list of the attachment
 * preview.
 */
class FragmentRefresh(val fragment: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            6 -> (fragment as AttachmentPreviewFragment).showPages(value as List<Bitmap>? ?: emptyList())
        }
    }
}
