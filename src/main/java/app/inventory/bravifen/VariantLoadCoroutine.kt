package app.inventory.bravifen

import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountFeature
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Does nothing unless the account has the InventoryVariant feature; otherwise stocks keep their
 * existing variant fields.
 */
internal class VariantLoadCoroutine(private val model: BraviFenListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    if (!model.repository.isFunctionAvailable(AccountFeature.InventoryVariant)) {
        return
    }

    flow {
        val p = model.recyclerView.adapter as LoadingStockAdapter
        p.setVariantsLoading(true)

        // Only the master ids are snapshotted here; the loading flag is cleared before the variant
        // fetch runs, so it does not cover the network call.
        val inventoryMasterIds = p.mStocks.map { it.mInventoryMasterId }
        p.setVariantsLoading(false)

        emit(loadVariants(inventoryMasterIds))
    }.flowOn(Dispatchers.IO).catch { }.collectLatest { it ->
        val p = model.recyclerView.adapter as LoadingStockAdapter

        for (item in it) {
            for ((i, stock) in p.mStocks.iterator().withIndex()) {
                // A stock matches only when both master id and model name agree; the first match
                // is updated and the scan breaks, so duplicate stocks after it stay untouched.
                if (stock.mInventoryMasterId == item.inventoryMasterId && item.modelName == stock.mModelName) {

                    stock.variant = item.variant

                    stock.mModelName = item.modelName
                    stock.mModelNo = item.modelNo
                    val view: RecyclerView = model.recyclerView

                    // Adapter positions are offset by getAddMargin() because header rows precede
                    // the stocks; the payload requests a partial rebind.
                    view.adapter!!.notifyItemChanged(i + p.getAddMargin(), "transactionType")

                    break;
                }
            }
        }

    }
}
}
