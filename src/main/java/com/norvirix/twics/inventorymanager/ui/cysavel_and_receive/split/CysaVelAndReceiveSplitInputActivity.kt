/*
 * Lets the user divide one item line into a second line with its own quantity, date and status.
 * onCreate reads a BaseItemSplit parcel and the "is_loading" flag from the intent, fills the
 * second-line defaults, pushes display text into the CysaVelSplitViewModel LiveData fields and
 * saves a deep copy as originalItemSplit before any user edit. The body of onCreate uses binding
 * and viewModel right after super.onCreate, so inflateBinding and onBindingReady must already have
 * run by then. Clicks, the two status popups and the quantity watcher feed callback objects that
 * take this activity. confirmExit closes the screen, asking first when dirty is true.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split

import app.dialog.ScreenCallbacks
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import clicks.bindClick
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus
import com.norvirix.twics.inventorymanager.model.PurchaseStatus
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit
import app.callbacks.FieldTextWatcher
import livedata.observeNotNull
import androidx.core.content.IntentCompat
import app.databinding.FormBinding2
import app.dialog.ClearableDatePickerDialog
import dialog.ConfirmDialogBuilder
import app.ui.callbacks.DateSetListener
import app.ui.callbacks.PopupShowHandler
import app.binding.ViewActionClickListener
import app.ui.BaseStocktakeActivity
import splitui.DateClearCallback
import app.cysavel.split.CysaVelSplitViewModel
import app.cysavel.split.SplitInputCallback
import app.cysavel.split.SplitStatusItemClickListener
import app.billing.StockDetailViewModel
import util.parse
import util.showOn
import java.math.BigDecimal
import java.util.Calendar

/**
 * Every use of viewModel here casts it to CysaVelSplitViewModel, which holds only because
 * onBindingReady creates that type; creating any other type there would throw ClassCastException
 * at the first cast in onCreate.
 */
