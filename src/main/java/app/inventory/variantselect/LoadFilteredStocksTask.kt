/*
 * Reloads variants for the current filter: each list the data source emits for the selected filter
 * goes to ClearStockSuspend with the given stock. With no filter selected it returns without
 * querying.
 */
package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel

suspend fun LoadFilteredStocksTask(stock: Stock, model: FromVariantSelectViewModel){
    val filters: InventoryMasterVariantFilter? =
        model.selectedVariants.value as InventoryMasterVariantFilter?

    if (filters != null) {
        model.dataSource.getByFilter(filters).collect { variants ->
            ClearStockSuspend(variants, stock, model)
        }
    }
}
