package focus

import android.widget.EditText
import app.validation.Entry

/**
 * An input of the confirm screen's attribute list as an entry of the screen's validation group:
 * when it is the field to focus, it is brought [offset] pixels into view.
 */
class FocusTrigger(editText: EditText?) : Entry(editText) {
    private var scrollOffset = 0

    val offset: Int get() = scrollOffset

    fun setOffset(px: Int) {
        scrollOffset = px
    }
}
