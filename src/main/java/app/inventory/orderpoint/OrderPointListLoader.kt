/*
 * Collects a flow fed by FetchOrderPointBelowCoroutine and writes each non-null value into the
 * view model's orderPoints. Used as a scope lambda, invoke just calls load.
 */
package app.inventory.orderpoint

import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel
import inventory.sync.FetchOrderPointBelowCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderPointListLoader(val viewModel: InventoryOrderPointListViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }

    suspend fun load() {
        val orderPoints = flow { FetchOrderPointBelowCoroutine().collectInto(this) }
            .flowOn(Dispatchers.IO)
        orderPoints.collect { value ->
            if (value != null) {
                viewModel.orderPoints.value = value
            }
        }
    }
}
