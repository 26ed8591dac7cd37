package app.listener

import app.dialog.ScreenCallbacks
import app.settings2.AttributeEditFragment

/** OK of the change confirmation: the form is written to the attribute and saved. */
class ChangeAttributeListener(private val fragment: AttributeEditFragment, private val kind: Int) : ScreenCallbacks {
    override fun onConfirm() {
        fragment.saveAttribute()
    }
}
