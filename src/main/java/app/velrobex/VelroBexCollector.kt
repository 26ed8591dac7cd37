/*
 * Runs VariantStockLoader on Dispatchers.IO and passes each emitted pair to a ScanResultListener
 * built from the view model. invoke, the form used when this is launched in a scope, only calls
 * collect.
 */
package app.velrobex

import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexViewModel
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class VelroBexCollector(
    private val viewModel: InventoryVariantVelroBexViewModel,
    private val query: String,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collect()
    }

    suspend fun collect() {
        val loader = VariantStockLoader(viewModel, query, context)
        val withDispatcher = loader.load().flowOn(Dispatchers.IO)
        // Any exception from loading ends the flow, and nothing is passed to the listener.
        val withErrorHandling = withDispatcher.catch { }
        withErrorHandling.collectLatest(ScanResultListener(viewModel))
    }
}
