package app.inventory.show

import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.Stocktakings
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel

/**
 * Takes the first page of stocktakings (StocktakeCheck): while one is in progress or being
 * finished, the shown stock may not be deleted.
 */
class InventoryShowStocktakeCheck(private val model: InventoryShowViewModel) : suspend (Stocktakings) -> Unit {
    override suspend fun invoke(stocktakings: Stocktakings) {
        model.busy.value = false
        model.stocktakeBusy.value = false
        model.deletionLocked.value = stocktakings.stocktakings.any {
            val status = Stocktake.Status.convert(it.status)
            status == Stocktake.Status.PROGRESS || status == Stocktake.Status.FINISHING
        }
    }
}
