package app.listener

import app.dialog.ScreenCallbacks
import app.settings2.AttributeEditFragment

/**
 * OK of the change confirmation: the form is written to the attribute and saved. A new field was
 * saved before the notice and its editor is closed by then: OK only closes the notice.
 */
class ChangeAttributeListener(private val fragment: AttributeEditFragment, private val kind: Int) : ScreenCallbacks {
    override fun onConfirm() {
        if (fragment.isAdded) fragment.saveAttribute()
    }
}
