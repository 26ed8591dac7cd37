/*
 * For every value the variant fetch emits, flushes the event bus with Unit and reloads variants
 * for the given search text.
 */
package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FromVariantSelectViewModel.selectVariantEffect(
    variantId: Long,
    searchText: String
) {
    repository.fetchVariant(variantId).collectLatest {
        EventBus.flush(Unit)
        loadVariantAsync(searchText)
    }
}