class CysaVelAndReceiveSplitInputActivity :
    BaseStocktakeActivity() {

    /**
     * Set in inflateBinding; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding2

    /**
     * バインディングの初期化
     */
    override fun inflateBinding() {
        // The base inflation has to come first because the form is attached inside
        // baseBinding.contentContainer, which is cast to FrameLayout.
        super.inflateBinding()
        // Passing true as attachToRoot adds the form view into that container at once, so no
        // separate addView call is needed.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.packing_slips_and_receive_split_input_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    /**
     * ViewModelの初期化
     */
    override fun onBindingReady() {
        // ViewModelの作成
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CysaVelSplitViewModel::class.java]
    }

    /**
     * onCreate()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ライフサイクルを持つインスタンスをバインディングに対して設定
        binding.lifecycleOwner = this

        // バインディングとViewModelの接続
        binding.viewModel = viewModel as CysaVelSplitViewModel

        // 戻るボタンのコールバック
        onBackPressedDispatcher.addCallback(onBackPressed = SplitInputCallback(this, 1))

        // ------------------------------------------------------------------------------------
        // 初期化
        // ------------------------------------------------------------------------------------

        val itemSplit: BaseItemSplit =
            IntentCompat.getParcelableExtra(intent, "item_split", BaseItemSplit::class.java)!! as BaseItemSplit
        // A missing extra counts as false, which later selects the PackingSlipStatus choices and
        // the outbound log text.
        val isInbound = intent.getBooleanExtra("is_loading", false)

        (viewModel as CysaVelSplitViewModel).inbound.value = isInbound
        (viewModel as CysaVelSplitViewModel).itemSplit = itemSplit
        // An editable split always starts with a second quantity of 0, replacing any value carried
        // in the parcel. These defaults are applied before the display texts and the deep copy are
        // taken, so the saved original already contains them and they do not count as edits.
        if (itemSplit.isEditable()) {
            itemSplit.quantity2 = BigDecimal(0)
        }
        // An empty second date or status is seeded from the first, so the second line starts as a
        // copy; for example, status2 null and status X gives X for both.
        if (itemSplit.estimatedDate2 == null) {
            itemSplit.estimatedDate2 = itemSplit.estimatedDate
        }
        if (itemSplit.status2 == null) {
            itemSplit.status2 = itemSplit.status
        }
        (viewModel as CysaVelSplitViewModel).quantityText.value = itemSplit.getQuantityText()
        (viewModel as CysaVelSplitViewModel).lotText.value = itemSplit.getQuantity2Text()
        (viewModel as CysaVelSplitViewModel).expiryText.value = itemSplit.getStatusText(this)
        (viewModel as CysaVelSplitViewModel).serialText.value = itemSplit.getStatus2Text(this)
        (viewModel as CysaVelSplitViewModel).date1Text.value = itemSplit.getFormattedDate()
        (viewModel as CysaVelSplitViewModel).memo1Text.value = itemSplit.getFormattedDate2()
        (viewModel as CysaVelSplitViewModel).flag1Value.value = itemSplit.getFormattedEstimatedDate()
        (viewModel as CysaVelSplitViewModel).flag2Value.value = itemSplit.getFormattedEstimatedDate2()
        (viewModel as CysaVelSplitViewModel).originalItemSplit = itemSplit.deepCopy()

        // 商品から在庫情報を取得し、入力ヘルパーに与える
        if (itemSplit.commonId != null) {
            // No input helper is set when the item has no commonId or no stock is found;
            // (viewModel as CysaVelSplitViewModel).inputHelper keeps its prior value.
            val stock = Stock.get(this, itemSplit.commonId)
            if (stock != null) {
                val detailViewModel = StockDetailViewModel()
                (viewModel as CysaVelSplitViewModel).inputHelper = detailViewModel
                detailViewModel.loadStock(this, stock)
            }
        }
        (viewModel as CysaVelSplitViewModel).dirty.value = false

        // 数量の合計を計算しておく
        var amount: BigDecimal? = itemSplit.quantity
        // amount is quantity plus quantity2 only when both are present; otherwise it stays
        // quantity, which may itself be null. Example: an editable split with quantity 12 has had
        // quantity2 reset to 0 above, so amount is 12.
        val quantity2 = itemSplit.quantity2
        if (amount != null && quantity2 != null) {
            amount = amount + quantity2
        }
        (viewModel as CysaVelSplitViewModel).amount = amount

        (viewModel as CysaVelSplitViewModel).itemNameText.value = intent.getStringExtra("branchNumber1")
        (viewModel as CysaVelSplitViewModel).locationText.value = intent.getStringExtra("branchNumber2")

        // ------------------------------------------------------------------------------------
        // イベント
        // ------------------------------------------------------------------------------------

        // ツールバー
        binding.toolbar.setNavigationOnClickListener(ViewActionClickListener(this, 29))

        // 日付 1
        binding.date1Picker.bindClick(SplitInputCallback(this, 3))

        // 日付 2
        binding.date2Picker.bindClick(SplitInputCallback(this, 5))

        // メモ
        binding.memoButton.bindClick(SplitInputCallback(this, 7))

        // シリアルボタンのクリック処理
        binding.serialButton.bindClick(SplitInputCallback(this, 9))

        // フラグボタンのクリック処理
        binding.flagButton.bindClick(SplitInputCallback(this, 10))

        // 入庫・出庫の場合によって選択肢を変える
        val constants: List<String>
        // constants and statusNames come from the same ordered status list, so position i in a
        // popup matches constants[i], and both lists are handed together to each item listener.
        val statusNames: List<String>

        // Only an explicit true picks PurchaseStatus; false or null picks PackingSlipStatus.
        if ((viewModel as CysaVelSplitViewModel).inbound.value == true) {
            val statusInDisplayOrder = PurchaseStatus.getStatusInDisplayOrder()
            constants = statusInDisplayOrder.map { it.value }
            statusNames = statusInDisplayOrder.map { getString(it.displayString) }
        } else {
            val statusInDisplayOrder = PackingSlipStatus.getStatusInDisplayOrder()
            constants = statusInDisplayOrder.map { it.value }
            statusNames = statusInDisplayOrder.map { getString(it.displayString) }
        }
        // One adapter instance backs both popups, so both offer the same choices in the same
        // order.
        val adapter = ArrayAdapter(this, R.layout.packing_slip_spinner_dropdown_item, statusNames)

        // ステータス 1 ドロップダウンメニュー
        val status1Field = ListPopupWindow(this, null, R.attr.listPopupWindowStyle)
        // The popup drops down from the status1Field view and, being modal, holds focus while it
        // is open.
        status1Field.anchorView = binding.status1Field
        status1Field.setAdapter(adapter)
        status1Field.isModal = true
        binding.status1Field.bindClick(PopupShowHandler(status1Field, 5))
        // The two status listeners differ only in the last argument: 0 here and 1 for the second
        // popup.
        status1Field.setOnItemClickListener(
            SplitStatusItemClickListener(constants, this, statusNames, status1Field, 0)
        )

        // ステータス 2 ドロップダウンメニュー
        val status2Field = ListPopupWindow(this, null, R.attr.listPopupWindowStyle)
        status2Field.anchorView = binding.status2Field
        status2Field.setAdapter(adapter)
        status2Field.isModal = true
        binding.status2Field.bindClick(PopupShowHandler(status2Field, 6))
        status2Field.setOnItemClickListener(
            SplitStatusItemClickListener(constants, this, statusNames, status2Field, 1)
        )

        // ------------------------------------------------------------------------------------
        // View
        // ------------------------------------------------------------------------------------

        binding.date1Container.visibility =
            if ((viewModel as CysaVelSplitViewModel).itemSplit.isDate1Enabled) View.VISIBLE else View.GONE
        // GONE removes the container from layout, so a disabled date leaves no blank space; both
        // flags are read from the itemSplit stored above.
        binding.date2Container.visibility =
            if ((viewModel as CysaVelSplitViewModel).itemSplit.isDate2Enabled) View.VISIBLE else View.GONE

        // 入力フィールドにテキスト変更のリスナーを付ける
        binding.quantity2EditText.addTextChangedListener(FieldTextWatcher(this, 4))

        // ViewModel
        (viewModel as CysaVelSplitViewModel).dirty.observeNotNull(this, SplitInputCallback(this, 0))

        // The logged message follows the inbound flag and names either the inbound or the outbound
        // detail screen.
        InventoryManagerApplication.createUITrackingLog(
            if ((viewModel as CysaVelSplitViewModel).inbound.value == true) "入庫詳細「分割内容の入力」画面を表示" else "出庫詳細「分割内容の入力」画面を表示",
            null
        )
    }

    /**
     * 確認ダイアログを表示する
     */
    fun confirmExit() {
        // Only an explicit true counts as unsaved; onCreate sets dirty to false, so leaving right
        // after opening finishes without a dialog.
        if ((viewModel as CysaVelSplitViewModel).dirty.value == true) {
            // finish runs only from onConfirm; the listener defines nothing for the cancel button.
            ConfirmDialogBuilder(1).show(
                supportFragmentManager,
                tag = "CysaVelAndReceiveSplitInputActivity",
                title = getString(R.string.message_confirm_discard),
                negativeText = getString(R.string.common_cancel),
                positiveText = getString(R.string.common_ok),
                listener = object : ScreenCallbacks { override fun onConfirm() { finish() } },
            )
        } else {
            finish()
        }
    }

    companion object {
        /** Touched by the R8-merged app/ui/callbacks/DateSetListener (kinds 3, 4) to load this class first. */
        const val INIT_MARKER = 0

        /**
         * 日付入力のダイアログを表示する
         *
         * @param activity 呼び出し元の Activity
         * @param initialDate 初期日付
         * @param canClear クリア可能かどうか
         * @param onDateSelected 日付選択時のリスナー
         */
        @JvmStatic
        fun showDatePicker(
            activity: CysaVelAndReceiveSplitInputActivity,
            initialDate: String?,
            canClear: Boolean,
            onDateSelected: (String?) -> Unit
        ) {
            // 日付の初期化
            val c = Calendar.getInstance()
            // A null initialDate skips parsing, so the calendar keeps the current date and the
            // dialog opens on today. The pattern expects a date, a literal T, a time with seconds
            // and a numeric zone offset.
            val date = initialDate?.let {
                it.parse("yyyy-MM-dd'T'HH:mm:ssZ")
            }
            if (date != null) {
                c.time = date
            }

            // クリア可能ボタンを持つ DatePickerDialog を表示する
            if (canClear) {
                // Calendar.MONTH is zero-based, the same as the month argument of both dialogs, so
                // March is passed as 2 with no adjustment. Clearing goes through
                // DateClearCallback, which wraps the same onDateSelected.
                ClearableDatePickerDialog(
                    activity,
                    DateSetListener(3, onDateSelected),
                    DateClearCallback(onDateSelected),
                    c[Calendar.YEAR],
                    c[Calendar.MONTH],
                    c[Calendar.DAY_OF_MONTH],
                ).showOn(activity)
            } else {
                // Without canClear, the platform DatePickerDialog is used with the Material
                // MinWidth theme and no clear callback, and DateSetListener gets kind 4 instead of
                // 3.
                DatePickerDialog(
                    activity,
                    android.R.style.Theme_Material_Dialog_MinWidth,
                    DateSetListener(4, onDateSelected),
                    c[Calendar.YEAR],
                    c[Calendar.MONTH],
                    c[Calendar.DAY_OF_MONTH],
                ).showOn(activity)
            }
        }

        const val DEFAULT_FLAG = 0
    }
}
