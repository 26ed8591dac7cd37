/*
 * Shows one Stock's quantity and lets the user enter a new one, either directly or, when the
 * account feature allows it outside stocktake mode, as a difference added to or subtracted from
 * the shown quantity. onCreate takes the stock and the mode flags from the arguments on first
 * creation, or from a nested saved bundle after recreation. onCreateView then builds the layout
 * for either the stocktake or the editing mode. In onClick, update saves through an inventory
 * transaction, confirm records a stocktake, and the detail button returns the stock to the host
 * activity. The direction and the focused field persist in UI preferences for the next opening.
 */
package app.quantity

import android.app.Activity
// The host listener is the hosting activity itself (the stock-detail branch casts it to CodeScannerActivity).
import android.app.Activity as MigrationMap
import android.app.Activity as StatementList
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.binding.AccountFeature
import app.binding.AccountManager
import app.callbacks.FieldTextWatcher
import app.device.AppUtils
import app.dialog.GenericTextWatcher
import app.dispatch5.StockDetailFragment
import app.dispatch6.SharedPrefs
import app.validation.Entry
import app.inventory.dao.AttributeListBinding
import app.imageloader.ImageLoader as ActionHolder
import app.listeners.TaskRunnable
import app.summary.EditorActionHandler
import app.sync2.SyncMode
import app.utils.SyncScheduler
import app.validation.rules.InputValidator
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CodeScannerActivity
import java.math.BigDecimal
import preferences.AppPreferences
/**
 * [MigrationMap] インターフェースを実装したアクティビティ上でのみ利用可能です。
 */
class StockQuantityDialog : DialogFragment(), View.OnClickListener {

    /**
     * この機能は棚卸のために共用できます。棚卸モードの場合こちらが `true` になります。
     */
    var isStocktake = false

    /**
     * Set in onCreate from the arguments or the saved state; reading it before that throws, as it
     * is lateinit.
     */
    lateinit var stock: Stock
    /**
     * Built in onCreateView and nulled in onDestroyView, so onClick validates only while a view
     * exists. The difference validator is created only when canChangeByDifference is set and the
     * dialog is not in stocktake mode.
     */
    private var quantityInputValidator: AttributeListBinding? = null
    private var differenceInputValidator: AttributeListBinding? = null

    /**
     * 在庫数を増やそうとしている場合 `true` 、 減らそうとしている場合 `false` になります。
     */
    var isIncreasing = false

    /**
     * 入力を在庫数の増減に変換（間接入力）させる機能が現在の環境（ライセンス）で利用可能な場合 `true` になります。
     */
    var canChangeByDifference = false

    /**
     * Use this field to send back the user's modification of the stock.
     */
    private var listener: MigrationMap? = null

    /**
     * Assigned in onAttach and cleared in onDetach together with listener.
     */
    private var optionalListener: StatementList? = null

    /**
     * ユーザーが入力した数量を返します。
     * 数量が入力されていない場合 `null` を返します。
     */
    val enteredQuantity: BigDecimal?
        get() {
            // Before onCreateView returns and after onDestroyView the fragment has no view.
            // Returning null here avoids requireView throwing, and callers treat null like an
            // empty field.
            if (view == null) {
                return null
            }
            val editText = requireView().findViewById<EditText>(R.id.stock_quantity_field)
            return AppUtils.parseSignedNumber(editText.text.toString())
        }

    /**
     * 現在表示している在庫の数量を返します。
     */
    val stockQuantity: BigDecimal
        get() {
            // A stock without a quantity counts as zero. For example, an increase of 5 on such a
            // stock yields 5, and the indicator compares against 0.
            val quantity = stock.quantity
            return quantity ?: BigDecimal.ZERO
        }

    /**
     * ユーザーが入力した差分を返します。
     * 数量が入力されていない場合 `null` を返します。
     */
    val enteredDifference: BigDecimal?
        get() {
            // Same guard as enteredQuantity, applied to the difference field.
            if (view == null) {
                return null
            }
            val editText = requireView().findViewById<EditText>(R.id.stock_quantity_difference_field)
            return AppUtils.parseSignedNumber(editText.text.toString())
        }

