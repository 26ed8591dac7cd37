package app.inventory.show

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowViewModel

/**
 * Takes a (variant summary, enabled setting items) pair of StockRefresh: each summary entry whose
 * item has a setting becomes a (label, count) row of the detail screen, and the rows are drawn
 * again.
 */
class InventoryShowListUpdate(private val model: InventoryShowViewModel) : suspend (Pair<Any?, Any?>) -> Unit {
    override suspend fun invoke(pair: Pair<Any?, Any?>) {
        val summary = pair.first as InventoryVariantSummary?
        val settings = (pair.second as List<*>?)?.filterIsInstance<InventoryMasterVariantSettingItem>()
        val rows = ArrayList<Pair<String, Int>>()
        summary?.summaries?.values?.forEach { item ->
            val label = settings?.firstOrNull { it.id == item.id }?.label
            if (label != null) rows.add(Pair(label, item.count))
        }
        model.variants = rows
        // The rows are read when the header binds, so the current field list is posted again.
        model.detailFieldStates.value?.let { model.detailFieldStates.value = it }
    }
}
