package coachmark

import app.inventory.guide.GuideTask
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity

/**
 * The stock list's coach mark: step 6 of the guide tour highlights the first row of the list
 * (GuideTask's list step, which adds its target to [targets] and starts the sequence).
 */
class CoachMark(private val activity: InventoryListActivity, private val targets: ArrayList<Any>) {

    fun show() {
        GuideTask(activity.binding.includeList.recyclerView, activity, targets).run()
    }
}
