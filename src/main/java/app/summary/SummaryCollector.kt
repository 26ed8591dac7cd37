/*
 * Shows a list of label and count pairs in the view on the main dispatcher, passing a null list
 * through unchanged.
 */
package app.summary

import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SummaryCollector(private val view: InventoryVariantSummariesView) {
    suspend fun collect(items: List<Pair<String, Int>>?) {
        val dispatcher = Dispatchers.Main
        val continuation = SummariesUpdateContinuation(view, items)
        // withContext suspends the caller until the view update has finished on Main.
        withContext(dispatcher) { continuation() }
    }
}
