package showscreen

import android.content.Context
import app.inventory.show.InventoryListLoader
import app.inventory.show.StockLoader
import app.inventory.show.StockRefresh
import app.inventory.show.StocktakeCheck
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel

/*
 * The loads of the stock detail screen (InventoryShowViewModel), each run in the view model's
 * scope by loadInventory or at creation.
 */

/** The link-type attributes, so their rows show as links. */
suspend fun loadInitialData(model: InventoryShowViewModel) = InventoryListLoader(model).run()

/** The attachments of the stock with [commonId]. */
suspend fun loadItemData(model: InventoryShowViewModel, commonId: String) = StockLoader(model, commonId).run()

/** The variant counts of the stock with [commonId] (accounts with variants). */
suspend fun refreshPhotoTagsFromServer(context: Context, commonId: String, model: InventoryShowViewModel) =
    StockRefresh(context, commonId, model).run()

/** Whether a stocktake is running, which locks the stock's deletion. */
suspend fun checkStocktakeState(model: InventoryShowViewModel) = StocktakeCheck(model).run()
