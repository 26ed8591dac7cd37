/*
 * Bridges dialog callbacks to the activity held in target. onAction finishes it as a
 * StocktakeScanActivity. onText treats it as an InventoryQuantityTransferActivity, pushes the
 * typed quantity into the view model and rewrites the status text with a converted quantity
 * summary.
 */
package app.inventory.edit

import androidx.fragment.app.DialogFragment
import app.dialog.FragmentActionListener
import app.dialog.TextCallback
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryQuantityTransferActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity
import inventory.move.ConfirmableViewModel
import java.math.BigDecimal

class GenericCallbackAdapter : FragmentActionListener, TextCallback {
    @JvmField val kind: Int
    @JvmField var target: Any?
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun onAction(fragment: DialogFragment) {
        (target as StocktakeScanActivity).finish()
    }
    override fun onText(s: String) {
        // Unparsable or empty input counts as zero instead of failing.
        val bigDecimalOrZero = s.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val inventoryQuantityTransferActivity = target as InventoryQuantityTransferActivity
        (inventoryQuantityTransferActivity.viewModel as ConfirmableViewModel).quantityLiveData.setValue(bigDecimalOrZero.stripTrailingZeros().toPlainString())
        val binding = inventoryQuantityTransferActivity.binding
        val stock = (inventoryQuantityTransferActivity.viewModel as ConfirmableViewModel).stockLiveData.getValue() as Stock?
        val calculateQuantitySummary = stock?.calculateQuantitySummary(bigDecimalOrZero)
        val calculateQuantitySummaryRemainder = stock?.calculateQuantitySummaryRemainder(bigDecimalOrZero)
        val sb = StringBuilder()
        sb.append("\uff08")
        sb.append(calculateQuantitySummary?.stripTrailingZeros()?.toPlainString())
        // With auto conversion on, the summary uses the conversion unit's name, otherwise the
        // stock's base unit.
        sb.append((if (stock?.isAutoConversionUnitEnabled == true) stock.quantityAutoConversionByUnitName else stock?.unit) ?: "")
        // A remainder part in the base unit is added only when the stock reports one for this
        // quantity.
        if (stock?.isCalculateQuantitySummaryRemainder(bigDecimalOrZero) == true) {
            sb.append(inventoryQuantityTransferActivity.getString(2131887769))
            sb.append(calculateQuantitySummaryRemainder?.stripTrailingZeros()?.toPlainString())
            sb.append(stock.unit)
        }
        // The summary is wrapped in full-width parentheses.
        sb.append("\uff09")
        binding.statusText.setText(sb.toString())
    }
}
