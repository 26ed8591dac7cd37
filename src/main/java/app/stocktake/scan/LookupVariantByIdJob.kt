/*
 * Collects the DAO's flow for one variant id and hands each emission, with the given code, to
 * StocktakeVariantLookupCoroutine.
 */
package app.stocktake.scan

import app.stocktake.work.asSuspendAction

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun StocktakeScanViewModel.lookupVariantById(variantId: Long, code: String) {
    dao.getById(variantId).collectLatest(StocktakeVariantLookupCoroutine(this, code, null).asSuspendAction())
}
