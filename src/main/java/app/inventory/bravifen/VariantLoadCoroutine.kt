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
import app.inventory.bravifen.RecordListAdapter as LoadingStockAdapter
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import inventory.sync.DataRepository

/**
 * Does nothing unless the account has the InventoryVariant feature; otherwise stocks keep their
 * existing variant fields.
 */
internal class VariantLoadCoroutine(private val model: BraviFenListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** One stock's variant data as read from the local variant table. */
    class LoadedVariant(val inventoryMasterId: Long?, val modelName: String?, val modelNo: String?, val variant: InventoryVariant?)

    /**
     * Reads the first stored variant of every listed stock whose inventory master is among the
     * given ids (local variant table, by the stock's inventory id). Model name and number are the
     * stock's own: this version's variants carry none.
     */
    private fun loadVariants(inventoryMasterIds: List<Long?>): List<LoadedVariant> {
        val dao = DataRepository(InventoryManagerApplication.instance).dao ?: return emptyList()
        return model.stocks.orEmpty().map { it.mStock }
            .filter { it.mInventoryMasterId in inventoryMasterIds && it.mInventoryId != null }
            .map { LoadedVariant(it.mInventoryMasterId, it.mModelName, it.mModelNo, dao.findByInventoryId(it.mInventoryId).firstOrNull()) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
    if (!model.repository.isFunctionAvailable(AccountFeature.InventoryVariant)) {
        return
    }

    val adapter = model.recyclerView.adapter as LoadingStockAdapter
    adapter.setVariantsLoading(true)

    // Only the master ids are snapshotted here; the loading flag stays set until the variant
    // fetch has finished.
    val inventoryMasterIds = adapter.mStocks.map { it.mInventoryMasterId }

    flow {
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
    adapter.setVariantsLoading(false)
}
}
