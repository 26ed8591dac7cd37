package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import app.ui.BaseViewModel
import ae.GalreViaScanListItem

/**
 * 積み込みチェック物品一覧画面のViewModel
 */
class GalreViaScanListViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * 受領情報
     */
    lateinit var purchase: Purchase

    /**
     * 積み込み済みリスト
     */
    val scannedQuantities: MutableLiveData<HashMap<Int?, String?>> = MutableLiveData<HashMap<Int?, String?>>(HashMap())

    /**
     * 購入物品リスト
     */
    val purchaseItems: MutableLiveData<List<GalreViaScanListItem?>?> = MutableLiveData<List<GalreViaScanListItem?>?>()

    /**
     * 読み取った結果を表示
     *
     * @param context コンテキスト
     */
    fun loadItems(context: Context) {
        val resultList = ArrayList<GalreViaScanListItem>()
        val purchaseItemList = purchase.purchaseItems

        // If the purchase has no item list, an empty list is posted instead of leaving the old
        // value.
        purchaseItemList?.let {
            for (defPurchaseItem in purchaseItemList) {
                // Excluded items never appear in the list.
                if (defPurchaseItem.isExcluded()) {
                    continue
                }
                // The stock lookup runs only when a JAN code exists; otherwise the list item gets
                // a null stock.
                val stockItem = if (defPurchaseItem.janCode != null) Stock.findByJanCode(
                    context,
                    defPurchaseItem.janCode
                ) else null
                // Each row starts from the purchase quantity, not from any scanned amount.
                resultList.add(GalreViaScanListItem(defPurchaseItem, stockItem, defPurchaseItem.quantity))
            }
        }
        purchaseItems.setValue(resultList)
    }
}
