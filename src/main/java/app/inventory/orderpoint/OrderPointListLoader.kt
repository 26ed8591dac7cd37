package app.inventory.orderpoint

import app.callbacks.StatusLambda
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel
import inventory.sync.FetchOrderPointBelowCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderPointListLoader(val viewModel: InventoryOrderPointListViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // The fetch runs on the IO dispatcher, while collection stays in the caller's context so
        // the view model is updated there.
        val orderPoints = flow(FetchOrderPointBelowCoroutine(2, null) as suspend FlowCollector<Any?>.() -> Unit)
            .flowOn(Dispatchers.IO)
        orderPoints.collect(StatusLambda(this.viewModel, 10))
    }
}
