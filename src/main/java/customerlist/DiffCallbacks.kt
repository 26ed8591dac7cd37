package customerlist

import androidx.recyclerview.widget.DiffUtil
import com.norvirix.twics.inventorymanager.model.Customer

/** Diff rules of the customer list. */
object DiffCallbacks {
    /** Rows are the same customer when their ids match; redrawn when any field changed. */
    @JvmField
    val customer: DiffUtil.ItemCallback<Any?> = object : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as Customer).id == (newItem as Customer).id

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