    @JvmField val actionHolder: ActionHolder = ActionHolder()

    /**
     * ログを送信します。
     */
    fun logAction(action: String) {
        // The application context must be an InventoryManagerApplication, or the cast throws.
        // Every event goes under the same dialog category, with the given action text.
        val app = requireActivity().applicationContext as InventoryManagerApplication
        app.logGeneralEvent("数量変更ダイアログ", action)
    }

    /**
     * The parameter, not the field of the same name, picks the label: the stocktake text when
     * true, the plain edit text otherwise.
     */
    fun updateConfirmButton(isStocktake: Boolean) {
        if (isStocktake) {
            requireView().findViewById<Button>(R.id.stock_quantity_confirm_button).setText(R.string.check_in_stock)
        } else {
            requireView().findViewById<Button>(R.id.stock_quantity_confirm_button).text = getString(R.string.edit)
        }
    }

    /**
     * 現在表示している在庫数量に対して、ユーザーの入力した差分を適用して数量欄に反映させます。
     */
    fun applyDifference(view: View) {
        // Only a missing or unparsable difference takes this branch. The quantity field is cleared
        // only if it currently holds a number, so an empty field is left untouched.
        val difference = enteredDifference
        if (difference == null) {
            val enteredQuantity = enteredQuantity
            if (enteredQuantity != null) {
                // 差分が未入力の場合は数量欄をクリアする。
                view.findViewById<EditText>(R.id.stock_quantity_field).setText("")
            }
            return
        }
        // Example: shown quantity 10 and difference 3 give 13 when increasing and 7 when
        // decreasing.
        val displayingStockQuantity = stockQuantity
        val differencedValue: BigDecimal
        if (isIncreasing) {
            differencedValue = displayingStockQuantity.add(difference)
        } else {
            differencedValue = displayingStockQuantity.subtract(difference)
        }
        val enteredQuantity = enteredQuantity
        // compareTo ignores scale, so 13 and 13.00 count as equal. In that case the field is left
        // alone and the indicator keeps its state, since it already matches.
        if (enteredQuantity != null && enteredQuantity.compareTo(differencedValue) == 0) {
            return
        }
        // Setting the text fires the quantity field's text watcher. The indicator is refreshed
        // afterwards against the stock quantity.
        view.findViewById<EditText>(R.id.stock_quantity_field).setText(AppUtils.formatCurrency(differencedValue))
        updateDifferenceIndicator()
    }

    /**
     * 入力した数量と現在の在庫数の差分に応じてインジケータの画像を変更します。
     */
    fun updateDifferenceIndicator() {
        // Returns without change when there is no view or the quantity field holds no number, so
        // the image keeps its last state.
        if (view == null) {
            return
        }
        val enteredQuantity = enteredQuantity ?: return
        // Example: with stock 10, entry 12 gives a positive result and the red up arrow, entry 8
        // the blue down arrow, and entry 10 or 10.0 the black middle one.
        val compared = enteredQuantity.compareTo(stockQuantity)
        val indicatorImage = requireView().findViewById<ImageView>(R.id.difference_indicator)
        if (compared > ZERO_VALUE) {
            indicatorImage.setImageResource(R.drawable.arrow_up_red_8dp)
        } else if (compared < ZERO_VALUE) {
            indicatorImage.setImageResource(R.drawable.arrow_down_blue_8dp)
        } else {
            indicatorImage.setImageResource(R.drawable.arrow_middle_black_8dp)
        }
    }

    /**
     * 増加ボタンの状態に応じて、ボタンの背景とテキストを更新します。
     */
    fun updateIncreaseButton(view: View) {
        // The same button shows the direction: plus on the correct-style background while
        // increasing, minus on the action-style background otherwise.
        val increaseButton = view.findViewById<Button>(R.id.stock_quantity_difference_adapt_button)
        if (isIncreasing) {
            increaseButton.setBackgroundResource(R.drawable.rounded_correct_button)
            increaseButton.setText(R.string.plus_sign)
        } else {
            increaseButton.setBackgroundResource(R.drawable.rounded_action_button)
            increaseButton.setText(R.string.minus_sign)
        }
    }

