/*
 * Holds the state of the split selection screen: the source purchase or packing slip, the LiveData
 * flags the activity observes, and the unedited originalDataList. getTitleWithSuffix builds a
 * numbered title, and isChanged compares one item with its original by id.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit
import app.ui.BaseViewModel
import inventory.sync.ApiCallHelper
import inventory.sync.CysaVelLoader

class CysaVelAndReceiveSplitSelectViewModel(
    @JvmField val repository: ApiCallHelper,
    @JvmField val settings: CysaVelLoader,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Must be set before isChanged runs, or it throws UninitializedPropertyAccessException.
     */
    lateinit var originalDataList: List<BaseItemSplit>

    @JvmField
    var purchase: Purchase? = null
    @JvmField
    var packingSlip: PackingSlip? = null
    /**
     * Starts as null; getTitleWithSuffix treats null like false and uses the packing slip number.
     */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()
    @JvmField
    val hasUnsavedChanges = MutableLiveData(false)
    @JvmField
    val selectedItems = MutableLiveData<List<BaseItemSplit>>()
    @JvmField
    val itemList = MutableLiveData<BaseItemSplit>()
    @JvmField
    val hasVariantEnabledItem = MutableLiveData(false)
    @JvmField
    val isDialogShown = MutableLiveData(false)

    /**
     * Example: with isFirstIndex false, the formatted number is followed by "-2". When the chosen
     * document is null, null is passed to format.
     */
    fun getTitleWithSuffix(context: Context, isFirstIndex: Boolean): String {
        val title = if (isLoading.value == true) context.getString(R.string.format_purchase_num).format(purchase?.num) else context.getString(R.string.format_packing_slip_num).format(packingSlip?.num)
        return "$title${if (isFirstIndex) "-1" else "-2"}"
    }

    /**
     * A non-editable item always counts as changed; otherwise a different formatted estimated date
     * or status does. If no original has the same id, each comparison is against null, so the item
     * counts as changed unless both of its values are null.
     */
    fun isChanged(itemSplit: BaseItemSplit): Boolean {
        val originalItem = originalDataList.firstOrNull { it.id == itemSplit.id }
        return !itemSplit.isEditable() ||
                itemSplit.getFormattedEstimatedDate() != originalItem?.getFormattedEstimatedDate() ||
                itemSplit.status != originalItem?.status
    }
}
