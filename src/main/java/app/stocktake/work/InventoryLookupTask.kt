/*
 * Looks up an inventory record by ID through the view model's repository and feeds each emission
 * to PublishVariantCoroutine.
 */
package app.stocktake.work

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import kotlinx.coroutines.flow.collect

suspend fun StocktakeWorkViewModel.lookupInventory(inventoryId: Long, t: String) {
    stocktakeRepository.getById(inventoryId).collect(PublishVariantCoroutine(this, t, null).asFlowCollector())
}
