/*
 * Collects the view model's items flow into a new list via ItemCollector, suspending until the
 * flow completes.
 */
package app.list

import androidx.compose.runtime.MutableState
import app.stocktake.flow.ItemCollector

class ItemListLoader(
    private val viewModel: ItemListViewModel,
    private val state: MutableState<*>
) {

    suspend fun load() {
        with(mutableListOf<Any>()) {
            viewModel.items.collect(ItemCollector(1, this, state))
        }
    }

}
