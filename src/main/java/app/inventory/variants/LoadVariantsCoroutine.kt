/*
 * Joins master variants, preferences and this inventory's variants for one master into Triples
 * that a VariantsCollector consumes.
 */
package app.inventory.variants

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun loadVariantsCoroutine(stock: Stock, viewModel: InventoryVariantListViewModel) {
    val masterId = stock.inventoryMasterId
    // No Triple appears until all three sources emit; after that any change yields one with the
    // latest values of the other two.
    combine(
        viewModel.dataSource.observeMasterVariants(masterId),
        viewModel.preferences.observe(masterId),
        viewModel.repository.observeInventoryVariants(masterId, stock.inventoryId)
    ) { masterVariants, preferences, inventoryVariants ->
        Triple(masterVariants, preferences, inventoryVariants)
    }.collectLatest(VariantsCollector(viewModel, masterId))
}
