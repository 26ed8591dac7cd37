/*
 * Submits a counted quantity for the stocktake item held in messageEvent: at variant level when
 * dialogEvent holds a variant, at item level otherwise. Each path builds a request parameter from
 * status, quantity and method, sends it on the IO dispatcher, and collects with a handler given
 * that parameter.
 */
package app.stocktake.work

import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingItemInventoryVariantStockedData
import com.norvirix.twics.inventorymanager.model.StocktakingItemStockedData
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import inventory.sync.loadStocktakeItem as StocktakeItemLoader
import inventory.sync.VariantStockUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.math.BigDecimal

suspend fun StocktakeWorkViewModel.saveStocktakeItem(pickQty: BigDecimal, method: StocktakingItemStockedData.StocktakeMethod, remark: String) {
    if (!checkReady()) return
    busy.value = true
    // Busy is set before these checks, so each missing ID clears busy and reports through
    // handleError before returning, and no request is sent.
    val stId = try { selectedStocktake.value?.id ?: throw IOException("Stocktaking ID is missing.") }
    catch (e: Exception) { busy.value = false; handleError(e); return }
    val inId = try { (messageEvent.value as StocktakeItem?)?.inventoryId ?: throw IOException("Inventory ID is missing.") }
    catch (e: Exception) { busy.value = false; handleError(e); return }
    try {
        // A non-null dialogEvent selects the variant path; it is cast to
        // StocktakeItemInventoryVariant, so any other type throws ClassCastException, which the
        // catch below handles.
        val variant = dialogEvent.value
        if (variant != null) {
            val vId = (dialogEvent.value as StocktakeItemInventoryVariant?)?.id ?: throw IOException("Inventory Variant ID is missing.")
            val status = (dialogEvent.value as StocktakeItemInventoryVariant?)?.stocktakingStatus ?: ""
            val p = StocktakingItemInventoryVariantStockedData.buildRequestParameter(status, pickQty, method)
            VariantStockUpdater(stId, inId, vId, p).flowOn(Dispatchers.IO).collect(StatusLambda(this, p))
        } else {
            val status = (messageEvent.value as StocktakeItem?)?.stocktakingStatus ?: ""
            // Only the item-level parameter takes remark; the variant path drops it.
            val p = StocktakingItemStockedData.buildRequestParameter(status, pickQty, remark, method)
            StocktakeItemLoader(stId, inId, p).flowOn(Dispatchers.IO).collect(LoadReceivingDetailsCoroutine(this, p))
        }
    } catch (e: Exception) { busy.value = false; handleError(e) }
}
