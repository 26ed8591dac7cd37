/*
 * Runs the stock grouping in a flow on the IO dispatcher and hands the single grouped map to the
 * StatementList collector, which runs in the caller's context.
 */
package app.inventory.variant

import android.content.Context
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class VariantAttributeCollector(
    private val attributes: List<VariantAttribute>,
    private val context: Context,
    private val viewModel: InventoryVariantInputViewModel
) {

    suspend fun collect() {
        val grouper = StockAttributeGrouper(attributes, context, viewModel)
        // The grouper receives this flow's own collector, so its one emit becomes the flow's only
        // value.
        kotlinx.coroutines.flow.flow<Map<Stock, MutableList<VariantAttribute>>> {
            grouper.groupInto(this)
        }.flowOn(Dispatchers.IO)
            .onCompletion { }
            .collectLatest(StatementList(viewModel, null))
    }
}
