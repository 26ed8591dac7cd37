/*
 * Submits a move. After isInputValid passes, it sets busy, reads the variant, both item lists and
 * the quantity, runs repository.moveItems on Dispatchers.IO, and hands the result to
 * ClearVariantStateJob.
 */
package app.inventory.moveinput

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitMoveTask(private val viewModel: MoveVariantInputViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Invalid input returns before busy is set, so no state changes.
        if (!viewModel.isInputValid()) return
        viewModel.busy.value = true
        // loading must hold a variant here or the !! throws; missing lists become empty, and a
        // missing quantity becomes zero.
        val variant: InventoryVariant = viewModel.loading.value!!
        val originalItems = viewModel.selectedItems.value ?: emptyList()
        val targetItems = viewModel.originalItems.value ?: emptyList()
        val quantity = viewModel.inputQuantity.value ?: BigDecimal.ZERO

        flow {
            emit(viewModel.repository.moveItems(originalItems, targetItems, variant, quantity))
        }.flowOn(Dispatchers.IO).collectLatest(ClearVariantStateJob(viewModel, null) as suspend (Any?) -> Unit)
    }
}