    /**
     * 増加ボタンの状態に応じて、記号画像を更新します。
     */
    fun updateSignImage(view: View) {
        // Mirrors updateIncreaseButton with a green plus or purple minus image; onClick calls both
        // again whenever it toggles isIncreasing.
        if (isIncreasing) {
            view.findViewById<ImageView>(R.id.quantity_dialog_sign)
                .setImageResource(R.drawable.math_plus_green_24dp)
        } else {
            view.findViewById<ImageView>(R.id.quantity_dialog_sign)
                .setImageResource(R.drawable.math_minus_purple_24dp)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only stocktake mode shows the stock details, in a child fragment under the tag "M8.D".
        // After recreation the child fragment manager restores it, and the tag lookup keeps a
        // second copy from being added.
        if (isStocktake) {
            val fm = childFragmentManager
            if (fm.findFragmentByTag("M8.D") as StockDetailFragment? == null) {
                val stockDetailFragment = StockDetailFragment.newInstance(stock)
                fm.beginTransaction()
                    .add(R.id.tabbed_detail_place, stockDetailFragment, "M8.D")
                    .commit()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both import aliases name android.app.Activity, so any non-Activity context fails
            // this cast and is rethrown with a message.
            listener = context as MigrationMap
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnViewStockPropertyListener")
        }

        // As both aliases are the same type, this check holds whenever the cast above succeeded.
        if (context is StatementList) {
            optionalListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation: everything comes from the arguments, and
        // requireArguments throws if none were set.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // Only the presence of the key counts, not its value, so a caller turns on stocktake
            // mode by putting ARG_STOCKTAKE with any value.
            isStocktake = arguments.containsKey(ARG_STOCKTAKE)
            val stock = arguments.getSerializable(ARG_STOCK) as Stock?
            if (stock == null) {
                throw IllegalStateException("Stock is missing in args. it shouldn't be null.")
            }
            this.stock = stock
            // The direction last saved by the update action is read from UI preferences, false on
            // first use. The difference feature is checked against the account on each fresh
            // creation.
            this.isIncreasing = AppPreferences.getUiPreferences(requireActivity()).getBoolean(SP_KEY_IS_INCREASE_ON_EDIT_QUANTITY_DIALOG, false)
            val accountManager = AccountManager(requireActivity())
            canChangeByDifference = accountManager.isFunctionAvailable(AccountFeature.ChangeQuantityByDifference)

        } else {
            // After recreation, the values written by onSaveInstanceState are read back from the
            // nested bundle; a missing flag falls back to false.
            val fragmentData = savedInstanceState.getBundle(SAVED_FRAGMENT_STATE)
            if (fragmentData != null) {
                val stock = fragmentData.getSerializable(KEY_STOCK) as Stock?
                if (stock == null) {
                    throw IllegalStateException("Stock is missing in args. it shouldn't be null.")
                }
                this.stock = stock
                this.isIncreasing = fragmentData.getSerializable(KEY_IS_INCREASING) as Boolean? ?: false
                this.canChangeByDifference = fragmentData.getSerializable(KEY_CAN_CHANGE_QUANTITY_BY_DIFFERENCE) as Boolean? ?: false
                this.isStocktake = fragmentData.getSerializable(KEY_IS_STOCKTAKE_DIALOG) as Boolean? ?: false
            }
        }

        // setStyle has to run before the dialog is created, so it sits in onCreate after both
        // branches.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_quantity_dialog, container, false)

        // Stocktake mode hides the editing actions. Editing mode hides the stocktake info, the
        // initial update field, and the confirm and continuous scan buttons.
        if (isStocktake) {
            view.findViewById<View>(R.id.stock_quantity_action_area).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.stocktake_info).visibility = View.GONE
            view.findViewById<View>(R.id.initial_update_field).visibility = View.GONE
            view.findViewById<View>(R.id.stock_quantity_confirm_button).visibility = View.GONE
            view.findViewById<View>(R.id.stock_quantity_continuous_scan_button).visibility = View.GONE
        }

        // The difference controls appear only for editing with the feature enabled. The adapt
        // button both shows the direction and toggles it through onClick.
        if (canChangeByDifference && isStocktake == false) {
            view.findViewById<ImageView>(R.id.quantity_dialog_sign).visibility = View.VISIBLE
            updateSignImage(view)

            applyDifference(view)
            val adaptButton = view.findViewById<Button>(R.id.stock_quantity_difference_adapt_button)
            adaptButton.setOnClickListener(this)
            adaptButton.visibility = View.VISIBLE
            updateIncreaseButton(view)

            // 差分入力欄を表示する。
            val differenceField = view.findViewById<EditText>(R.id.stock_quantity_difference_field)
            differenceField.setOnEditorActionListener(EditorActionHandler(this, 3))
            differenceField.visibility = View.VISIBLE

            differenceField.addTextChangedListener(GenericTextWatcher(3, this, differenceField, adaptButton))
        }

        // -----------------
        //  数量入力
        // -----------------

        val quantityField = view.findViewById<TextView>(R.id.stock_quantity_display)
        // Non-stocked items show a placeholder in the inactive text size. getDimension returns
        // pixels, hence COMPLEX_UNIT_PX.
        if (stock.quantity != null) {
            quantityField.text = stock.formatQuantityForDisplay()
        } else {
            quantityField.setText(R.string.non_stocked_inventory)
            quantityField.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_inactive))
        }
        val unitField = view.findViewById<TextView>(R.id.stock_quantity_unit)
        unitField.text = stock.unit

