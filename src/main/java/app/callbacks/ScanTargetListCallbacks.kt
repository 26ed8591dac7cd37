/*
 * Dispatches on kind: kind 0 takes a list of row ids, switches between the empty-state text and
 * the list, and rebuilds the list adapter's rows from the Stock record each id loads. Any other
 * kind packs the view model's saved state into a result Intent and finishes the activity. Private
 * extensions give short access to the binding's views and to a row's host adapter.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.ScanTargetItem
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity
import app.adapter.StockItemAdapter as CustomScanTargetListAdapter
import com.norvirix.twics.inventorymanager.model.Stock
import kotlin.jvm.internal.Lambda

// kind 0: observer of the target row ids; any other kind: back-press callback returning the result
class ScanTargetListCallbacks(val activity: CustomScanTargetListActivity, val kind: Int
): Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                // p1 must be a List<Long>; any other type throws ClassCastException here.
                val ids = p1 as List<Long>
                if (ids.size == 0) {
                    (activity.requireBinding().emptyView as TextView).visibility = View.VISIBLE
                    (activity.requireBinding().targetList as RecyclerView).visibility = View.GONE
                } else {
                    (activity.requireBinding().emptyView as TextView).visibility = View.GONE
                    (activity.requireBinding().targetList as RecyclerView).visibility = View.VISIBLE
                }

                val adapter = (activity.requireBinding().targetList as RecyclerView).adapter as CustomScanTargetListAdapter

                // On an empty list the adapter keeps its old rows, which stay hidden only by the
                // visibility switch above.
                if (ids.isNotEmpty()) {
                    adapter.items.clear()
                    for (id in ids) {
                        val data = Stock.getByRowId(activity, id)
                        val item = ScanTargetItem(activity, data)
                        // Links each row back to the adapter that holds it.
                        item.adapter = adapter
                        adapter.items.add(item)
                    }
                    // Full refresh, since every row was replaced.
                    adapter.notifyDataSetChanged()
                }
            }
            else->{
                val intent = Intent()
                intent.putExtras(activity.mViewModel.saveState())
                // The result is set before finish so the caller receives RESULT_OK with these
                // extras.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
        return Unit
    }

}

/** The list adapter a scan target row belongs to (ScanTargetItem.host). */
private var ScanTargetItem.adapter: CustomScanTargetListAdapter?
    get() = host
    set(value) {
        host = value
    }

// Kind 0: the activity's view binding (the list and the text shown in its place when no target was detected).
private fun CustomScanTargetListActivity.requireBinding() = binding
private val app.databinding.ActivityCustomScanTargetListBinding.targetList: RecyclerView get() = recyclerView
/**
 * Looked up by id from the root on each access.
 */
private val app.databinding.ActivityCustomScanTargetListBinding.emptyView: TextView
    get() = root.findViewById(com.norvirix.twics.inventorymanager.R.id.empty_view)
