package variantinput

import android.view.View
import app.adapter.InventoryRecyclerAdapter
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel

/**
 * Tap on the picker icon of a variant value row in the variant input list. [index] is the row's
 * adapter position, which is the 1-based number of the breakdown (the header takes position 0).
 * Kind 0 records the request; the screen opens the value picker for it and writes the picked
 * value back into [item].
 */
class AttributeValueAction(
    val owner: InventoryRecyclerAdapter,
    val index: Int,
    val item: VariantAttributeItem,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> (owner.host as InventoryVariantInputViewModel).lastRequestItem.value =
                Triple(index, item.label, item.id)
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