        val inputQuantityField = view.findViewById<EditText>(R.id.stock_quantity_field)
        inputQuantityField.addTextChangedListener(FieldTextWatcher(this, 9))
        inputQuantityField.setOnEditorActionListener(EditorActionHandler(this, 3))

        // All four buttons route to onClick, which tells them apart by id.
        val close = view.findViewById<Button>(R.id.stock_quantity_close_button)
        close.setOnClickListener(this)
        val viewStockDetail = view.findViewById<Button>(R.id.stock_quantity_view_stock_detail_button)
        viewStockDetail.setOnClickListener(this)
        val update = view.findViewById<Button>(R.id.stock_quantity_update_button)
        update.setOnClickListener(this)
        val confirm = view.findViewById<Button>(R.id.stock_quantity_confirm_button)
        confirm.setOnClickListener(this)

        view.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        if (!isStocktake) {
            view.findViewById<View>(R.id.stock_quantity_action_area).addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        }

        //region Prepare Input Validator

        if (canChangeByDifference && isStocktake == false) {
            // The difference field gets two validators and the quantity field one. The update
            // branch of onClick requires focusFirstField on each validator in use to return true
            // before saving.
            differenceInputValidator = AttributeListBinding(requireActivity())
            differenceInputValidator!!.dependency = SharedPrefs(requireActivity())

            // 差分入力欄を追加する。
            val hostActivity = requireActivity()
            val differenceEntry = Entry(view.findViewById<EditText>(R.id.stock_quantity_difference_field))
            differenceEntry.addValidator(InputValidator(hostActivity, 2))
            differenceEntry.addValidator(InputValidator(hostActivity, 3))
            differenceInputValidator?.addEntry(differenceEntry)
        }
        quantityInputValidator = AttributeListBinding(requireActivity())
        quantityInputValidator!!.dependency = SharedPrefs(requireActivity())
        val hostActivity = requireActivity()
        val quantityEntry = Entry(inputQuantityField)
        quantityEntry.addValidator(InputValidator(hostActivity, 3))
        quantityInputValidator?.addEntry(quantityEntry)

        // 初期フォーカスを設定する。
        if (!isStocktake) {
            // With the difference feature, the saved preference, true by default, decides whether
            // the difference or the quantity field starts focused. Stocktake mode sets its focus
            // further down.
            if (canChangeByDifference) {
                val isDifferenceFocused = AppPreferences.getUiPreferences(requireActivity()).getBoolean(
                    SP_KEY_IS_DIFFERENCE_FOCUSED_ON_EDIT_QUANTITY_DIALOG, true
                )
                if (isDifferenceFocused) {
                    view.findViewById<View>(R.id.stock_quantity_difference_field).requestFocus()
                } else {
                    inputQuantityField.requestFocus()
                }
            } else {
                inputQuantityField.requestFocus()
            }
        }

