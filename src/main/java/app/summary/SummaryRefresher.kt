/*
 * Loads variant summary labels away from the main thread and shows each result in the view.
 * refresh builds a flow that runs SummaryLabelLoader on Dispatchers.IO. It then collects that flow
 * with SummaryCollector, which switches to Main for each view update.
 */
package app.summary

import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SummaryRefresher(
    private val view: InventoryVariantSummariesView,
    private val stock: Stock
) : suspend (CoroutineScope) -> Unit {
    /** The form InventoryVariantSummariesView launches in its scope (the continuation is unused). */
    constructor(view: InventoryVariantSummariesView, stock: Stock, completion: Continuation<*>?) : this(view, stock)

    /**
     * The scope argument is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refresh()
    }

    suspend fun refresh() {
        val combined = flow { SummaryLabelLoader(view, stock).collectInto(this) }
            .flowOn(Dispatchers.IO)
        val collector = SummaryCollector(view)
        // collectLatest cancels a view update still in progress when a newer emission arrives.
        combined.collectLatest { collector.collect(it) }
    }
}
