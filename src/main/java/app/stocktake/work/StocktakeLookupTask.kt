/*
 * Looks up a stocktake by its code t and feeds each repository emission to PublishItemsCoroutine.
 */
package app.stocktake.work

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import kotlinx.coroutines.flow.collect

suspend fun StocktakeWorkViewModel.lookupStocktake(t: String) {
    stocktakeRepository.getByCode(t).collect(PublishItemsCoroutine(this, t, null).asFlowCollector())
}
