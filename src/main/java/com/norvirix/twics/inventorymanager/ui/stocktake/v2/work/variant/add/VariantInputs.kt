package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add

import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.StocktakeItemVariant
import inventory.sync.ApiRequests
import inventory.sync.DatabaseRepository
import inventory.sync.loadEnabledVariantSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The input rows of a new variant of [stock]: one per variant attribute that the stock's inventory
 * master has enabled (stored variant settings), all empty (as FormDataLoadCoroutine builds them); none when variants are off for it.
 */
suspend fun ApiRequests.getVariants(stock: Stock): List<StocktakeItemVariant> = withContext(Dispatchers.IO) {
    val settings = DatabaseRepository(InventoryManagerApplication.appContext)
    (loadEnabledVariantSettings(settings, stock.inventoryMasterId).first() as? List<*>).orEmpty()
        .filterIsInstance<InventoryMasterVariantSettingItem>()
        .map { StocktakeItemVariant(it.id, it.inventoryMasterVariantSettingId, it.label, it.itemType) }
}
