package stocktake.variant

import com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant
import com.norvirix.twics.inventorymanager.model.StocktakingInventoryVariantsData
import inventory.sync.ApiRequests
import inventory.sync.StocktakeVariantLoadJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Registers the variant [data] for inventory [inventoryId] in stocktake [stocktakeId]; emits the
 * created stocktake item variant (a failure is reported and thrown).
 */
fun ApiRequests.saveStockVariants(
    stocktakeId: Long,
    inventoryId: Long,
    data: StocktakingInventoryVariantsData,
): Flow<StocktakeItemInventoryVariant> = flow {
    StocktakeVariantLoadJob(stocktakeId, inventoryId, data).collect(this)
}

/** The variant attributes that inventory master [inventoryMasterId] has enabled (the add form's rows). */
fun inventory.sync.DatabaseRepository.observe(inventoryMasterId: Long): Flow<Any?> = observeItem(inventoryMasterId)
