/*
 * Acts as one Kotlin one-argument function for the custom action list screen, choosing its work by
 * actionId: 0 switches between the empty message and the list, 1 replaces the adapter's items, and
 * any other id opens the detail screen for a custom action id. The value passed in must match what
 * the chosen branch casts it to, a Boolean, a List or a Long or null, or a ClassCastException is
 * thrown.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvirix.twics.inventorymanager.activity.CustomActionActivity
import com.norvirix.twics.inventorymanager.activity.CustomActionListActivity
import com.norvirix.twics.inventorymanager.adapter.CustomActionListAdapter
import kotlin.jvm.internal.Lambda

class CustomActionListCallback(private val activity: CustomActionListActivity, private val actionId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                if (value as Boolean) {
                    activity.binding.emptyText.visibility = View.VISIBLE
                    activity.binding.customActionList.visibility = View.GONE
                    activity.binding.listDescription.visibility = View.GONE
                } else {
                    activity.binding.emptyText.visibility = View.GONE
                    activity.binding.customActionList.visibility = View.VISIBLE
                    activity.binding.listDescription.visibility = View.VISIBLE
                }
            }
            1 -> {
                val adapter = (activity.binding.customActionList as RecyclerView).adapter
                (adapter as CustomActionListAdapter).apply {
                    @Suppress("UNCHECKED_CAST")
                    items = value as List<Nothing>
                    // The list is not diffed against the old one, so every row is redrawn.
                    notifyDataSetChanged()
                }
            }
            else -> {
                val intent = Intent(activity, CustomActionActivity::class.java)
                // A null value is still put as the extra.
                intent.putExtra("ARG_CUSTOM_ACTION_ID", value as Long?)
                activity.startActivity(intent)
            }
        }
        return Unit
    }

}
