/*
 * A callback on the display-items settings screen. With kind 0 it replaces the adapter's items and
 * redraws everything. Otherwise it receives a field and a checked flag, updates that one row and
 * saves.
 */
package app.viewmodel

import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show.InventorySettingDisplayItemsOnShowActivity
import app.device.FieldItem
class DisplayItemsCallback(
    val activity: InventorySettingDisplayItemsOnShowActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            val items = p1 as ArrayList<*>
            activity.adapter.items = items
            activity.adapter.notifyDataSetChanged()
        }

        else -> {
            val items = p1 as List<*>
            require(items.size == 2) { "arguments must be 2 args" }
            val nextString = items[0] as FieldItem
            val nextBoolean = items[1] as Boolean
            // The row is found by equality in the adapter's current items, and only that row is
            // redrawn before saving.
            val position = (activity.adapter.items as List<*>).indexOf(nextString)
            nextString.checked = nextBoolean
            activity.adapter.notifyItemChanged(position)
            activity.saveDisplayItems()
        }
    }
}
