package com.norvirix.twics.inventorymanager.ui.bravifen.confirm

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import barcode.DefaultBarcodeParser
import app.binding.AccountManager
import app.callbacks.FunctionObserver
import app.coroutines.CoroutineLaunchUtil
import formatting.DateUtil
import app.bravifen.ButtonStateUpdater
import app.bravifen.PlanLoadJob
import app.bravifen.StocksLoadJob
import app.bravifen.ToggleClickListener
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.BasePlan
import com.norvirix.twics.inventorymanager.model.LoadingStock
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse
import inventory.sync.ApiCallHelper
import inventory.sync.ApiRequests
import inventory.sync.DatabaseRepository
import inventory.sync.CysaVelLoader
import java.util.Date

class BraviFenConfirmViewModel(
    val loadingRepository: ApiCallHelper,
    val planRepository: DefaultBarcodeParser,
    val stockRepository: CysaVelLoader,
    val userRepository: AccountManager,
    val networkClient: DatabaseRepository,
    val localCache: ApiRequests,
) : BaseViewModel(), LifecycleObserver {

    var plan: BasePlan = BasePlan.FREE
    @JvmField
    var isCreateMode = true
    var purchaseResponse: PurchaseResponse? = null
    @JvmField
    val isConfirmed = MutableLiveData(true)
    @JvmField
    val isLocked = MutableLiveData(false)
    @JvmField
    val hasZeroQuantity = MutableLiveData(false)
    @JvmField
    val isAllowed = MutableLiveData(false)
    @JvmField
    val isBusy = MutableLiveData(false)

    /** The busy flag under the name the Java effect runner clears it by (the same LiveData). */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = isBusy

    // True once the 2024/07/01 cutoff date has passed
    @JvmField
    val isAfterCutoff = MutableLiveData(
        DateUtil.parse("2024/07/01 00:00:00", "yyyy/MM/dd HH:mm:ss")?.before(Date()) ?: false
    )

    @JvmField
    val barcode = MutableLiveData<String>("")
    lateinit var customerName: String
    val name = MutableLiveData<String>("")
    @JvmField
    val memo = MutableLiveData<String?>("")
    @JvmField
    val reference = MutableLiveData<String?>("")
    @JvmField
    val statusMessage = MutableLiveData<String?>()
    val warningMessage = MutableLiveData<String?>()
    @JvmField
    val dialogMessage = MutableLiveData<String?>()
    @JvmField
    val toastMessage = MutableLiveData<String?>()

    @JvmField
    val isProcessing = MutableLiveData(false)
    @JvmField
    val isSucceeded = MutableLiveData(false)

    @JvmField
    val isSaveEnabled = MutableLiveData<Boolean?>(false)
    @JvmField
    val isValid = MutableLiveData<Boolean?>()
    val navigationEvent = MutableLiveData<Any?>()

    @JvmField
    var fileUri: Uri? = null
    @JvmField
    var previewUri: Uri? = null
    @JvmField
    var attachmentUri: android.net.Uri? = null

    @JvmField
    val onScanListener: ToggleClickListener = ToggleClickListener(this, 0)
    @JvmField
    val onClickListener: ToggleClickListener = ToggleClickListener(this, 1)

    fun initialize(
        isCreateMode: Boolean, loadingStocks: ArrayList<LoadingStock>,
        isShipped: Boolean, isTrade: Boolean, name: String, memo: String,
        reference: String, statusMessage: String, isAllowed: Boolean,
        warningMessage: String, fileUri: String, previewUri: String
    ) {
        this.isCreateMode = isCreateMode
        isPurchase = isCreateMode
        loadingType = plan
        this.loadingStocks = loadingStocks

        isConfirmed.value = isShipped
        isLocked.value = isTrade

        barcode.value = ""
        customerName = name
        this@BraviFenConfirmViewModel.name.value = customerName
        this@BraviFenConfirmViewModel.memo.value = memo
        this@BraviFenConfirmViewModel.reference.value = reference
        this@BraviFenConfirmViewModel.statusMessage.value = statusMessage
        this@BraviFenConfirmViewModel.warningMessage.value = warningMessage
        this@BraviFenConfirmViewModel.fileUri = Uri.parse(fileUri)
        this@BraviFenConfirmViewModel.previewUri = Uri.parse(previewUri)

        if (!this@BraviFenConfirmViewModel.isCreateMode) {
            this@BraviFenConfirmViewModel.hasZeroQuantity
                    .value = this@BraviFenConfirmViewModel.loadingStocks.any { it.isZeroQuantityAfterApply() }
            this@BraviFenConfirmViewModel.isAllowed.value = isAllowed
        }

        stockItems.value = ArrayList()
        pageTitleText.value = com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext.getString(
            if (isCreateMode) com.norvirix.twics.inventorymanager.R.string.title_activity_loading_scan
            else com.norvirix.twics.inventorymanager.R.string.title_activity_unloading_scan)
        CoroutineLaunchUtil.launch(viewModelScope, null, 0, StocksLoadJob(this@BraviFenConfirmViewModel, null), 3)
        CoroutineLaunchUtil.launch(viewModelScope, null, 0, PlanLoadJob(this@BraviFenConfirmViewModel, null), 3)

    }

    val isConfirmEnabled = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(hasZeroQuantity, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 0)))
        addSource(isAllowed, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 1)))
        addSource(isBusy, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 2)))
    }
    val canProceed = MediatorLiveData<Boolean>().apply {
        addSource(isLocked, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 3)))
        addSource(ready, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 4)))
        addSource(isConfirmed, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 5)))
    }
    @JvmField
    val canConfirm = MediatorLiveData<Boolean>().apply {
        addSource(statusMessage, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 6)))
        addSource(isConfirmed, FunctionObserver(19, ButtonStateUpdater(this, this@BraviFenConfirmViewModel, 7)))

    }
    val stockItems = MutableLiveData<ArrayList<LoadingStock>>()
    @JvmField
    val scannedItems = ArrayList<LoadingStock>()

    @JvmField
    val hasDiscrepancy = MutableLiveData<Any?>()
    @JvmField
    val hasLot = MutableLiveData<Any?>()

    @JvmField
    val pendingResult = MutableLiveData<Any?>()
    val pendingResultView = pendingResult

    val isLoadingDone = MutableLiveData(false)

    lateinit var loadingStocks: ArrayList<LoadingStock>

    // The names the confirm layout's binding (app/databinding/BraviFenConfirmBinding4) reads.

    /** The customer (supplier / delivery destination) name shown in the form ([name]). */
    @JvmField
    val customerNameText: MutableLiveData<String> = name

    /** Shows the zero-quantity warning: unloading leaves stocks at zero ([hasZeroQuantity]). */
    @JvmField
    val confirmEnabler: androidx.lifecycle.LiveData<Boolean> = hasZeroQuantity

    /** The page title: loading scan or unloading scan (set in initialize). */
    @JvmField
    val pageTitleText = MutableLiveData<String?>()

    /** Hides the confirmed-data summary even while data creation is on. */
    @JvmField
    val isSummaryHidden = MutableLiveData(false)

    // The names the confirm screen (BraviFenConfirmActivity) reads for the fields above.

    /** The account's plan; the screen sets it before initialize. */
    var basePlan: BasePlan
        get() = plan
        set(value) {
            plan = value
        }

    /** Whether a purchase (loading) or packing slip (unloading) is created with the stock change. */
    val isCreateLoadingData get() = isConfirmed

    /** Whether the account has the packing-slip/purchase function. */
    val isLinked get() = isLocked

    /** Whether stocks left at zero by unloading are deleted. */
    val isCheckedDeleteEmptyStock get() = isAllowed

    /** A stocktake is in progress (StocksLoadJob). */
    val isInProgressStocktaking get() = isBusy

    val etc get() = reference
    val status get() = statusMessage
    val purchaseDeliveryDate get() = warningMessage

    /** Data creation can go ahead: function available, creation on, inputs valid. */
    val isCreateEnabled get() = canProceed

    /** Opens the status choice (reset after it opens). */
    val showStatusPopup get() = isSucceeded

    // What the confirm list shows; each change redraws the list.
    val isStatusVisible get() = isConfirmed
    val isDeliveryDateVisible get() = canConfirm
    val isMemoVisible get() = isConfirmed
    val isEtcVisible get() = isConfirmed
    val isLoadingCustomerLabelVisible get() = isConfirmed
    val customerNameState get() = name
    val deliveryDateState get() = warningMessage
    val registerEvent get() = pendingResult
    val messageEvent get() = dialogMessage
    val customerLabelEvent get() = navigationEvent

    /** The help page of the current mode: purchase recording when loading, delivery otherwise. */
    val helpLinkState: MutableLiveData<Uri?>
        get() = MutableLiveData(if (isCreateMode) fileUri else previewUri)

    /** Chooses the status at [position] of the screen's status list (purchase or packing slip statuses in display order). */
    fun selectStatus(position: Int) {
        val context = com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext
        val labels = if (isCreateMode) {
            com.norvirix.twics.inventorymanager.model.PurchaseStatus.getStatusInDisplayOrder().map { context.getString(it.displayString) }
        } else if (userRepository.isSubscriptionActive()) {
            listOf(context.getString(com.norvirix.twics.inventorymanager.model.PackingSlipStatus.BEFORE_DELIVERY.displayString))
        } else {
            com.norvirix.twics.inventorymanager.model.PackingSlipStatus.getStatusInDisplayOrder().map { context.getString(it.displayString) }
        }
        labels.getOrNull(position)?.let { statusMessage.value = it }
    }

    /** Hands the registered purchase on to the share step (registerEvent). */
    fun releasePurchase() {
        pendingResult.value = purchaseResponse
    }

    // The names the submit step (app/evaluation/DispatchTask.submitBraviFen, kind 23) uses.

    /** Loading (purchase) rather than unloading (packing slip); follows isCreateMode in initialize. */
    @JvmField
    var isPurchase = true

    /** The chosen status label (purchase or packing slip status display string). */
    @JvmField
    val statusText = statusMessage

    /** Whether a purchase / packing slip is created with the stock change. */
    @JvmField
    val createData = isConfirmed

    /** Whether stocks left at zero by unloading are deleted. */
    @JvmField
    val deleteStockByQuantityZero = isAllowed

    /** Set once the user has confirmed the deletion of the zero-quantity stocks. */
    @JvmField
    val deleteConfirmed = MutableLiveData(false)

    /** The purchase / packing slip number: the form's number field ([barcode], emptied in initialize); sent when not empty. */
    @JvmField
    val num: MutableLiveData<String> = barcode

    /** The purchase / delivery date picked on the form. */
    @JvmField
    val purchaseDate = warningMessage

    /** The account's function checks (expected purchase / delivery dates). */
    @JvmField
    val featureChecker: AccountManager = userRepository

    /** The screen's progress while a request runs. */
    @JvmField
    val loading = busy

    /** Purchase requests (multipart fields). */
    @JvmField
    val purchaseRepository: ApiCallHelper = loadingRepository

    /** Packing slip requests. */
    @JvmField
    val packingSlipRepository: CysaVelLoader = stockRepository

    /** Packing slip custom fields: this form has none, so none are sent. */
    @JvmField
    val customFieldsEnabled = MutableLiveData(false)
    @JvmField
    val customFieldValues = ArrayList<Map<String, String>>()

    /** Posted true when the purchase / packing slip was registered; the screen then finishes. */
    @JvmField
    val registered = MutableLiveData<Boolean>()

    /**
     * Whether the request may be sent: the account has the purchase / packing slip function, data
     * creation is on and the device is not offline (the conditions canProceed combines; read
     * directly, as that mediator is not observed by the screen).
     */
    fun validate(): Boolean = isLocked.value == true && isConfirmed.value == true && ready.value != false

    /** The account's plan as the scan-confirm step reads it (taken in initialize, after basePlan is set). */
    @JvmField
    var loadingType: BasePlan = BasePlan.FREE

    /** Whether the request may be sent (the same as validate()). */
    fun isValid(): Boolean = validate()
}
