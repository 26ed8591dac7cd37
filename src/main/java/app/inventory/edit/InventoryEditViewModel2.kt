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
     * filter form): its first to fourth rows are the four date inputs that the screen's date picker
     * fills (firstInput to fourthInput), then number, memo, customer, stock name, the note (created
     * by), and whether the purchase labels are used.
     */
    @JvmField
    val firstText = firstDate
    @JvmField
    val secondText = secondDate
    @JvmField
    val thirdText = thirdDate
    @JvmField
    val fourthText = fourthDate
    @JvmField
    val fifthText = documentNumber
    @JvmField
    val sixthText = reference
    @JvmField
    val seventhText = customerName
    @JvmField
    val eighthText = status
    @JvmField
    val noteText = note
    @JvmField
    val useAlternateLabels = isPurchase
}
