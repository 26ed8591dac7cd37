/*
 * Loads the move screen's state by combining three flows: the variant by id, the location item
 * from the database, and the variants of the stock's inventory. Nothing is produced until each
 * flow has emitted once. After that, VariantFilterLoader merges each triple of latest values and
 * ApplyVariantStateJob receives the result. collectLatest cancels an unfinished apply when a newer
 * combination arrives, and the call suspends until the flows end or the scope is cancelled.
 */
package app.inventory.moveinput

import app.inventory.variants.VariantFilterLoader
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class LoadMoveStateTask(
    private val viewModel: MoveVariantInputViewModel,
    private val variantId: Long,
    private val locationId: Long,
    private val stock: Stock,
) : suspend (CoroutineScope) -> Unit {
    /** As LoadStockVariantJob launches it in the view model's scope. */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: MoveVariantInputViewModel, variantId: Long, locationId: Long, stock: Stock, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, variantId, locationId, stock)

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val variantFlow = viewModel.repository.getById(variantId)
        val locationFlow = viewModel.database.observeItem(locationId)
        val targetFlow = viewModel.repository.getByInventoryId(stock.inventoryId)

        combine(variantFlow, locationFlow, targetFlow, VariantFilterLoader(4, null, 2) as suspend (Any?, Any?, Any?) -> Any?).collectLatest(
            ApplyVariantStateJob(
                viewModel, null
            ) as suspend (Any?) -> Unit
        )
    }
}
