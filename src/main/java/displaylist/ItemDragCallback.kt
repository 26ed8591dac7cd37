package displaylist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.MixedItemAdapter
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show.InventorySettingDisplayItemsOnShowActivity
import java.util.Collections

/**
 * Lets the rows of a display-field settings list be dragged up and down. [kind] 0 serves the
 * stock-list field screen, any other value the stock-detail field screen; once a row is dropped
 * the new order is saved by that screen.
 */
class ItemDragCallback(private val activity: Any, private val kind: Int) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter as MixedItemAdapter
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as MutableList<Any?>
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0 || from >= items.size || to >= items.size) return false
        Collections.swap(items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Rows are not swiped away.
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        when (kind) {
            0 -> (activity as InventoryListSettingDisplayItemsOnShowActivity).confirmListener()
            else -> (activity as InventorySettingDisplayItemsOnShowActivity).saveDisplayItems()
        }
    }
}
