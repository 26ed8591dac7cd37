/*
 * Collects the DAO's matches for a code and hands each emission, with the code, to
 * StocktakeSearchResultCoroutine, cancelling unfinished handling when a newer one arrives.
 */
package app.stocktake.scan

import app.stocktake.work.asSuspendAction

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun StocktakeScanViewModel.lookupVariantByCode(code: String) {
    dao.getByCode(code).collectLatest(StocktakeSearchResultCoroutine(this, code, null).asSuspendAction())
}
