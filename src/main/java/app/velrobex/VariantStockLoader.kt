/*
 * Looks up the inventory variants that match a code. For each variant whose inventory has a stock
 * record, it reads that inventory master's setting items once. It emits a single pair: the variant
 * list, which may be null, and a map from variant id to setting items.
 */
package app.velrobex

import android.content.Context
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class VariantStockLoader(
    private val viewModel: InventoryVariantVelroBexViewModel,
    private val query: String,
    private val appContext: Context
) {
    fun load(): Flow<Pair<List<InventoryVariant>?, LinkedHashMap<Long, List<*>?>>> = flow {
        val variants: List<InventoryVariant>? = viewModel.variantRepository.getByCode(query).first() as List<InventoryVariant>?
        val labelsByVariantId = LinkedHashMap<Long, List<*>?>()
        // With no variants, the emitted map stays empty.
        if (variants != null) {
            for (variant in variants) {
                val inventoryId = variant.inventoryId.toInt()
                val stock = Stock.getByInventoryId(appContext, inventoryId)
                if (stock != null) {
                    val sf = viewModel.settingRepository.observeItem(stock.inventoryMasterId)
                    // A null setting list is stored as an empty list, so every variant with a
                    // stock record gets an entry in the map.
                    val items = sf.first() as List<*>? ?: emptyList<Any>()
                    labelsByVariantId[variant.id] = items
                }
            }
        }
        emit(Pair(variants, labelsByVariantId))
    }
}
