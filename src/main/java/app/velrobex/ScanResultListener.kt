package app.velrobex

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel

/**
 * Publishes one scan lookup: the setting items per variant are kept for the rows, and the found
 * variants go to the list; no variant at all is reported through notFound.
 */
class ScanResultListener(
    private val viewModel: InventoryVariantVelroBexViewModel
) : suspend (Pair<List<InventoryVariant>?, LinkedHashMap<Long, List<*>?>>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Pair<List<InventoryVariant>?, LinkedHashMap<Long, List<*>?>>) {
        val variants = result.first
        viewModel.variantMap = result.second as Map<Long, List<InventoryMasterVariantSettingItem>>
        if (variants.isNullOrEmpty()) {
            viewModel.notFound.value = Unit
        } else {
            viewModel.foundVariant.value = variants
        }
    }
}
