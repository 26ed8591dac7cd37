package showscreen

import android.content.Context
import app.inventory.show.InventoryListLoader
import app.inventory.show.StockLoader
import app.inventory.show.StockRefresh
import app.inventory.show.StocktakeCheck
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel

/*
 * The loads of the stock detail screen (InventoryShowViewModel), each run in the view model's
 * scope by loadInventory or at creation.
 */

/** The link-type attributes, so their rows show as links. */
suspend fun loadInitialData(model: InventoryShowViewModel) = InventoryListLoader(model).run()

/**
 * The attachments of the stock with [commonId]: the device keeps only those not yet synced (new ones,
 * and stored ones deleted here), so the server's stored ones are fetched and shown with them.
 */
suspend fun loadItemData(model: InventoryShowViewModel, commonId: String) {
    StockLoader(model, commonId).run()
    val local = (model.attachmentsLoaded.value as? List<*>)?.filterIsInstance<InventoryAttachment>() ?: emptyList()
    withStoredAttachments(commonId, local)?.let { model.attachmentsLoaded.value = it }
}

/**
 * The server's stored attachments of the stock (those [local] marks deleted left out) followed by
 * [local], the device's unsynced ones; null when the server can't be asked (offline, a new stock).
 * The stock screen and the stock editor (InventoryEditLoadCoroutine) list them so.
 */
suspend fun withStoredAttachments(commonId: String, local: List<InventoryAttachment>): List<InventoryAttachment>? {
    val stored = runCatching { api.ApiClient.create("").getInventoryAttachments(commonId) }.getOrNull() ?: return null
    return stored.filter { s -> local.none { it.id == s.id } } + local
}

/** The variant counts of the stock with [commonId] (accounts with variants). */
suspend fun refreshPhotoTagsFromServer(context: Context, commonId: String, model: InventoryShowViewModel) =
    StockRefresh(context, commonId, model).run()

/** Whether a stocktake is running, which locks the stock's deletion. */
suspend fun checkStocktakeState(model: InventoryShowViewModel) = StocktakeCheck(model).run()
