/*
 * Routes focus changes from many input fields through one View.OnFocusChangeListener. The integer
 * type picks the branch and fixes what target is cast to: a dialog, a Ref.BooleanRef, a view
 * model, a view holder or a TextInputLayout. The dialog branches keep the soft keyboard visible
 * while a field has focus. The view-model branches commit the typed text, or mark the form as
 * edited, when focus leaves. Each type must be paired with its target type, because every branch
 * casts with as and a mismatch throws ClassCastException on the first focus change. Any type other
 * than 0 to 9 falls through to the InventoryEditViewModel branch.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.billing.LoadingAmountViewModel
import app.device.AppUtils
import app.bravifen.ItemViewHolder
import app.bravifen.QuantityInputViewHolder
import app.settings2.UnitEditDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.MutableLiveData
import app.dialog.QuantityDifferenceDialog as QuantityInputDialog
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import kotlin.jvm.internal.Ref

/**
 * フォーカス変更時の処理
 *
 */
class FocusChangeListener(private val target: Any, private val type: Int) : View.OnFocusChangeListener {

    /**
     * Runs on both focus gain and loss. Some branches act on only one of these, so the other is a
     * no-op for them.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // 入力欄にフォーカスがセットされたら、ソフトキーボードを常に表示する
                if (hasFocus) {
                    val loadingAmountDialog = target as LoadingAmountDialog
                    // The double !! throws if the fragment's dialog or its window is gone, so this
                    // type must only see focus while the dialog exists.
                    loadingAmountDialog.dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            1 -> {
                val resultQuantityHasFocus = target as Ref.BooleanRef
                // Copies the focus state into a shared flag, so code holding the same BooleanRef
                // can read it: true after focus arrives, false after it leaves.
                resultQuantityHasFocus.element = hasFocus
            }

            2 -> {
                val qtyDialog = target as QuantityInputDialog
                // suppressWatcher is true exactly while the field has focus and becomes false
                // again when focus leaves.
                qtyDialog.suppressWatcher = hasFocus
                if (hasFocus) {
                    qtyDialog.dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            3 -> {
                // 入力欄にフォーカスがセットされたら、ソフトキーボードを常に表示する
                if (hasFocus) {
                    val priceDialog = target as InputDialogFragment
                    priceDialog.dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            4 -> {
                if (!hasFocus) {
                    // Commits only when focus leaves, so partial typing is never pushed; the raw
                    // text is passed to updateAmount unparsed.
                    if (v is TextInputEditText && v.text !== null) {
                        val vm = target as LoadingAmountViewModel
                        vm.updateAmount(v.text.toString())
                    }
                }
            }

            5 -> {
                val item = target as ItemViewHolder
                val manager = item.item.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 一旦キーボードを非表示にする
                manager.hideSoftInputFromWindow(v.windowToken, 0)

                // On gain, the keyboard is reopened with SHOW_FORCED right after the hide above;
                // on loss, it is hidden a second time.
                if (hasFocus) {
                    // 表示
                    manager.showSoftInput(v, InputMethodManager.SHOW_FORCED)
                } else {
                    // 非表示
                    manager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            6 -> {
                val vHolder = target as QuantityInputViewHolder
                val viewModel = vHolder.itemModel
                if (hasFocus) {
                    // Gaining focus alone marks the unit price as user-edited, even if the text is
                    // never changed.
                    viewModel.loadingStock.mIsUserUpdatedUnitPrice = true
                } else if (v is TextInputEditText) {
                    val newText = v.text.toString()
                    // On leaving, the text is parsed and stored, then unitPriceData is set from
                    // the parsed value's toPlainString, so the field shows the normalized number;
                    // a null mUnitPrice sends null.
                    viewModel.loadingStock.mUnitPrice = (AppUtils.parseNumber(newText))
                    viewModel.unitPriceData.k(viewModel.loadingStock.mUnitPrice?.toPlainString())
                }
            }

            7 -> {
                // Clear-text end icon: shown while the field has focus and holds text.
                val layout = target as TextInputLayout
                // Example: focused with "12" shows the icon; focused but empty, or unfocused,
                // hides it; a layout with no editText gives null, which isEmpty treats as empty.
                layout.isEndIconVisible = hasFocus && !TextUtils.isEmpty(layout.editText?.text)
            }

            8 -> {
                // Dropdown end icon: its drawable state follows the focus, and leaving the field
                // turns the icon off.
                val layout = target as TextInputLayout
                layout.refreshEndIconDrawableState()
                if (!hasFocus) {
                    layout.setEndIconActivated(false)
                }
            }

            9 -> {
                val dialog = target as UnitEditDialogFragment
                if (hasFocus) {
                    // Unlike types 0, 2 and 3, this branch uses safe calls, so a missing dialog or
                    // window is skipped silently.
                    dialog.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }

            else -> {
                val viewModel = target as InventoryEditViewModel
                val editText = v as EditText
                // The form is marked dirty only when focus leaves a non-empty field; leaving an
                // empty field never sets it, and this code never sets it back to false.
                if (!hasFocus && !TextUtils.isEmpty(editText.text)) {
                    viewModel.isFormDirty.k(true)
                }
            }
        }
    }


}

/** LiveData.setValue under the short name the branches above use. */
private fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}
