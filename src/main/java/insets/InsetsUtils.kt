package insets

import android.view.View
import androidx.appcompat.widget.Toolbar

/**
 * Outlined helpers InventoryEditActivity applies to its top and bottom bars (the handlers are
 * InventoryEditCallback kinds: 26 takes the clicked MenuItem, 27 the clicked bottom container).
 */
object InsetsUtils {
    /** Menu item clicks of the top app bar go to [handler]; every click counts as handled. */
    @JvmStatic
    fun applyTopInsets(toolbar: Toolbar, handler: (Any?) -> Unit) {
        toolbar.setOnMenuItemClickListener { item ->
            handler(item)
            true
        }
    }

    /** Clicks on the bottom bar go to [handler] with the clicked view. */
    @JvmStatic
    fun applyBottomInsets(view: View, handler: (Any?) -> Unit) {
        view.setOnClickListener { handler(it) }
    }
}
