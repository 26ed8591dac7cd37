package app.stocktake.scan

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Launch blocks of the stocktake scan screen (StocktakeScanResultHandler, StocktakeLoadStockCoroutine
// start them in the view model's scope). The trailing Continuation parameter keeps the compiled
// lambdas' constructor shape (callers pass null).

/** Loads the selected stock's variants and checks whether all are counted ([collectStockVariants]). */
class StocktakeCollectVariantCoroutine(
    private val viewModel: StocktakeScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectStockVariants()
}

/** Loads the variant items of the selected stock's master for [variant] ([lookupVariantByMaster]). */
class StocktakeLoadVariantItemsCoroutine(
    private val viewModel: StocktakeScanViewModel,
    private val variant: InventoryVariant,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.lookupVariantByMaster(variant)
}
