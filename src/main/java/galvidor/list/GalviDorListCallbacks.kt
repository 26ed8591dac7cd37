/*
 * Reacts to pull-to-refresh and to results from a launched screen for the history list. A refresh
 * raises the view model's loading flag, then reloads histories for the activity's stock id. An OK
 * result with data either reloads everything or updates one list item's memo in place and redraws
 * the adapter.
 */
package galvidor.list

import android.app.Activity.RESULT_OK
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import com.norvirix.twics.inventorymanager.model.GalviDor
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListActivity
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class GalviDorListCallbacks(@JvmField val activity: GalviDorListActivity) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    // Marks the list as processing and loads the histories of the current stock again
    override fun onRefresh() {
        (activity.viewModel as GalviDorListViewModel).isLoading.value = true
        (activity.viewModel as GalviDorListViewModel)
            .load(activity, activity.stock.commonId)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        if (activityResult.resultCode == RESULT_OK) {
            val intent = activityResult.data
            if (intent != null) {
                // Checked before the update flag, so a result carrying both flags triggers a full
                // reload instead of an in-place update.
                if (intent.getBooleanExtra("EXTRA_CANCELED", false)) {
                    activity.loadHistory()
                } else if (intent.getBooleanExtra("EXTRA_UPDATED", false)) {
                    val history = intent.getSerializableExtra("EXTRA_INVENTORY_HISTORY") as GalviDor
                    (activity.adapter.items as List<GalviDor>).firstOrNull { TextUtils.equals(it.id, history.id) }
                        ?.let {
                            // Only the memo is copied; when no item shares the returned id, the
                            // list stays untouched.
                            it.memo = history.memo
                            activity.adapter.notifyDataSetChanged()
                        }
                }
            }
        }
    }
}
