/*
 * Handles list-row clicks for two kinds of owner, chosen by kind. With 0 the target is a
 * WeightScaleActivity, and the tapped row opens the history screen carrying that row's stored
 * list. With any other value the target is an ActionSheet, and the menu at the tapped position
 * goes to the sheet's shared handler.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity
import com.norvirix.twics.inventorymanager.activity.ZaiconDataHistoryActivity
import com.norvirix.twics.inventorymanager.dialog.ActionSheet
import com.norvirix.twics.inventorymanager.model.EachBeaconData
import com.norvirix.twics.inventorymanager.model.ZaiconDataHistory

class ItemClickHandler(val target: Any, val kind: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                target as WeightScaleActivity
                val item = adapterView!!.getItemAtPosition(position)
                val data = item as EachBeaconData
                val intent = Intent(target, ZaiconDataHistoryActivity::class.java).apply {
                    // Clear-top plus single-top reuses an existing history activity in the task
                    // instead of stacking another copy above it.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // A missing map entry yields null here, so the extra carries null and no list
                // reaches the history screen.
                val pluralAuthlog = target.deviceMap[data.stockCommonId] as ZaiconDataHistory?
                intent.putParcelableArrayListExtra(
                    "ZaiconDataHistoryActivity",
                    pluralAuthlog?.list
                )
                target.startActivity(intent)
            }

            else -> {
                target as ActionSheet
                // Positions outside the menu list are ignored rather than throwing.
                if (position in target.menus.indices) {
                    val menu = target.menus[position] as ActionSheet.ActionMenu
                    // Disabled menus swallow the click, and nothing runs when the shared instance
                    // is null.
                    if (menu.enabled) {
                        ActionSheet.instance?.invoke(target, menu)
                    }
                }
            }
        }
    }
}
