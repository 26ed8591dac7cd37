/*
 * Applies values pushed to the display-items settings screen to its adapter: tag 0 swaps in a
 * whole new item list, and other tags change one item's checked state.
 */
package app.ui.listeners

import app.device.FieldItem
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity

// Tag 0 replaces the whole list; any other tag receives [item, checked].
class DisplayItemsListener(private val activity: InventoryListSettingDisplayItemsOnShowActivity, private val tag: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        if (tag == 0) {
            val args = arg as ArrayList<FieldItem>
            activity.adapter.items = args
            activity.adapter.notifyDataSetChanged()
        } else {
            val args = arg as List<Any>
            // A list of any size other than two throws IllegalArgumentException.
            if (args.size != 2) {
                throw IllegalArgumentException("arguments must be 2 args")
            }
            val item = args[0] as FieldItem
            val checked = args[1] as Boolean
            // Looks the item up before its checked value changes, then refreshes only that row.
            val position = (activity.adapter.items as List<*>).indexOf(item)
            item.checked = checked
            activity.adapter.notifyItemChanged(position)
            activity.confirmListener()
        }
    }
}
