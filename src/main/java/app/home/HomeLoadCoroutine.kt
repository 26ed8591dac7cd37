/*
 * Collects the values emitted by FetchOrderPointBelowCoroutine on the IO dispatcher and passes
 * each one to the view model's order-point update collector, suspending until that flow completes.
 */
package app.home

import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel
import inventory.sync.FetchOrderPointBelowCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun loadPlansCoroutine(model: HomeViewModel) {
    model.isBusy.value = false
    flow { FetchOrderPointBelowCoroutine().collectInto(this) }.flowOn(Dispatchers.IO)
        .collect(model.actionOrderPointItemsUpdated())
}
