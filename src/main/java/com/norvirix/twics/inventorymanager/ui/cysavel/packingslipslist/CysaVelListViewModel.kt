package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.LifecycleObserver
import app.binding.AccountManager
import app.binding.AppConfig
import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams
import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute
import preferences.AppPreferences
import approval.ApprovalFilter
import handlers.LoadHandler
import inventory.sync.CysaVelLoader
import app.billing2.ActivityHolder
import cysavel.PackingSlipTypeFilter as PackingSlipSortField
import cysavel.PackingSlipStatusFilter
import app.ui.BaseViewModel

class CysaVelListViewModel(val packingSlipRepository: AccountManager) : BaseViewModel(), LifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val clickEvent = app.billing.FlagLiveData<Boolean>()

    @JvmField
    var isFilterApplied = false
    val packingSlipInteractor = CysaVelLoader(subscriptions, 0)
    @JvmField
    val cysaVel = MutableLiveData(mutableListOf<PackingSlip>())
    val selectedPackingSlip = MutableLiveData<PackingSlip>()
    @JvmField
    val isNotCompletedOnly = MutableLiveData(false)
    @JvmField
    val isLoading = MutableLiveData(false)
    /** Whether the newest loaded packing slip has approvals pending (its pendingApprovalCount is above zero). */
    val hasPendingApproval = MutableLiveData(false)
    @JvmField
    val isRefreshing = MutableLiveData(false)
    @JvmField
    val filterParams = MutableLiveData<PurchaseOrPackingSlipFilterParams>()
    @JvmField
    val searchText = MutableLiveData("")
    @JvmField
    val isDisplayTotalAmount = MutableLiveData<Boolean>(true)
    @JvmField
    val isEmpty = MutableLiveData(false)
    @JvmField
    val isSortedById = MutableLiveData(true)
    val isError = MutableLiveData(false)
    @JvmField
    val statusFilter = MutableLiveData(ApprovalFilter.ALL)
    @JvmField
    val isDeleting = MutableLiveData(false)
    val isSelectionMode = MutableLiveData(false)

    /* The packing_slips_list_activity layout's variables (CysaVelListBinding2). */
    /** The header row with the not-completed-only check box. */
    @JvmField
    val isHeaderVisible = MutableLiveData(true)
    /** The header check box shows the not-completed-only filter. */
    @JvmField
    val isCheckboxChecked: MutableLiveData<Boolean> = isNotCompletedOnly
    /** The approval filter menu shows once approvals are pending on the loaded slips. */
    @JvmField
    val isFilterMenuVisible: androidx.lifecycle.LiveData<Boolean> = hasPendingApproval.map { it == true }
    /** An approval filter other than ALL is applied. */
    @JvmField
    val isFilterActive: androidx.lifecycle.LiveData<Boolean> = statusFilter.map { it != ApprovalFilter.ALL }
    /** A number, name, date or other field filter is applied (picks "Filter" / "Filter (on)"); set as isEmpty. */
    @JvmField
    val isAllSelected: MutableLiveData<Boolean> = isEmpty
    /** The count line above the list (two-way bound to its text view). */
    @JvmField
    val countMessage = MutableLiveData<String>("")
    @JvmField
    val isCountTextVisible: androidx.lifecycle.LiveData<Boolean> = countMessage.map { !it.isNullOrEmpty() }
    @JvmField
    val isUnitPriceHidden = UserHiddenAttribute.isPackingSlipUnitPriceHidden()

    fun loadCysaVel(context: Context, isInitialLoad: Boolean, params: PurchaseOrPackingSlipFilterParams?) {
        if (!checkReady()) {
            return
        }

        // An initial load passes no offset; later loads page from the id of the first slip in the
        // current list.
        val currentOffset = if (isInitialLoad) null else cysaVel.value.orEmpty().firstOrNull()?.id
        if (currentOffset != null)
            // The loading flag is raised only for paging loads, not for the first page.
            isLoading.postValue(true)

        params?.let {
            // Passed parameters are also saved as JSON, so getFilterParams can restore them on the
            // next launch.
            filterParams.postValue(it)
            AppPreferences.getPreferences(context)
                .edit()
                .putString("SP_KEY_PACKING_SLIPS_FILTER_PARAMS", Gson().toJson(it))
                .apply()
        }

        val isNotCompletedOnlyValue = isNotCompletedOnly.value == true
        val status = if (isNotCompletedOnlyValue) PackingSlipStatusFilter.NOT_COMPLETED else PackingSlipStatusFilter.ALL
        val sortBy =
            if (status == PackingSlipStatusFilter.NOT_COMPLETED) PackingSlipSortField.EARLIEST_ESTIMATED_DELIVERY_DATE
            else PackingSlipSortField.ID
        busy.postValue(true)

        // Filter parameters are sent only while sorting by id; otherwise the request goes out
        // unfiltered.
        // (postValue above lands later on the main thread, so the given filter is used as it is.)
        val filterParam = if (isSortedById.value == true) (params ?: filterParams.value) else null
        val approvalFilterParam = statusFilter.value ?: ApprovalFilter.ALL
        val loadHandler = LoadHandler(6, this, isInitialLoad)
        packingSlipInteractor.fetchCysaVel(status, sortBy, filterParam, approvalFilterParam, loadHandler, currentOffset)
    }

    fun loadApproverCysaVel() {
        if (!checkReady()) return

        // 承認権限がある場合のみ取得
        AppConfig.ensureLoaded(packingSlipRepository.context)
        val config = AppConfig.instance
        // Slips are fetched only for an approver with the approval entitlement.
        if (config.hasApprovalEntitlement() && config.approvalAuthority == "approver") {
            val callbackAdapter = ActivityHolder(this, 14)
            packingSlipInteractor.fetchCysaVel(
                PackingSlipStatusFilter.ALL,
                PackingSlipSortField.ID,
                null,
                ApprovalFilter.ALL,
                callbackAdapter
            )
        }
    }

    fun getFilterParams(context: Context): PurchaseOrPackingSlipFilterParams? {
        if (filterParams.value == null) {
            // With no saved value the empty string is parsed, and Gson returns null for empty
            // input, so filterParams stays null.
            AppPreferences.getPreferences(context).getString("SP_KEY_PACKING_SLIPS_FILTER_PARAMS", "").let {
                filterParams.setValue(Gson().fromJson(it, PurchaseOrPackingSlipFilterParams::class.java))
            }
        }
        return filterParams.value
    }
}
