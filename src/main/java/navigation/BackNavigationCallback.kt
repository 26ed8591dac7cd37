package navigation

import androidx.activity.OnBackPressedCallback
import app.binding.ViewActionClickListener
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity

/**
 * Back press of a screen, chosen by [kind]. Kind 1: the stock detail screen, where back does what
 * its toolbar's back button does (the shown stock goes back as the result and the screen closes).
 */
class BackNavigationCallback(private val activity: Any, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            1 -> ViewActionClickListener(activity as InventoryShowActivity, 4).onClick(null)
        }
    }
}
