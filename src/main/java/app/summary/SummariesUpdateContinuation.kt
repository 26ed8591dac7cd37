/*
 * Holds a view and a list of label and count pairs, and hands the list, which may be null, to the
 * view's showSummaries when invoked.
 */
package app.summary

import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView

class SummariesUpdateContinuation(
    private val view: InventoryVariantSummariesView,
    private val items: List<Pair<String, Int>>?
) {
    suspend operator fun invoke() {
        view.showSummaries(items)
    }
}
