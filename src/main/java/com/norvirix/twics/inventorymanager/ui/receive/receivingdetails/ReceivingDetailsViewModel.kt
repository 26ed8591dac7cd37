package com.norvirix.twics.inventorymanager.ui.receive.receivingdetails

import app.purchase.requestFetchPurchase
import app.binding.AccountManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import barcode.DefaultBarcodeParser
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseItem
import com.norvirix.twics.inventorymanager.model.PurchaseStatus
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.UnitSnapshot
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import formatting.DateUtil
import inventory.sync.DatabaseRepository
import inventory.sync.PurchaseLoader
import java.math.BigDecimal
import java.util.Date

/**
 * 入荷詳細
 */
class ReceivingDetailsViewModel(
    @JvmField val repository: DefaultBarcodeParser,
    val dataSource: AccountManager,
    val preferences: DatabaseRepository
) : BaseViewModel(), LifecycleObserver {

    // region property
    /** 修正編集可能か */
    @JvmField
    val isEditable = MutableLiveData(true)

    /** 編集されたか */
    @JvmField
    val isDirty = MutableLiveData(false)

    /** イベント */
    @JvmField
    val events = MutableLiveData<Any>()

    /** TOAST */
    @JvmField
    val toastMessage = MutableLiveData<Any>()

    /** 画面遷移イベント */
    @JvmField
    val navigationEvent = MutableLiveData<Any>()

    /** 保存ボタン有効か */
    @JvmField
    val isSaveEnabled = MutableLiveData(false)

    @JvmField
    val isTotalAmountVisible = MutableLiveData<Int>()

    @JvmField
    val isFilterHidden = MutableLiveData<Int>()

    /** 選択された明細 */
    @JvmField
    val selectedItem = MutableLiveData<PurchaseItem>()

    @JvmField
    val isBusy = MutableLiveData(false)

    /** 画面表示されたかどうか */
    @JvmField
    var isLoaded = false

    /** 単価を非表示にするか */
    @JvmField
    val isPriceHidden = UserHiddenAttribute.isPurchaseUnitPriceHidden()

    /** 対象取引 */
    lateinit var purchase: Purchase

    /** 初回表示時の取引 */
    lateinit var originalPurchase: Purchase

    @JvmField
    val subscriber = PurchaseLoader(subscriptions, 2)

    // The action menu request: the base screen's bottom bar tap sets BaseViewModel.notice, so the
    // request is that LiveData (observed as errors, handler kind 6).
    @Suppress("UNCHECKED_CAST")
    private val _state = notice as MutableLiveData<Any>
    val state = _state

    private val _message = MutableLiveData<Any>()
    val message = _message

    // The names the details screen observes: the action menu request (handler kind 6), the
    // loading state shown by the progress bar (kind 8) and the purchase order PDF made for
    // sharing (kind 0).
    /** The purchase order PDF made for sharing (the Java PDF step's name of message; the same LiveData). */
    @JvmField
    val updatedItems: MutableLiveData<Any> = _message

    val errors get() = state
    val customerEventsView get() = busy

    /** The loading flag under the name the Java effect runner clears it by (the same LiveData as busy). */
    @JvmField
    val customerEvents = busy
    val updatedItemsView get() = message
    // endregion

    // region fetch
    /** 取引の詳細を取得する */
    fun fetchPurchaseDetail(context: Context) {
        // If checkReady fails, nothing is fetched and the busy flag is not set.
        if (!checkReady()) return

        busy.postValue(true)
        subscriber.requestFetchPurchase(purchase.id) { result, _ ->
            // 単品入荷の詳細を表示
            result?.let { loadPurchase(it, context) }
            // The rows are bound again to the fetched purchase's lines (the screen's events observer).
            if (result != null) events.setValue(true)

            // Busy is cleared even when the result is null, so a failed fetch does not leave the
            // screen blocked.
            busy.postValue(false)
        }
    }
    // endregion

    // region Function

    /**
     * 取引(purchase)を設定する
     */
    fun loadPurchase(purchase: Purchase, context: Context?) {
        // With a null context no items are converted and the purchase is stored as given.
        context?.let {
            // 数量自動変換が使用されている場合、画面には変換後の数量を優先的に表示する
            purchase.purchaseItems?.forEach { purchaseItem ->
                // 変換情報の取得
                val commonId = purchaseItem.commonId ?: return@forEach

                val stock = Stock.get(context, commonId)

                if (stock?.isAutoConversionUnitEnabled == true) {

                    // An existing snapshot wins: the quantity is shown in its box unit. Without
                    // one, a snapshot is built from the stock's conversion settings and the
                    // quantity is left unchanged.
                    if (purchaseItem.unitSnapshot != null) {
                        purchaseItem.selectedUnit = purchaseItem.unitSnapshot?.boxName
                        purchaseItem.quantity = purchaseItem.unitSnapshot?.convertQuantityToSummary(purchaseItem.quantity)
                    } else {
                        val convertedUnit = purchaseItem.unit ?: ""
                        val convertedUnitName = stock.quantityAutoConversionByUnitName ?: ""
                        // A missing factor falls back to zero, and a missing name or unit falls
                        // back to an empty string.
                        val convertedQuantity = stock.quantityAutoConversionByUnitFactor ?: BigDecimal.ZERO
                        purchaseItem.apply {
                            selectedUnit = unit
                            unitSnapshot = UnitSnapshot(convertedUnit, convertedUnitName, convertedQuantity)
                        }
                    }

                }
            }
        }

        this.purchase = purchase
        // The copy is the baseline for isDirty; it is taken after the unit conversion above, so
        // converted quantities alone never count as an edit.
        this.originalPurchase = purchase.deepCopy()
        // Editing is allowed only while the transaction status differs from PURCHASED.
        isEditable.setValue(originalPurchase.status != PurchaseStatus.PURCHASED.value)
        isDirty.setValue(false)
    }

    /**
     * 項目を更新
     */
    fun updatePurchaseItem(item: PurchaseItem) {
        // indexOf matches by equals, so an item that no longer equals its list entry is ignored.
        val position = purchase.purchaseItems?.indexOf(item) ?: -1
        val found = position > -1
        if (!found) return

        // ステータスを書き換える
        purchase.purchaseItems?.get(position)?.status = item.status

        // 購入日を更新する
        val purchaseItem = originalPurchase.findPurchaseItemById(item.id)

        // The purchase date is stamped only when the item turns purchased in this session, meaning
        // it was not purchased or did not exist in the original, and only if it has no date yet.
        if (item.isPurchased() && (purchaseItem == null || !purchaseItem.isPurchased())) {
            if (purchase.purchaseItems?.get(position)?.purchaseDate == null)
                purchase.purchaseItems?.get(position)?.purchaseDate = DateUtil.format(Date())
        }

        // Dirty means differing from the first-loaded copy, so undoing a change clears the flag
        // again.
        isDirty.setValue(purchase != originalPurchase)
    }

    /**
     * 新たに受領済みになった項目が存在するか
     */
    fun hasNewlyPurchasedItems() = purchase.purchaseItems
        ?.filter { it.isPurchased() }
        ?.run {
            // Only items that exist in the original and were not purchased there count, so newly
            // added items never count here.
            if (isEmpty()) return@run false
            val purchaseItems = originalPurchase.purchaseItems
            any { purchasedItem ->
                purchaseItems?.find { it.id == purchasedItem.id && !it.isPurchased() } != null
            }
        } ?: false

    /** 取引先を更新する */
    fun updateCustomer(customerName: String?, customerId: Int?) {
        // Null arguments leave the current values untouched, so neither field can be cleared
        // through this method.
        customerName?.let { purchase.customerName = it }
        customerId?.let { purchase.customerId = it }
        this.isDirty.setValue(purchase != originalPurchase)
    }

    /** numを更新する */
    fun updateNum(num: String?) {
        purchase.num = num
        this.isDirty.setValue(purchase != originalPurchase)
    }

    /** etcを更新する */
    fun updateEtc(etc: String?) {
        purchase.etc = etc ?: ""
        this.isDirty.setValue(purchase != originalPurchase)
    }

    /** メモを更新する */
    fun updateMemo(memo: String?) {
        purchase.memo = memo ?: ""
        this.isDirty.setValue(purchase != originalPurchase)
    }

    // endregion

    /** Raised while the purchase PDF for sharing is being made (ReceivingActionMenuHandler). */
    @JvmField
    val isPdfGenerating = MutableLiveData(false)

    companion object {
        /** The purchase as sent to the scan and split screens (quantities auto-converted). */
        @JvmStatic
        fun preparePurchase(purchase: Purchase, context: Context): Purchase =
            copyWithAutoConvertedQuantities(purchase, context)


        /**
         * 数量自動変換を考慮したPurchaseをコピーする
         * @param purchase 取引
         * @param context Context
         * @return Copied Purchase
         */
        fun copyWithAutoConvertedQuantities(purchase: Purchase, context: Context): Purchase {
            // コピーを作成
            val purchaseCopied = purchase.deepCopy()

            // Only the copy is changed; the purchase passed in keeps its quantities.
            purchaseCopied.purchaseItems?.forEach { purchaseItem ->
                // 変換情報の取得
                val commonId = purchaseItem.commonId ?: return@forEach

                val stock = Stock.get(context, commonId)

                if (stock?.isAutoConversionUnitEnabled == true) {
                    // 要約数量に変換
                    purchaseItem.quantity = purchaseItem.getIfNeededQuantityBySummary()
                }
            }
            return purchaseCopied
        }
    }
}
