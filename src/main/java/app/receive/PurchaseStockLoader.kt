/*
 * Attaches fetched variant attributes to each purchase item whose stock has variants, then
 * snapshots the purchase and emits true once. It mutates the view model and its items directly,
 * one item at a time.
 */
package app.receive

import android.content.Context
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PurchaseStockLoader(
    private val viewModel: ReceivingDetailsViewModel,
    private val appContext: Context,
) {
    suspend fun load(collector: FlowCollector<Boolean>) {
        viewModel.purchase.purchaseItems?.forEach {
            val stock = Stock.get(appContext, it.commonId) ?: return@forEach
            val isVariant = viewModel.preferences.hasVariants(stock.inventoryMasterId).first()
            if (!isVariant) {
                return@forEach
            }
            // Set once any item turns out to have variants, before its attributes are fetched.
            viewModel.isLoaded = true
            val result: List<VariantAttribute>? =
                viewModel.subscriber.fetchVariantAttributes(it.id).first()
            val total =
                result?.map { it.quantity ?: BigDecimal.ZERO }?.fold(BigDecimal.ZERO, BigDecimal::add)
            result?.forEach { variantAttribute ->
                variantAttribute.inventoryCommonId = stock.commonId
                variantAttribute.inventoryId = stock.inventoryId
                variantAttribute.totalQuantity = total
                variantAttribute.isEditable = !it.isPurchased
                variantAttribute.unitSnapshot = it.unitSnapshot
            }
            it.variantsAttributes = result
        }
        // Taken after all items are updated, so the copy includes the attached attributes.
        viewModel.originalPurchase = viewModel.purchase.deepCopy()
        collector.emit(true)
    }
}
