/*
 * Builds tokens for the other variant attributes, then passes each inventory emission for the
 * product, together with those tokens, to a VariantItemFilter.
 */
package app.inventory.variantselect2

import com.norvirix.twics.inventorymanager.model.VariantAttributeItem
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class VariantOptionsLoader(
    private val items: List<VariantAttributeItem>,
    private val viewModel: InventoryVariantSelectViewModel,
    private val productId: Long,
    private val attrId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
    // Tokens take the form id-value, so id 3 with value Red gives 3-Red. The attribute being
    // selected and blank values are left out, and the list is presized to that filtered count.
    val strings = ArrayList<String>(items.filter { it.id != attrId && !it.value.isNullOrEmpty() }.size).apply {
        items.forEach { item ->
            if (item.id != attrId && !item.value.isNullOrEmpty()) {
                this.add(String.format("%s-%s", item.id, item.value))
            }
        }
    }
    (viewModel.repository.getByInventoryId(productId) as Flow<Any?>).flowOn(Dispatchers.IO).collect {
        s -> (VariantItemFilter(viewModel, strings, attrId, null) as suspend (Any?) -> Unit).invoke(s)
    }
}
}
