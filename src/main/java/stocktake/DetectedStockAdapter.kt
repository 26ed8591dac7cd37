package stocktake

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvirix.twics.inventorymanager.model.Stock

/**
 * Rows of the stocks detected by a scan, one title a row; the scan screen changes [items] and
 * calls [refresh].
 */
class DetectedStockAdapter(val items: MutableList<Stock> = ArrayList()) :
    RecyclerView.Adapter<DetectedStockAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Redraws every row after [items] changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].title
    }
}
