package app.stocktake.scan

import app.stocktake.work.asSuspendAction

import app.device.AppUtils
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Updates the stock quantity for the currently selected variant.
 *
 * @param qty Entered quantity as a decimal value.
 */
suspend fun StocktakeScanViewModel.submitStocktakeQuantity(qty: BigDecimal) {
    // Nothing happens when not ready or when no variant is selected, and busy stays unchanged
    // then.
    if (!checkReady()) return
    val result = selectedVariant.value ?: return
    busy.value = true
    // The timestamp is the current epoch second, formatted as extended ISO 8601.
    val timestamp = AppUtils.formatIso8601ExtendedFormat(AppUtils.currentEpochSeconds())
    repository.updateStockQty(result, qty, timestamp).flowOn(Dispatchers.IO).collectLatest(StocktakeToggleCoroutine(this, null).asSuspendAction())
}
