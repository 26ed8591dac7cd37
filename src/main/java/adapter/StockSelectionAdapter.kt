/*
 * Shows each stock of the given list as a two-line row, title above code, and writes the tapped
 * stock's id into the view model's selectedStockId for its observers.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionViewModel

class StockSelectionAdapter(
    val stocks: List<Stock>,
    val viewModel: StockSelectionViewModel,
    val context: Context
) : RecyclerView.Adapter<StockSelectionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(android.R.id.text1)
        val codeView: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The platform simple_list_item_2 layout supplies the text1 and text2 views that the
        // holder looks up once.
        val view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stock = stocks[position]
        holder.titleView.text = stock.title ?: ""
        holder.codeView.text = stock.code ?: ""
        // The listener is set on every bind, so a recycled row reports the stock it now shows.
        holder.itemView.setOnClickListener {
            viewModel.selectedStockId.value = stock.id
        }
    }

    override fun getItemCount(): Int = stocks.size
}
