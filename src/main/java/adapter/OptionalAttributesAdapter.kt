package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.core.widget.doAfterTextChanged
import app.device.AppUtils
import androidx.recyclerview.widget.RecyclerView
import app.bravifen.BraviFenStockState
import app.databinding.FormBindingBase
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock

/**
 * The stocks about to be loaded (purchase side) or unloaded (delivery side) on the confirm
 * screen, one row each (layout item_loading_scan_confirm_stock_list). The flags are those of the
 * screen when the list was built: when unloading with deletion of empty stocks on, a row whose
 * stock ends at zero is marked (its state's visible flag). A tap hands the row's stock to
 * [onItemClickListener].
 */
class OptionalAttributesAdapter(
    val stocks: ArrayList<LoadingStock>,
    val isLoading: Boolean,
    val isCreateLoadingData: Boolean,
    val isLinked: Boolean,
    val isCheckedDeleteEmptyStock: Boolean,
    val context: Context,
    /** The supplier (loading) or customer (unloading) the stocks go with. */
    val customerName: String?,
) : RecyclerView.Adapter<OptionalAttributesAdapter.StockRowHolder>() {

    var onItemClickListener: ((LoadingStock) -> Unit)? = null

    class StockRowHolder(val binding: FormBindingBase) : RecyclerView.ViewHolder(binding.root) {
        /** The row's stock, whose unit price the row's price field sets (DispatchTask sends mUnitPrice). */
        var stock: LoadingStock? = null
    }

    override fun getItemCount(): Int = stocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockRowHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_loading_scan_confirm_stock_list, parent, false)
        val holder = StockRowHolder(binding as FormBindingBase)
        holder.binding.quantityInput.doAfterTextChanged { text ->
            holder.stock?.let { it.mUnitPrice = AppUtils.parseNumber(text?.toString()) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: StockRowHolder, position: Int) {
        val stock = stocks[position]
        val state = BraviFenStockState()
        holder.stock = stock
        state.text.value = stock.mUnitPrice?.toPlainString() ?: ""
        state.loadingStock = stock
        state.isIncrease = isLoading
        state.stockDetailViewModel.bindStock(context, stock.mStock, null)
        state.visible.value = !isLoading && isCheckedDeleteEmptyStock && stock.isZeroQuantityAfterApply()
        holder.binding.formData = state
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(stock) }
    }
}
