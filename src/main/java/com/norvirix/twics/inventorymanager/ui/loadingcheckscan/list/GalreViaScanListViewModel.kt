package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import app.ui.BaseViewModel
import purchase.PurchaseItemPresenter as GalreViaScanListItem

/**
 * 積み込みチェック物品一覧画面のViewModel
 */
class GalreViaScanListViewModel : purchase.PurchaseItemViewState(), LifecycleObserver {

    /**
     * 受領情報
     */
    lateinit var purchase: Purchase

    /**
     * 積み込み済みリスト
     */
    val scannedQuantities: MutableLiveData<HashMap<Int?, String?>> = quantities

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
                if (defPurchaseItem.isPurchased()) {
                    continue
                }
                // The stock lookup runs only when a JAN code exists; otherwise the list item gets
                // a null stock.
                val stockItem = if (defPurchaseItem.commonId != null) Stock.get(
                    context,
                    defPurchaseItem.commonId
                ) else null
                // Each row starts from the purchase quantity, not from any scanned amount.
                resultList.add(GalreViaScanListItem(defPurchaseItem, stockItem, defPurchaseItem.quantity))
            }
        }
        purchaseItems.setValue(resultList)
    }

    /** The entered quantities by purchase item id (the list screen's name for [scannedQuantities]). */
    @Suppress("UNCHECKED_CAST")
    val scannedLoadingQuantityMap get() = scannedQuantities as MutableLiveData<HashMap<Int, String?>>

    /** The rows the list screen observes. */
    val scanResults get() = purchaseItems

    /** Builds the rows of the purchase's items not yet purchased ([loadItems]). */
    fun load(context: Context) = loadItems(context)

    /** Rebuilds the rows after a row's quantity was cleared ([loadItems]). */
    override fun buildScanItems(context: Context) = loadItems(context)
}
