/*
 * Loads a stock's variant screen data. It builds flows for the master inventories, the saved
 * filters and the stock's variants, all keyed by the master id, and combines them with a
 * VariantFilterLoader flow. Once every flow has emitted, each new emission from any of them sends
 * the combined value to LoadVariantsSuspend.
 */
package app.inventory.variantselect

import app.inventory.variants.VariantFilterLoader
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import kotlinx.coroutines.flow.combine

suspend fun StockLoadingTask(stock: Stock, model: FromVariantSelectViewModel){
    // 在庫マスターを取得
    val masterInventories = model.dataSource.getByMasterId(
        stock.inventoryMasterId
    )
    val savedFilters = model.preferences.getSavedFilters(
        stock.inventoryMasterId
    )
    val inventoryVariants = model.repository.getVariants(
        stock.inventoryMasterId,
        stock.inventoryId
    )

    combine(
        masterInventories, savedFilters, inventoryVariants, VariantFilterLoader(4, null, 1)
    ).collect { filterWrapper ->
            LoadVariantsSuspend(
                filterWrapper,
                model,
                stock.inventoryMasterId,
            )
    }
}
