/*
 * Implements one LiveData Observer shared by several screens and view models, choosing its
 * reaction by caseId. Some cases copy the delivered value into another holder, some turn a
 * delivered list into an emptiness flag, and others ignore the value and recompute a derived state
 * from the target's own LiveData. Each branch casts target without checking, so it must be the
 * type its case expects. The private extensions at the end map short names onto LiveData access
 * and view-model members.
 */
package app.callbacks

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.billing.CustomActionContentsViewModel
import app.billing.CustomActionObserver
import app.billing.StocktakeDetectionViewModel
import app.billing.ToggleViewModel
import app.inventory.search.AttributeCondition
import app.inventory.search.DateRangeCondition
import app.inventory.search.NumberCondition
import app.inventory.search.OrderPointCondition
import app.inventory.search.SearchCondition
import app.inventory.search.TextCondition
import com.norvirix.twics.inventorymanager.activity.CustomActionActivity
import app.adapter.CustomActionAdapter as CustomActionContentListAdapter
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel
import androidx.lifecycle.MutableLiveData as s_2
import androidx.compose.runtime.MutableState as T_2

class SwitchObserver(private val target: Any?, private val caseId: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as List<Nothing>?
                val binding = (target as CustomActionActivity).binding

                // A null list leaves the adapter's content as it was; a non-null list replaces it
                // and every row is redrawn.
                val adapter = (binding.contentList as RecyclerView).adapter as CustomActionContentListAdapter
                if (list != null) {
                    adapter.content = list
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                (target as T_2<Any?>).value = t
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ToggleViewModel).flag.i((t as List<Any>).isEmpty())
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CustomActionContentsViewModel).isLoaded.i((t as List<Any>).isEmpty())
            }
            4 -> {
                // Reaches the view model through the observer's owner and sets the same empty-list
                // flag there.
                @Suppress("UNCHECKED_CAST")
                (target as CustomActionObserver).owner.isLoaded.i((t as List<Any>).isEmpty())
            }
            5 -> {
                (target as StocktakeDetectionViewModel).let {
                    // The delivered value is unused; the count is the size of detectedStockIds as
                    // text, for example three ids give "3", and postValue allows this to run off
                    // the main thread.
                    it.detectedCount.postValue((it.detectedStockIds.getValue() as List<*>).size.toString())
                }
            }
            6 -> {
                (target as StocktakeScanViewModel).apply {
                    // True only when a stock is selected and the quantity input is non-empty; a
                    // selected stock with an empty or null quantity gives false.
                    messageEvent.k(selectedStock.getValue() != null && !TextUtils.isEmpty(quantityInput.getValue() as CharSequence?))
                }
            }
            7 -> {
                (target as s_2<Any?>).apply {
                    // Forwards each value to another MutableLiveData, which notifies its own
                    // observers even when the value repeats.
                    k(t)
                }
            }
            else -> {
                (target as InventorySearchConditionEditViewModel).apply {
                    // Recomputed from the current inputs whatever value was delivered: every
                    // condition needs an operator selected, text, number and attribute conditions
                    // also need a value, a date range needs at least one end, and a null or
                    // unknown condition can never be saved.
                    canSave.setValue(
                        when(condition.d() as SearchCondition?) {
                            is TextCondition -> !TextUtils.isEmpty(inputValue.d() as CharSequence?) && selection.d() != null
                            is NumberCondition -> !TextUtils.isEmpty(inputValue.d() as CharSequence?) && selection.d() != null
                            is DateRangeCondition -> (!TextUtils.isEmpty(rangeFrom.d() as CharSequence?) || !TextUtils.isEmpty(rangeTo.getValue() as CharSequence?)) && selection.d() != null
                            is AttributeCondition -> !TextUtils.isEmpty(inputValue.d() as CharSequence?) && selection.d() != null
                            is OrderPointCondition -> selection.d() != null
                            else -> false
                        }
                    )
                }
            }
        }
    }

}

// Short member names the branches above use: setValue (k, i) and getValue (d) of a LiveData.
private fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) {
    this.value = value
}
private fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T) {
    this.value = value
}
private fun <T> androidx.lifecycle.LiveData<T>.d(): T? = value

// Kinds 2 to 5: the flags and counts the observed lists drive.
private val CustomActionContentsViewModel.isLoaded get() = flag
private val StocktakeDetectionViewModel.detectedCount get() = detectedCountText

// Kind 6: whether a stock is selected and a quantity typed, combined for the save button.
private val StocktakeScanViewModel.messageEvent get() = combinedState

// Kind 8: the inputs of the search condition being edited.
private val InventorySearchConditionEditViewModel.condition get() = column
private val InventorySearchConditionEditViewModel.inputValue get() = value
private val InventorySearchConditionEditViewModel.selection get() = operator
private val InventorySearchConditionEditViewModel.rangeFrom get() = fromDate
private val InventorySearchConditionEditViewModel.rangeTo get() = toDate
