package variantselect

import android.view.View
import app.adapter.InventoryRecyclerAdapter
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel

/**
 * Click action of a variant card; [kind] is the merged lambda's case. Kind 16 (the scan-select
 * list) hands the tapped variant's id to the screen's view model, which returns it as the result.
 */
class VariantSelectAction(
    val kind: Int,
    val owner: InventoryRecyclerAdapter,
    val item: Any?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            16 -> {
                val variant = item as InventoryVariant
                (owner.host as InventoryVariantVelroBexViewModel).selectedVariantId.setValue(variant.id)
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