        //endregion Prepare Input Validator

        if (isStocktake) {
            val arguments = requireArguments()
            // Stocktake mode prefills the field with ARG_QUANTITY_AFTER when given, otherwise with
            // the current quantity, which is zero for a non-stocked item.
            val quantityAfter = arguments.getSerializable(ARG_QUANTITY_AFTER) as BigDecimal?
            if (quantityAfter != null) {
                view.findViewById<EditText>(R.id.stock_quantity_field).setText(AppUtils.formatCurrency(quantityAfter))
            } else {
                view.findViewById<EditText>(R.id.stock_quantity_field).setText(AppUtils.formatCurrency(stockQuantity))
            }
            // The info line shows either the unchecked text or the last-stocktake label followed
            // by the formatted check time.
            val lastCheckedAt = if (stock.checkedAt == null) {
                getString(R.string.unchecked)
            } else {
                val lastCheckedAtLabel = getString(R.string.last_stocktake_at)
                val checkedAt = stock.checkedAt ?: throw IllegalStateException("Stock unexpectedly becomes null here.")
                lastCheckedAtLabel + AppUtils.formatDateTime(checkedAt)
            }
            view.findViewById<TextView>(R.id.stocktake_info).text = lastCheckedAt
            view.findViewById<View>(R.id.stock_quantity_field).requestFocus()
        }

