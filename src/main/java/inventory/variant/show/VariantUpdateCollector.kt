package inventory.variant.show

import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowViewModel

/**
 * Takes the result of the variant delete (VariantUpdater): the busy state ends; a done delete is
 * reported through isLoading (the screen shows its message, syncs and closes), a failed one
 * through hasError (the screen shows its message and reloads the variant).
 */
class VariantUpdateCollector(private val viewModel: InventoryVariantShowViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(deleted: Boolean) {
        viewModel.busy.value = false
        if (deleted) {
            viewModel.isLoading.value = true
        } else {
            viewModel.hasError.value = true
        }
    }
}
