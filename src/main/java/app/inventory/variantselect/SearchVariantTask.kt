/*
 * Searches the repository for the code and passes each emitted result to the callable returned by
 * PostVariantListSuspend, cast to a suspend function that takes Any?.
 */
package app.inventory.variantselect

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel

@Suppress("UNCHECKED_CAST")
suspend fun SearchVariantTask(model: FromVariantSelectViewModel, code: String) {
    // リポジトリからバリアント情報を検索
    model.repository.getByCode(code).collect { result ->
        (PostVariantListSuspend(model, code, null) as suspend (Any?) -> Unit).invoke(result)
    }
}
