package app.inventory.edit

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams

/**
 * 入庫・出庫一覧の絞り込み画面の入力値
 */
class InventoryEditViewModel2 : BaseViewModel(), LifecycleObserver {
    @JvmField
    val isPurchase = MutableLiveData(false)

    @JvmField
    val filterParams = MutableLiveData<PurchaseOrPackingSlipFilterParams?>()

    @JvmField
    val documentNumber = MutableLiveData<String?>()

    @JvmField
    val reference = MutableLiveData<String?>()

    @JvmField
    val customerName = MutableLiveData<String?>()

    @JvmField
    val firstDate = MutableLiveData<String?>()

    @JvmField
    val secondDate = MutableLiveData<String?>()

    @JvmField
    val thirdDate = MutableLiveData<String?>()

    @JvmField
    val fourthDate = MutableLiveData<String?>()

    @JvmField
    val status = MutableLiveData<String?>()

    @JvmField
    val note = MutableLiveData<String?>()

    /*
     * The form binding's names (app/databinding/InventoryEditBinding11, the purchase / packing slip
     * filter form): its eight text rows in the order of the fields above, the note, and whether the
     * purchase labels are used.
     */
    @JvmField
    val firstText = documentNumber
    @JvmField
    val secondText = reference
    @JvmField
    val thirdText = customerName
    @JvmField
    val fourthText = firstDate
    @JvmField
    val fifthText = secondDate
    @JvmField
    val sixthText = thirdDate
    @JvmField
    val seventhText = fourthDate
    @JvmField
    val eighthText = status
    @JvmField
    val noteText = note
    @JvmField
    val useAlternateLabels = isPurchase
}
