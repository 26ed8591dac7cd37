/*
 * Holds the state of the loading check scan screen: scan mode, torch, sound, vibration, quantities
 * and completion flags as observable values. initialize must run first, because it sets the
 * lateinit purchase that containsJanCode reads and the lateinit map of scanned quantities. Calling
 * containsJanCode before initialize throws UninitializedPropertyAccessException. containsJanCode
 * then tells whether a scanned JAN code belongs to any item of that purchase.
 */
package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.PurchaseItem
import com.norvirix.twics.inventorymanager.model.Stock
import hd.BaseViewModel
import yc.StockRepository
import java.math.BigDecimal
import java.util.AbstractMap
import java.util.HashMap

/**
 * 積み込みチェックのViewModel
 */
class GalreViaScanViewModel : BaseViewModel(), s_2 {

    /**
     * 受領情報
     */
    lateinit var purchase: Purchase

    /**
     * 商品のバーコード情報
     */
    val scannedItem = a0_2<Stock?>()

    /**
     * 商品のバーコード情報
     */
    val scannedPurchaseItem = a0_2<PurchaseItem?>()

    /**
     * バーコードの読み取りモード
     */
    val scanMode = a0_2<StockRepository.ScanMode>(StockRepository.ScanMode.CAMERA)

    /**
     * 読み取り中か
     */
    val isScanning = a0_2<Boolean>(false)

    /**
     * カメラのライトON/OFFフラグ
     */
    val isTorchOn = a0_2<Boolean>(false)

    /**
     * 数量表示ラベルリスト
     */
    val quantityLabels = a0_2<List<AbstractMap.SimpleEntry<String?, String?>>>(emptyList())

    /**
     * 購入数合計
     */
    val totalQuantity = a0_2<BigDecimal?>()

    /**
     * 読み取り済み数量
     */
    val scannedQuantity = a0_2<BigDecimal?>()

    /**
     * 読み取り済み数量
     */
    val scannedCount = a0_2<Int?>(0)

    /**
     * カメラが有効か
     */
    val isCameraEnabled = a0_2<Boolean>(false)

    /**
     * 手入力が有効か
     */
    val isManualInputEnabled = a0_2<Boolean>(false)

    /**
     * 次へボタンが有効化
     */
    val isCompleted = a0_2<Boolean>()

    /**
     * 処理が完了しているか
     */
    val isConfirmed = a0_2<Boolean>()

    /**
     * 読み取り時の音が有効か
     */
    val isSoundEnabled = a0_2<Boolean>(false)

    /**
     * 読み取り時の振動が有効か
     */
    val isVibrationEnabled = a0_2<Boolean>(false)

    /**
     * ローディング中か
     */
    val isLoading = a0_2<Boolean>(false)

    /**
     * 読み取った商品が表示されているか
     */
    val isVisible = a0_2<Boolean>(false)

    /**
     * 読み取り済み数量Map
     */
    lateinit var scannedLoadingQuantityMap: HashMap<Int?, BigDecimal?>

    /**
     * 初期化
     *
     * @param context              コンテキスト
     * @param purchase             受領情報
     * @param quantityMapFromRepos 読み取り済み数量
     */
    fun initialize(
        context: Context,
        purchase: Purchase,
        quantityMapFromRepos: HashMap<Int?, BigDecimal?>
    ) {
        this.purchase = purchase

        // The caller's map object itself is kept, not a copy, so entries added through either
        // reference are seen through both.
        this.scannedLoadingQuantityMap = quantityMapFromRepos
        // The count passed on is the number of map entries, for example 3 for entries under keys
        // 1, 2 and 5. A null key counts as one entry too.
        this.scannedCount.k(quantityMapFromRepos.size)
    }

    /**
     * リストに含まれる物品か
     *
     * @param janCode バーコードのJANコード
     * @return 含まれるか
     */
    fun containsJanCode(janCode: String?): Boolean {
        val purchaseItemList = purchase.getPurchaseItems()
        purchaseItemList?.let {
            for (defPurchaseItem in purchaseItemList) {
                // TextUtils.equals treats two nulls as equal, so a null janCode matches an item
                // whose JAN code is null. The first match returns at once.
                if (TextUtils.equals(defPurchaseItem.getJanCode(), janCode)) {
                    return true
                }
            }
        }

        // Reached when the item list is null, is empty or has no match.
        return false
    }

}
