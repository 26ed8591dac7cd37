package inventory.variant.show

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import inventory.sync.UpdateVariantLogicalQuantity

/**
 * Runs a single logical-quantity update for one variant and reports the result through the view
 * model; the scope argument is not used.
 */
class VariantUpdater(
    private val viewModel: InventoryVariantShowViewModel,
    private val variantId: Long,
    private val inventoryVariant: InventoryVariant,
) : suspend (CoroutineScope) -> Unit {

    /** The launch form of the decompiled callers (their continuation argument is unused). */
    constructor(
        viewModel: InventoryVariantShowViewModel,
        variantId: Long,
        inventoryVariant: InventoryVariant,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, variantId, inventoryVariant)

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns before setting busy, so a call while the view model is not ready leaves its
        // state untouched.
        if (!viewModel.checkReady()) return
        // Set before the flow starts so the busy state covers the whole update; this method never
        // resets it.
        viewModel.busy.value = true

        // flowOn(Dispatchers.IO) moves only the upstream update work to IO, while collection stays
        // on the caller's dispatcher.
        flow(
            UpdateVariantLogicalQuantity(
                viewModel.repository, variantId, inventoryVariant
            )
        )
            .flowOn(Dispatchers.IO)
            // A save the server refused or that was not sent ends the busy state and shows the
            // view model's error (the screen's error dialog), not 'The variant was saved.'.
            .catch { viewModel.busy.value = false; viewModel.handleError(it) }
            .collectLatest { ErrorStateCollector(viewModel, null).invoke(it, null) }
    }
}
