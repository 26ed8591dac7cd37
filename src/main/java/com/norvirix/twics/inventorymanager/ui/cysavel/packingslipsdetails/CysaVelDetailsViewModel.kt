/*
 * Holds the packing slip being edited on the details screen next to a deep copy taken when it is
 * set, and reports edits through LiveData fields the screen observes. setPackingSlip must run
 * before any other method, since it fills the lateinit slip, its copy and the loader, and it may
 * convert item quantities to a packaging unit before the copy is taken. The editing methods write
 * into the edited slip and then set isModified by comparing it with the copy, so undoing an edit
 * clears the flag again. save fetches the slip by id on an IO thread, hands the result to a load
 * state on the main thread, and keeps the subscription in the loader's disposables.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails

import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import api.ApiClient
import app.binding.AccountManager
import loadstate.PackingSlipLoadState
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.PackingSlipItem
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.UnitSnapshot
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import inventory.sync.DatabaseRepository
import inventory.sync.CysaVelLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.cysavel.CallbackAdapter
import app.cysavel.PackingSlipLoadLambda
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import formatting.DateUtil
import app.ui.BaseViewModel
import java.math.BigDecimal
import java.util.Date

class CysaVelDetailsViewModel(
    val packingSlipRepository: AccountManager,
    val packingSlipStore: DatabaseRepository
) : BaseViewModel(), LifecycleObserver {
    lateinit var packingSlipInteractor: CysaVelLoader
    @JvmField
    val isEditable = MutableLiveData(true)
    @JvmField
    val isModified = MutableLiveData(false)

    @JvmField
    val isSaving = MutableLiveData<Boolean>()
    @JvmField
    val errorMessage9 = MutableLiveData<Any>()
    @JvmField
    val saveSuccess = MutableLiveData<Boolean>()

    lateinit var packingSlip: PackingSlip
    lateinit var originalPackingSlip: PackingSlip

    @JvmField
    val isSaveEnabled = MutableLiveData(false)
    @JvmField
    val itemUpdated = MutableLiveData<Int>()
    val deliveryDateSet = MutableLiveData<String>()
    @JvmField
    val deliveredDateSet = MutableLiveData<Int>()
    @JvmField
    val customerChanged = MutableLiveData<Boolean>()
    val memoChanged = MutableLiveData<Boolean>()
    @JvmField
    val numChanged = MutableLiveData<PackingSlipItem>()
    @JvmField
    val isDeliveredChanged = MutableLiveData(false)
    /**
     * Set to true to have the screen open the packing slip's action menu (CysaVelDetailsCallbacks
     * kind 6): the base screen's bottom bar tap sets it (BaseViewModel.notice, the same LiveData).
     */
    @Suppress("UNCHECKED_CAST")
    val loading: MutableLiveData<Boolean> = notice as MutableLiveData<Boolean>
    /**
     * Read once when the view model is built; a later change to the user's hidden attributes is
     * not picked up.
     */
    @JvmField
    val isUnitPriceHidden = UserHiddenAttribute.isPackingSlipUnitPriceHidden()

    var isPackingSlipEdited: Boolean = false

    /** Whether the slip has unsaved edits (the menu handlers' name of isModified; the same LiveData). */
    @JvmField
    val isEdited: MutableLiveData<Boolean> = isModified

    /** Whether an item of the slip has variants (sent to the split screen); set by setPackingSlip. */
    @JvmField
    var hasVariantEnabledItem = false

    /** The slip as edited on the screen. */
    fun getEditedPackingSlip(): PackingSlip = packingSlip

    fun updateItem(item: PackingSlipItem) {
        // indexOf matches by equality, so the argument must equal an element of the list; with no
        // list the index is -1 and nothing changes, isModified included.
        val index = packingSlip.packingSlipItems?.indexOf(item) ?: -1
        if (index > -1) {
            val target = packingSlip.packingSlipItems?.get(index)
            // Only the status is copied from the argument onto the listed item.
            target?.status = item.status
            // Looked up by id in the copy, so the delivered flag is compared with its state when
            // the slip was set, not with earlier edits.
            val originalTarget = originalPackingSlip.findPackingSlipItemById(item.id)
            // The date is filled only when the item newly counts as delivered: it has no original,
            // or its original was not delivered. Setting it delivered again after it already was
            // has no effect here.
            if (item.isDelivered && (originalTarget == null || !originalTarget.isDelivered)) {
                // 未発送→発送済みに変更された場合、納品日が未設定ならnowをセット
                val deliveryDate = packingSlip.packingSlipItems?.get(index)?.deliveryDate
                // A delivery date that is already present is kept.
                if (deliveryDate == null) {
                    packingSlip.packingSlipItems?.get(index)?.deliveryDate = DateUtil.format(Date())
                }
            }
            isModified.setValue(packingSlip != originalPackingSlip)
        }
    }

    fun setPackingSlip(packingSlip: PackingSlip, context: Context?) {
        // A null item list gives null, and `== true` turns that into false.
        hasVariantEnabledItem = packingSlip.packingSlipItems?.any { !it.variantsAttributes.isNullOrEmpty() } == true
        // Without a context the stock lookup and the unit conversion below are skipped entirely.
        context?.let {
            packingSlip.packingSlipItems?.forEach { item ->
                item.commonId?.let {
                    val stock = Stock.get(context, item.commonId)
                    if (stock?.isAutoConversionUnitEnabled == true) {
                        // When a snapshot exists, the box unit becomes the selected unit and the
                        // quantity is converted by it. Otherwise a snapshot from the item's unit
                        // to the stock's conversion unit is built, with missing values set to an
                        // empty name or a zero factor, and the quantity is left as it is.
                        if (item.unitSnapshot != null) {
                            // スナップショットの包装単位を選択単位とし、数量を換算する
                            item.selectedUnit = item.unitSnapshot?.boxName
                            item.quantity = item.unitSnapshot?.convertQuantityToSummary(item.quantity)
                        } else {
                            // unitSnapshotがない場合、unitを元単位としてスナップショットを作成する
                            item.selectedUnit = item.unit
                            val beforeUnit = item.unit ?: ""
                            val afterUnit =
                                stock.quantityAutoConversionByUnitName ?: ""
                            val factor =
                                stock.quantityAutoConversionByUnitFactor ?: BigDecimal.ZERO
                            item.unitSnapshot =
                                UnitSnapshot(beforeUnit, afterUnit, factor)
                        }
                    }
                }
            }
        }
        // A new loader is built on the base model's subscriptions on each call, replacing any
        // earlier one.
        this.packingSlipInteractor = CysaVelLoader(subscriptions, 0)
        this.packingSlip = packingSlip
        // The copy is taken after the conversion above, so converted quantities and new snapshots
        // count as unchanged, and isModified starts false.
        this.originalPackingSlip = packingSlip.deepCopy()
        // Editing stays open unless the original status equals the DELIVERED value.
        isEditable.setValue(originalPackingSlip.status != PackingSlipStatus.DELIVERED.value)
        isModified.setValue(false)
    }

    fun save(context: Context, isClose: Boolean) {
        // A slip with no id, or a model that is not ready, returns without setting busy.
        if (packingSlip.id == null)
            return

        if (!checkReady())
            return

        busy.postValue(true)
        val interactor = packingSlipInteractor
        val id = packingSlip.id!!
        val packingSlipLoadState = PackingSlipLoadState(this, context, isClose, 5)
        val request = ApiClient.getService("").getPackingSlip(id.toString()).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // The first adapter is the success consumer and the second is the error consumer; both
        // report to the same load state.
        val observer = ConsumerSingleObserver<PackingSlip>(
            CallbackAdapter(PackingSlipLoadLambda(packingSlipLoadState, 0), 4),
            CallbackAdapter(PackingSlipLoadLambda(packingSlipLoadState, 1), 5)
        )
        // NullPointerException passes through unchanged. Any other throwable from subscribe is
        // wrapped in one, with the cause kept.
        try {
            request.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is kept among the loader's disposables so it is disposed along with them.
        interactor.disposables.add(observer)
    }

    // 元は未納品で、納品済みに変更された明細があるかチェック
    fun hasDeliveredItemsChanged(): Boolean {
        // The result is true only when a currently delivered item matches, by id, an original item
        // that was not delivered. Items absent from the copy do not count here, unlike in
        // updateItem, and a null list on either side gives false.
        packingSlip.packingSlipItems?.let { currentItems ->
            val deliveredItems = currentItems.filter { it.isDelivered }
            if (deliveredItems.isEmpty()) return false

            originalPackingSlip.packingSlipItems?.let { originalItems ->
                return deliveredItems.any { currentItem ->
                    originalItems.any { originalItem ->
                        currentItem.id == originalItem.id && !originalItem.isDelivered
                    }
                }
            }
        }
        return false
    }

    /**
     * A null argument leaves that field as it is; with both null, only the flag is recomputed.
     */
    fun setCustomer(customerName: String?, customerId: Int?) {
        if (customerName != null) {
            packingSlip.customerName = customerName
        }
        if (customerId != null) {
            packingSlip.customerId = customerId
        }
        isModified.setValue(packingSlip != originalPackingSlip)
    }

    fun setMemo2(memo: String?) {
        packingSlip.memo = memo
        isModified.setValue(packingSlip != originalPackingSlip)
    }

    fun setNum2(num: String?) {
        packingSlip.num = num
        isModified.setValue(packingSlip != originalPackingSlip)
    }

    companion object {
        /** The slip as handed to the scan and split screens (quantities auto-converted). */
        @JvmStatic
        fun prepareForExtra(slip: PackingSlip, context: Context): PackingSlip = applyAutoConversion(slip, context)


        @JvmStatic
        fun applyAutoConversion(slip: PackingSlip, context: Context): PackingSlip {
            // Works on a deep copy, so the slip passed in is left unchanged. Only items whose
            // stock has auto conversion enabled get the quantity from
            // getIfNeededQuantityBySummary.
            val copied = slip.deepCopy()
            copied.packingSlipItems?.forEach { item ->
                item.commonId?.let {
                    val stock = Stock.get(context, item.commonId)
                    if (stock?.isAutoConversionUnitEnabled == true)
                        item.quantity = item.getIfNeededQuantityBySummary()
                }
            }
            return copied
        }
    }
}
