/*
 * Binds one confirm-list row to its own BraviFenStockState and opens the quantity dialog for that
 * row. The constructor sets that state as the binding's formData, so the row's views read the same
 * object the dialog's listener later updates. The companion method copies the state's stock and
 * its current quantity into the dialog arguments and wires a QuantityInputListener for this
 * holder.
 */
package app.bravifen

import app.databinding.FormBindingBase
import app.dialog.QuantityInputDialog
import app.dialog.TextCallback
import recycler.BaseViewHolder
import app.concurrent.BindingAdapters

import android.content.Context
import android.os.Bundle

import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity

import java.math.BigDecimal

class QuantityInputViewHolder(
    private val owner: ConfirmListAdapter,
    binding: FormBindingBase,
    context: Context,
    adapter: ConfirmListAdapter
) : BaseViewHolder(binding.root) {
    val binding: FormBindingBase = binding
    @JvmField val context: Context;
    @JvmField val adapter: ConfirmListAdapter;

    @JvmField
    val itemModel: BraviFenStockState = BraviFenStockState()

    init {
        this.context = context
        this.adapter = adapter
        binding.formData = itemModel
    }

    companion object {
        @JvmStatic
        fun showQuantityInputDialog(holder: QuantityInputViewHolder) {
            val bundle = Bundle()
            bundle.putString("TITLE_KEY", BindingAdapters.getString(R.string.monthly_report_in_stock))

            bundle.putSerializable(
                "INVENTORY_STOCK_KEY",
                holder.itemModel.loadingStock.mStock)
            val quantity: BigDecimal? = holder.itemModel.loadingStock.mStock.mQuantity
            // A null quantity is sent as empty text rather than "null".
            val quantityText: String = if (quantity != null) quantity.toString() else ""
            bundle.putString("INVENTORY_QUANTITY_KEY", quantityText)
            val listener: TextCallback = QuantityInputListener(holder)
            val dialog = QuantityInputDialog()
            dialog.arguments = bundle
            dialog.callback = listener
            // The holder's context must be the confirm activity, whose fragment manager hosts the
            // dialog.
            dialog.show((holder.context as BraviFenConfirmActivity).supportFragmentManager, "QuantityInputByAutoUnitConversionDialog")
        }
    }
}
