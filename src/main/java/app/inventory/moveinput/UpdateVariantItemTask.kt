/*
 * Replaces the value of one item in originalItems while holding the view model's lock, keeping the
 * item's id, and publishes a fresh copy of the list.
 */
package app.inventory.moveinput

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.sync.withLock

class UpdateVariantItemTask(
    private val viewModel: MoveVariantInputViewModel,
    private val index: Int?,
    private val newValue: String
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        viewModel.lock.withLock {
            val updated = viewModel.originalItems.value?.toMutableList() ?: mutableListOf()
            // A null index means the position selected in variantSelection; with neither, or with
            // an index past the end, nothing is written. Example: with size 3, index 3 is skipped
            // and index 1 is replaced.
            val rawIndex = index ?: viewModel.variantSelection.value

            if (rawIndex != null && rawIndex < updated.size) {
                val existing = updated[rawIndex]
                updated[rawIndex] = InventoryVariantItem(existing.id, newValue)

                // インデックスが指定されていない（選択中の項目を更新する）場合は baseItems も更新する
                if (index == null) {
                    (viewModel.validationErrors as MutableLiveData<Any?>).value = updated.toList()
                }

                viewModel.originalItems.value = updated.toList()
            }
        }
    }
}
