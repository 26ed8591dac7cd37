/*
 * Groups variant attributes by the stock each one resolves to, filling in missing item maps from
 * that stock's saved settings. groupInto walks the list once, may suspend on the repository for
 * each attribute, and emits the finished map once at the end.
 */
package app.inventory.variant

import android.content.Context
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class StockAttributeGrouper(
    private val attributes: List<VariantAttribute>,
    private val context: Context,
    private val viewModel: InventoryVariantInputViewModel
) {

    suspend fun groupInto(collector: FlowCollector<Map<Stock, MutableList<VariantAttribute>>>) {
        val map = mutableMapOf<Stock, MutableList<VariantAttribute>>()
        for (attr in attributes) {
            // Attributes whose stock cannot be resolved are left out of the result entirely.
            val stock = Stock.get(context, attr.inventoryCommonId) ?: continue
            if (attr.items == null) {
                // Only the first settings emission is used; the built map replaces the null items
                // on the caller's own attribute object, and a stock with no settings gives an
                // empty map, not null.
                val settingItems = viewModel.settingRepository.load(stock.inventoryMasterId)
                    .first()
                val itemsMap = mutableMapOf<Long, VariantAttributeItem>()
                if (settingItems != null) {
                    for (settingItem in settingItems) {
                        val resolved =
                            VariantAttributeItem(
                                settingItem.id,
                                "",
                                settingItem.label,
                                settingItem.itemType
                            )
                        itemsMap[settingItem.id] = resolved
                    }
                }
                attr.items = itemsMap
            }
            // Insertion order is kept, so A(s1), B(s2), C(s1) gives {s1: [A, C], s2: [B]}.
            if (map.containsKey(stock)) {
                map[stock]?.add(attr)
            } else {
                map[stock] = mutableListOf(attr)
            }
        }
        collector.emit(map)
    }
}
