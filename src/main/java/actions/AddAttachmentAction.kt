package actions

import android.view.View
import app.inventory.edit.InventoryEditAdapter

/**
 * Click listener chosen by [kind]. Kind 2: the add tile at the end of the stock edit screen's
 * photo strip ([target] the InventoryEditAdapter) asks to add an attachment; the screen's observer
 * of photosChanged checks the plan and the attachment limit and offers the sources.
 */
class AddAttachmentAction(private val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as InventoryEditAdapter).viewModel.photosChanged.value = true
        }
    }
}
