package app.summary

import app.dispatch5.TaggedHandler
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummary
import inventory.sync.DatabaseRepository
import inventory.sync.SyncRunner
import inventory.sync.VariantSummaryLoader
import timber.log.Timber

class SummaryLabelLoader(
    private val view: InventoryVariantSummariesView,
    private val stock: Stock
) {
    suspend fun collectInto(collector: FlowCollector<List<Pair<String, Int>>?>) {
        // Any exception from either lookup other than cancellation, including a missing interactor
        // result, is turned into a null emission.
        runCatching { loadLabels() }
            .onSuccess { collector.emit(it) }
            .onFailure {
                if (it is CancellationException) throw it
                // On failure nothing is shown: a null list is emitted
                Timber.e(it)
                TaggedHandler.flushQuietly()
                collector.emit(null)
            }
    }

    private suspend fun loadLabels(): List<Pair<String, Int>> {
        val settings = InventoryVariantSummariesView.settingInteractorOf(view)
            .getSettingItems(stock.inventoryMasterId)
            .first()
        val summary = InventoryVariantSummariesView.summaryInteractorOf(view)
            .load(stock.inventoryId)
            .flowOn(Dispatchers.IO)
            .first()
        val items = ArrayList<Pair<String, Int>>()
        // Null summary or summaries yields an empty list, which differs from the null emitted on
        // failure.
        summary?.summaries?.values?.forEach { item ->
            val label = settings?.firstOrNull { it.id == item.id }?.label
            // Summary entries whose id matches no setting are dropped, so the result can be
            // shorter than the summary map.
            if (label != null) items.add(Pair(label, item.count))
        }
        return items
    }
}

/** The enabled variant setting items of an inventory master (null when none is enabled). */
@Suppress("UNCHECKED_CAST")
private fun DatabaseRepository.getSettingItems(inventoryMasterId: Long): Flow<List<InventoryMasterVariantSettingItem>?> =
    observeItem(inventoryMasterId) as Flow<List<InventoryMasterVariantSettingItem>?>

/** The stored variant summary of an inventory (null when there is none or it fails to load). */
private fun SyncRunner.load(inventoryId: Long): Flow<InventoryVariantSummary?> =
    flow { VariantSummaryLoader(this@load, inventoryId).load(this) }
