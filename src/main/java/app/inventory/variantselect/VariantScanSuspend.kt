package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel

/**
 * Looks up the scanned variant by id and posts it, with the scanned code, as a one-element result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun variantScanSuspend(model: FromVariantSelectViewModel, variantId: Long, code: String) {
    model.repository.getById(variantId).collect { variant ->
        (PostSingleVariantSuspend(model, code, null) as suspend (Any?) -> Unit).invoke(variant)
    }
}