        // Handler() binds to the current thread's looper, so the task runs only after onCreateView
        // has returned.
        Handler().post(TaskRunnable(this, 1))
        return view
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.stock_quantity_update_button -> {
                val validator = quantityInputValidator
                // Both conditions must hold; when the difference feature is off, only the quantity
                // validator is consulted.
                if (validator?.focusFirstField() == true &&
                    (!canChangeByDifference || differenceInputValidator?.focusFirstField() == true)
                ) {
                    val quantityToEnter = requireView().findViewById<EditText>(R.id.stock_quantity_field).text.toString()
                    // An empty quantity skips saving but still stores the preferences and
                    // dismisses the dialog.
                    if (!TextUtils.isEmpty(quantityToEnter)) {
                        stock.setQuantity(quantityToEnter)
                        // The operation is built from mQuantityBefore, read after setQuantity has
                        // run, together with the entered text.
                        val before = stock.mQuantityBefore
                        val operator = InventoryTransactionOperation.initForInventoriesUpdateRelative(before, quantityToEnter)
                        stock.saveWithInventoryTransaction(requireActivity(), operator, "")
                        Toast.makeText(requireActivity(), R.string.msg_stock_quantity_updated, Toast.LENGTH_SHORT).show()
                    }

                    // 表示設定を保持しておく。
                    AppPreferences.getUiPreferences(requireActivity()).edit()
                        .putBoolean(SP_KEY_IS_INCREASE_ON_EDIT_QUANTITY_DIALOG, isIncreasing)
                        .apply()
                    // The focus preference changes only if one of the two fields holds focus;
                    // otherwise the earlier value stays.
                    if (requireView().findViewById<View>(R.id.stock_quantity_difference_field).isFocused) {
                        AppPreferences.getUiPreferences(requireActivity()).edit()
                            .putBoolean(SP_KEY_IS_DIFFERENCE_FOCUSED_ON_EDIT_QUANTITY_DIALOG, true)
                            .apply()
                    } else if (requireView().findViewById<View>(R.id.stock_quantity_field).isFocused) {
                        AppPreferences.getUiPreferences(requireActivity()).edit()
                            .putBoolean(SP_KEY_IS_DIFFERENCE_FOCUSED_ON_EDIT_QUANTITY_DIALOG, false)
                            .apply()
                    }

                    dismiss()
                }
                // Logged on every press, even when validation failed and the dialog stays open.
                logAction("数量変更")
            }
            R.id.stock_quantity_close_button -> {
                dismiss()
                logAction("閉じる")
            }
            R.id.stock_quantity_difference_adapt_button -> {
                // トグル
                isIncreasing = !isIncreasing
                // The quantity is recomputed with the new sign. For example, shown 10 and
                // difference 3 go from 13 to 7 when switching to decrease.
                updateIncreaseButton(requireView())
                applyDifference(requireView())
                updateSignImage(requireView())
            }
            R.id.stock_quantity_confirm_button -> {
                val validator = quantityInputValidator
                // Only the quantity validator applies here, since the difference controls are
                // never shown in stocktake mode.
                if (validator?.focusFirstField() == true) {
                    val quantityToEnter = requireView().findViewById<EditText>(R.id.stock_quantity_field).text.toString()
                    if (!TextUtils.isEmpty(quantityToEnter)) {
                        stock.setQuantity(quantityToEnter)
                    }

                    // An empty field leaves the quantity as it was, and the stocktake is still
                    // recorded with it.
                    stock.stocktakeWithSave(requireActivity(), false)
                    Toast.makeText(requireActivity(), R.string.msg_stocked, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                logAction("棚卸")
            }
            R.id.stock_quantity_view_stock_detail_button -> {
                // The dialog is dismissed first. The host must be a CodeScannerActivity, or the
                // cast throws; it is finished with RESULT_OK and the stock under the key "stock".
                dismiss()
                val selectedStock = stock
                val listener = listener
                if (listener != null) {
                    // 選択された在庫をスキャン画面の結果として返す。
                    val activity = listener as CodeScannerActivity
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("stock", selectedStock)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                logAction("物品詳細")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The validators wrap this view's fields, so they are dropped with the view and rebuilt in
        // the next onCreateView.
        quantityInputValidator = null
        differenceInputValidator = null
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host references set in onAttach, so the detached fragment keeps no activity.
        listener = null
        if (optionalListener != null) {
            optionalListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts an incremental sync each time the dialog resumes, including when it is first
        // shown.
        SyncScheduler.runSyncMode(requireContext(), SyncMode.INCREMENTAL)
    }

    /**
     * Writes the keys that onCreate reads back after recreation. The flags go in as Serializable
     * because they are read with getSerializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragmentData = Bundle()
        fragmentData.putSerializable(KEY_STOCK, stock)
        fragmentData.putSerializable(KEY_IS_INCREASING, isIncreasing)
        fragmentData.putSerializable(KEY_CAN_CHANGE_QUANTITY_BY_DIFFERENCE, canChangeByDifference)
        fragmentData.putSerializable(KEY_IS_STOCKTAKE_DIALOG, isStocktake)
        outState.putBundle(SAVED_FRAGMENT_STATE, fragmentData)
    }

    companion object {
        /**
         * Compared with compareTo results in updateDifferenceIndicator.
         */
        private const val ZERO_VALUE = 0

        /**
         * ARG_STOCK must hold a Stock or onCreate throws. ARG_STOCKTAKE works by presence alone,
         * and ARG_QUANTITY_AFTER is an optional BigDecimal read only in stocktake mode.
         */
        const val ARG_STOCK = "ARG_STOCK"
        const val ARG_STOCKTAKE = "ARG_STOCKTAKE"
        const val ARG_QUANTITY_AFTER = "ARG_QUANTITY_AFTER"

        /**
         * Keys in the UI preferences for the last direction and for whether the difference field
         * gets the first focus.
         */
        private const val SP_KEY_IS_INCREASE_ON_EDIT_QUANTITY_DIALOG = "SP_KEY_IS_INCREASE_ON_EDIT_QUANTITY_DIALOG"
        private const val SP_KEY_IS_DIFFERENCE_FOCUSED_ON_EDIT_QUANTITY_DIALOG = "SP_KEY_IS_DIFFERENCE_FOCUSED_ON_EDIT_QUANTITY_DIALOG"

        /**
         * Key of the nested bundle in the saved state, followed by the keys used inside it.
         */
        private const val SAVED_FRAGMENT_STATE = "SAVED_FRAGMENT_STATE"
        private const val KEY_STOCK = "STOCK"
        private const val KEY_IS_INCREASING = "IS_INCREASING"
        private const val KEY_CAN_CHANGE_QUANTITY_BY_DIFFERENCE = "CAN_CHANGE_QUANTITY_BY_DIFFERENCE"
        private const val KEY_IS_STOCKTAKE_DIALOG = "IS_STOCKTAKE_DIALOG"
    }

}
