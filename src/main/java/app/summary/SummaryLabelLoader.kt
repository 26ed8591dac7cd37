package app.summary

import app.dispatch5.TaggedHandler
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class SummaryLabelLoader(
    private val view: InventoryVariantSummariesView,
    private val stock: Stock
) {
    suspend fun collectInto(collector: FlowCollector<List<Pair<String, Int>>?>) {
        // Any exception from either lookup, including a missing interactor result, is turned into
        // a null emission.
        runCatching { loadLabels() }
            .onSuccess { collector.emit(it) }
            .onFailure {
                // On failure nothing is shown: a null list is emitted
                Pd.a_2.a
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
