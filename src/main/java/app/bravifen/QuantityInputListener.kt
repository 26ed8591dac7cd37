/*
 * Applies a quantity entered in the quantity dialog to one confirm-list row. The text is parsed as
 * a signed number, formatted and set on the row's stock. The stock is then saved with an absolute
 * inventory-update operation through the confirm activity. Finally the row's input field is
 * refilled and a success toast is shown.
 */
package app.bravifen

import app.device.AppUtils
import app.dialog.TextCallback
import app.concurrent.BindingAdapters

import android.content.Context

import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity

import io.github.muddz.styleabletoast.StyleableToast

class QuantityInputListener(private val holder: QuantityInputViewHolder) : TextCallback {
    override fun onText(value: String) {
        // The quantity is set before the save so that the save sees the new value. The holder's
        // context must be the confirm activity or the cast below throws.
        holder.itemModel.loadingStock.mStock.setQuantity(
            AppUtils.formatCurrency(AppUtils.parseSignedNumber(value))
        )
        val stock = holder.itemModel.loadingStock.mStock
        val context: Context = holder.context
        stock.saveWithInventoryTransaction(
            context as BraviFenConfirmActivity,
            InventoryTransactionOperation.initForInventoriesUpdateAbsolute(),
            ""
        )

        // The field shows the label recomputed from the item model after saving, not the raw text
        // typed.
        holder.binding.quantityInput.setText(holder.itemModel.formatQuantityLabel())

        val message: String = BindingAdapters.getString(2131886501)
        val toast = StyleableToast(holder.context)
        toast.k0 = false
        toast.n0 = message
        toast.h0 = 1
        toast.i0 = R.style.ToastSuccess
        toast.a()
    }
}
