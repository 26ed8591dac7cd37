package app.stocktake.variant

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Launch blocks of the stocktake variant list (StocktakeWorkVariantListBinder starts them in the view
// model's scope). The trailing Continuation parameter keeps the compiled lambdas' constructor shape
// (callers pass null); the block runs the suspend body of the same name.

/** Toggles the "not entered" filter ([toggleEmptyFilter]). */
class ToggleEmptyFilterCoroutine(
    private val viewModel: StocktakeWorkVariantListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleEmptyFilter(viewModel)
}

/** Toggles the deadline filter ([toggleDeadlineFilter]). */
class ToggleDeadlineFilterCoroutine(
    private val viewModel: StocktakeWorkVariantListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleDeadlineFilter(viewModel)
}

/** Applies the saved variant filter to [stock]'s variants ([applyStockFilter]). */
class ApplyStockFilterCoroutine(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val stock: Stock,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = applyStockFilter(viewModel, stock)
}

/** Saves the counted [quantity] of the selected variant ([saveCountedQuantity]); app/listeners/RunnableTask's default branch launches it. */
class SaveCountedQuantityCoroutine(
    private val viewModel: StocktakeWorkVariantListViewModel,
    private val quantity: java.math.BigDecimal,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveCountedQuantity(viewModel, quantity)
}
