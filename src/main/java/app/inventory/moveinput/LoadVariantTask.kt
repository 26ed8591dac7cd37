/*
 * Collects the variant with the given id and passes each emission to SelectVariantJob, cancelling
 * an unfinished job when a newer value arrives.
 */
package app.inventory.moveinput

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import kotlinx.coroutines.flow.collectLatest

class LoadVariantTask(
    private val viewModel: MoveVariantInputViewModel,
    private val variantId: Long
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        viewModel.repository.getById(variantId).collectLatest(SelectVariantJob(viewModel, null) as suspend (Any?) -> Unit)
    }
}
