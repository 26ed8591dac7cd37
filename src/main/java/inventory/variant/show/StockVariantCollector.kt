package inventory.variant.show

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel

/**
 * Receives each (variant, enabled variant settings) pair StockVariantLoader combines. The settings
 * go into [InventoryVariantShowViewModel.items] first, so the labels are known when the screen
 * (VariantShowHandler kind 0) draws the variant posted to stockData. A pair without a variant
 * (not found) posts nothing.
 */
class StockVariantCollector(
    private val viewModel: InventoryVariantShowViewModel,
) : suspend (Pair<Any?, Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pair: Pair<Any?, Any?>) {
        viewModel.items = pair.second as List<InventoryMasterVariantSettingItem>?
        val variant = pair.first as InventoryVariant? ?: return
        viewModel.stockData.value = variant
    }
}
