/*
 * Implements one TextWatcher that serves many screens, choosing its work by type. afterTextChanged
 * copies the typed text into the target's state for kinds 0 to 4, 9 and any unlisted kind, while
 * onTextChanged reacts only for kinds 5 to 8 by refreshing a save or submit state or storing a
 * keyword. Each branch casts target without checking, so it must be the class its kind expects or
 * a ClassCastException is thrown. The private extensions at the end map short names onto
 * view-model members and LiveData access for these branches.
 */
package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.CustomActionActivity
import com.norvirix.twics.inventorymanager.activity.CustomActionContentActivity
import com.norvirix.twics.inventorymanager.data.entity.CustomAction
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilterItem
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity
import app.cysavel.split.CysaVelSplitViewModel
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.model.StocktakeItemVariant as TextInputState
import app.quantity.StockQuantityDialog
import app.settings2.AddPlaceFragment
import app.settings2.CategoryEditFragment
import app.settings2.OptionListFragment
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.CustomActionContentsViewModel
import app.billing.CustomActionEditViewModel
import java.math.BigDecimal

/**
 * Any type not listed in afterTextChanged falls to the branch that stores the text on a
 * TextInputState.
 */
class FieldTextWatcher(private val target: Any?, private val type: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when(type) {
            0 -> {
                val viewModel = (target as CustomActionActivity).viewModel
                // The name is written only when it differs, and the ?. chain skips the write when
                // no custom action is selected.
                if (s.toString() != (viewModel.customAction.d() as CustomAction?)?.name) {
                    (target.viewModel.customAction.d() as CustomAction?)?.name = s.toString()
                }
            }
            1 -> {
                (target as CustomActionContentActivity).apply {
                    // Comparing first avoids setting an equal value, since setting a LiveData
                    // value notifies its observers even when nothing changed.
                    if (viewModel.contentText.d() != s.toString()) {
                        viewModel.contentText.i(s.toString())
                    }
                }
            }
            2 -> {
                (target as InventoryMasterVariantFilterItem).apply {
                    val value = s.toString()
                    // An emptied field clears the filter to null instead of storing an empty
                    // string.
                    filterValue = value.ifEmpty { null }
                }
            }
            3 -> {
                (target as MoveVariantInputActivity).apply {
                    try {
                        // The text is parsed as a Double before becoming a BigDecimal, so "1.5"
                        // gives 1.5, while text such as "-" or "." throws NumberFormatException,
                        // which is logged, and updateQuantityViews is then skipped.
                        if (!s.isNullOrEmpty()) {
                            (viewModel as MoveVariantInputViewModel).inputQuantity.setValue(BigDecimal.valueOf(s.toString().toDouble()))
                        } else {
                            (viewModel as MoveVariantInputViewModel).inputQuantity.setValue(null)
                        }
                        updateQuantityViews()
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                }
            }
            4 -> {
                (target as CysaVelAndReceiveSplitInputActivity).apply {
                    (viewModel as CysaVelSplitViewModel).let { vm ->
                        val quantity2Text = s?.toString() ?: ""
                        // memo2Text holds the display text for quantity 1; the crash keys below
                        // record it as form_quantity1.
                        val memo2Text = vm.memo2Text
                        try {
                            // Empty text counts as 0, so clearing the field gives quantity 1 the
                            // whole total; text that BigDecimal cannot parse becomes null.
                            val quantity2 = if (quantity2Text.isEmpty()) {
                                BigDecimal(0)
                            } else {
                                try {
                                    BigDecimal(quantity2Text)
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }

                            // Stored even when null, so an unparsable entry clears quantity2 on
                            // the split.
                            vm.getItemSplit().quantity2 = quantity2

                            // Example: total 10 and input "3" set quantity to 7 and show that
                            // quantity; when either value is null, quantity is left as it was and
                            // the formatted total is shown.
                            if (quantity2 != null && vm.totalQuantity != null) {
                                vm.getItemSplit()
                                        .quantity = vm.totalQuantity!!.subtract(quantity2)

                                memo2Text.setValue(vm.getItemSplit()
                                        .quantityText())
                            } else {
                                memo2Text.setValue(AppUtils.formatCurrency(vm.totalQuantity))
                            }

                            // Compared with the split as first loaded using BigDecimal equality,
                            // which includes scale, so 3 and 3.0 count as changed.
                            vm.memo2.k(vm.getItemSplit().quantity2 != vm.getOriginalItemSplit().quantity2)

                            // Recomputed on every change from the edited and original splits, so
                            // it is not latched once set.
                            vm.dirty.setValue(vm.getItemSplit() != vm.getOriginalItemSplit())
                        } catch (e: Exception) {
                            // Any failure is logged and sent to Crashlytics with the input, the
                            // loading flag and the split's quantities as custom keys, then
                            // swallowed so typing can go on.
                            Timber.e(e)
                            FirebaseCrashlytics.getInstance().apply {
                                setCustomKey("method", "updateQuantity2")
                                setCustomKey("input_quantity", quantity2Text)
                                setCustomKey("input_length", quantity2Text.length)
                                setCustomKey("is_loading", (vm.inbound.getValue() as Boolean?) ?: false)
                                setCustomKey("total_quantity", vm.totalQuantity?.toString()
                                        ?: "null")
                                setCustomKey("current_quantity1", vm.getItemSplit().quantity?.toString()
                                        ?: "null")
                                setCustomKey("current_quantity2", vm.getItemSplit().quantity2?.toString()
                                        ?: "null")
                                setCustomKey("form_quantity1", (memo2Text.getValue() as String?) ?: "null")
                                // formQuantity2 builds a new LiveData from quantity2 in plain
                                // notation, so this key shows quantity2 as it stood at the
                                // failure.
                                setCustomKey("form_quantity2", (vm.formQuantity2.d() as String?) ?: "null")
                                recordException(e)
                            }
                        }
                    }
                }
            }
            // Kinds 5 to 8 do their work in onTextChanged, so nothing happens here for them.
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
                (target as StockQuantityDialog).apply {
                    // Without the dialog's view there are no fields to update, so the watcher
                    // returns at once.
                    val formView = view
                    if (formView == null) {
                        return
                    }

                    // Read once into a local so the null check smart-casts it for the arithmetic
                    // below.
                    val enteredQuantity = enteredQuantity
                    // With no valid quantity the difference field is cleared, the stocktake confirm
                    // button gets its unchanged-quantity label, and nothing else is updated.
                    if (enteredQuantity == null) {
                        if (INCREASE_STOCK_FUNCTION_ENABLED && !isStocktake &&
                                enteredDifference != null) {
                            formView.findViewById<EditText>(R.id.editTextDifference).setText("")
                        }

                        if (isStocktake) {
                            updateConfirmButton(false)
                        }

                        return
                    }

                    if (isStocktake && view != null) {
                        val currentQuantity = this.enteredQuantity
                        if (currentQuantity == null) {
                            updateConfirmButton(false)
                        } else {
                            // compareTo ignores scale, so an entered 5.00 against a stock of 5
                            // passes false.
                            updateConfirmButton(currentQuantity.compareTo(stockQuantity) != 0)
                        }
                    }

                    // Runs for every valid quantity, stocktake or not.
                    updateDifferenceIndicator()

                    if (INCREASE_STOCK_FUNCTION_ENABLED && !isStocktake) {
                        // Example: stock 10 and entered 7 give difference -3, so increase is false
                        // and differenceQuantity is 3; entered 10 gives 0, which counts as an
                        // increase.
                        val difference = enteredQuantity.subtract(stockQuantity)
                        val increase = difference.signum() >= 0

                        val differenceQuantity = difference.abs()

                        // 数量が同じ場合は何もしない
                        enteredDifference?.let {
                            // The return needs the shown difference to equal the new one and the
                            // direction to match, except that a zero difference matches either
                            // direction.
                            if (it.compareTo(differenceQuantity) == 0 && (isIncreasing == increase || differenceQuantity.compareTo(BigDecimal.ZERO) == 0)) {
                                return
                            }
                        }

                        // 増減の状態を更新して、差分の数量をセット
                        isIncreasing = increase
                        formView.findViewById<EditText>(R.id.editTextDifference).apply {
                            setText(AppUtils.formatCurrency(differenceQuantity))
                        }

                        // Refreshed only after isIncreasing and the difference text have been set.
                        updateSignImage(formView)
                        updateIncreaseButton(formView)
                    }
                }
            }
            else -> {
                (target as TextInputState).text = s.toString()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
    ) {
        // Kinds 5 to 8 react on every change as it happens; all other kinds are handled in
        // afterTextChanged instead.
        when(type) {
            5 -> {
                val fragment = target as CategoryEditFragment
                // The fragment's view is passed as it is, so updateSaveButton may receive null.
                fragment.updateSaveButton(fragment.view)
            }
            6 -> {
                (target as AddPlaceFragment).apply {
                    updateSubmitState(view)
                }
            }
            7 -> {
                (target as OptionListFragment).apply {
                    refreshSaveState()
                }
            }
            // The whole current text of the field is stored as the keyword on every change.
            8 -> {
                (target as InventoryMoveActivity).apply {
                    (viewModel as InventoryMoveViewModel).inputText.k(s.toString())
                }
            }
        }
    }

}

// Short member names the branches above use: getValue (d) and setValue (i, k) of a LiveData.
private fun <T> LiveData<T>.d(): T? = value
private fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}
private fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

// Kind 0: the custom action whose name the field edits.
private val CustomActionActivity.viewModel get() = mViewModel
private val CustomActionContentsViewModel.customAction get() = selectedCustomAction

// Kind 1: the text value of the custom action content being edited.
private val CustomActionContentActivity.viewModel get() = mViewModel
private val CustomActionEditViewModel.contentText get() = textValue

// Kind 4: the split's total (quantity + quantity2), the quantity2 change flag and the quantity2
// value of the form.
private val app.cysavel.split.CysaVelSplitViewModel.totalQuantity: BigDecimal? get() = amount
private val app.cysavel.split.CysaVelSplitViewModel.memo2 get() = quantity2Changed
private val app.cysavel.split.CysaVelSplitViewModel.formQuantity2: LiveData<Any?>
    get() = MutableLiveData<Any?>(getItemSplit().quantity2?.toPlainString())

// Kind 9: whether the quantity may be changed by a difference (licence function).
private val StockQuantityDialog.INCREASE_STOCK_FUNCTION_ENABLED get() = canChangeByDifference

// Kind 8: the keyword typed into the move screen's search field.
private val InventoryMoveViewModel.inputText get() = keywordInput

// Kind 4: the quantity (quantity 1) of the split as display text.
private fun com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit.quantityText() = getQuantityText()
