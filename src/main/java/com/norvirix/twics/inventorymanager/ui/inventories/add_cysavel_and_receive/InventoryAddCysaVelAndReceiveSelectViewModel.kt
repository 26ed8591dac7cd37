/*
 * View model used by the scan and list screens, each of which gets its own instance. It holds the
 * purchase, packing slip and isLoading flag taken from intent extras. isLoading decides which
 * document's item commonIds count as already scanned. Those ids feed both the scan screen's
 * duplicate check and the list query, and together with isScanMode they choose the title used for
 * tracking.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import app.inventory.dao.AttributeListBinding
import app.inventory.search.TextCondition
import app.wrappers.TaggedDelegate
import inventory.sync.ContentQuery
import searchcallbacks.SearchCallbackHolder
import app.scan.ScanMethod
import app.inventory.search.SearchQuery
import javax.inject.Inject

class InventoryAddCysaVelAndReceiveSelectViewModel @Inject constructor(
    dao: AttributeListBinding
) : InventoryListViewModel(dao) {
    @JvmField
    var purchase: Purchase? = null
    @JvmField
    var packingSlip: PackingSlip? = null
    @JvmField
    var isLoading: Boolean = false
    /**
     * Set true only by the scan screen, where it affects nothing but getScreenTitle.
     */
    var isScanMode: Boolean = false

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    /** The title LiveData as the scan screen's footer tap writes it (its TRUE is the re-open-the-list signal the title observer acts on). */
    @Suppress("UNCHECKED_CAST")
    fun getMutableTitle(): MutableLiveData<Any?> = mutableTitle as MutableLiveData<Any?>
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage
    val mutableSelectedStock: MutableLiveData<Stock?> = MutableLiveData()
    /**
     * Starts as CAMERA; the scan screen overwrites it in onCreate and compares it with the
     * preference in onResume.
     */
    val mutableScannerKind: MutableLiveData<ScanMethod> = MutableLiveData(ScanMethod.CAMERA)
    @JvmField
    val mutableIsExternalScanner: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val mutableIsBht: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val mutableIsCamera: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val mutableDisplayState = MutableLiveData<Any>()
    val mutableProgress = MutableLiveData(false)

    /**
     * Example: with isLoading true and purchase items whose commonIds are A, null and B, the
     * result is [A, B]. A null purchase or null item list gives an empty list, and packingSlip is
     * ignored while isLoading is true.
     */
    fun getScannedCommonIds(): List<String> {
        return if (isLoading) {
            purchase?.purchaseItems?.mapNotNull { it.commonId } ?: emptyList()
        }
        else {
            packingSlip?.packingSlipItems?.mapNotNull { it.commonId } ?: emptyList()
        }
    }

    /**
     * Adds the category filter's text condition, if any, to the result of query.copy() rather than
     * to query itself, then runs the list query with the scanned commonIds and a callback holder
     * bound to this view model and context.
     */
    override fun executeQuery(context: Context, query: SearchQuery) {
        val basicQuery = query.copy()
        // テキスト条件
        (categoryFilter.value as TextCondition?)?.let { basicQuery.add(it) }
        val scannedCommonIds = getScannedCommonIds()
        ContentQuery.queryWithList(context, basicQuery, scannedCommonIds, SearchCallbackHolder(this, context, basicQuery, TaggedDelegate(this, 26)))
    }

    /**
     * Yields four titles: the first part is chosen by isLoading and the second by isScanMode; for
     * example, isLoading false with isScanMode true gives the second prefix followed by the scan
     * suffix.
     */
    fun getScreenTitle() : String {
        return (if (isLoading) "入庫" else "出庫") + (if (isScanMode) "スキャン画面" else "リスト画面")
    }

    // The names the select screen uses.

    /** The category filter of the list (a change searches again). */
    val filterLiveData get() = categoryFilter

    /** The list's title. */
    val listTitle get() = title

    /** Searches the stocks not yet on the purchase or packing slip with [query]. */
    fun searchItems(context: Context, query: SearchQuery) = search(context, query)
}
