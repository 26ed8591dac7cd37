package app.inventory.moveinput

import app.inventory.variants.VariantFilterLoader
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class LoadMoveStateTask(
    private val viewModel: MoveVariantInputViewModel,
    private val variantId: Long,
    private val locationId: Long,
    private val stock: Stock,
) {
    suspend fun run() {
        val variantFlow = viewModel.repository.observeVariant(variantId)
        val locationFlow = viewModel.dispatcher.observeItem(locationId)
        val targetFlow = viewModel.repository.observeTarget(locationId, stock.inventoryId)

        // combine emits only after all three flows have produced a value, then again on any
        // change. collectLatest drops work for a state that has been superseded.
        combine(variantFlow, locationFlow, targetFlow, VariantFilterLoader()).collectLatest(
            ApplyVariantStateJob(
                viewModel
            )
        )
    }
}
