package com.norvirix.twics.inventorymanager.ui.inventories.show

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AccountFeature
import app.binding.AccountManager
import app.inventory.dao.AttributeListBinding as ActionDaoGroup
import guide.GuideHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import inventory.sync.ApiRequests
import inventory.sync.DatabaseRepository
import inventory.sync.SyncRunner
import showscreen.checkStocktakeState
import showscreen.loadInitialData
import showscreen.loadItemData
import showscreen.refreshPhotoTagsFromServer
import app.dispatch6.SharedPrefs
import app.ui.BaseViewModel

/**
 * Holds the detail rows and one-shot request flags for the stock detail screen.
 */
class InventoryShowViewModel(
    val repository: ActionDaoGroup,
    val preferences: SharedPrefs,
    val featureFlags: SyncRunner,
    val gRepository: DatabaseRepository,
    val apiRequests: ApiRequests,
    val accountManager: AccountManager
) : BaseViewModel(), LifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val clickEvent = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val switchToEditEvent = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val resetDataEvent = app.billing.FlagLiveData<Boolean>()


    var caseIndex = 0

    /** Index of the thumbnail shown large in the stock card (0: the stock photo, the first thumbnail). */
    @JvmField
    var selectedAttachmentIndex = 0
    var displayFields: List<String>? = null

    val detailFieldStates = MutableLiveData<List<String>>()

    val textCopyRequested = MutableLiveData(false)
    val stocktakeCompletedRequested = MutableLiveData(false)
    val stocktakeIncompleteRequested = MutableLiveData(false)
    val stocktakeCompletedAllRequested = MutableLiveData(false)
    val itemCopyRequested = MutableLiveData(false)
    val stocktakeIncompleteAllRequested = MutableLiveData(false)

    var orderedFields: List<String> = emptyList()
    val _stateChangeDetected = MutableLiveData<Any>()
    val stateChangeDetected = _stateChangeDetected
    val isPhotoOperationPerformed = MutableLiveData(false)

    /**
     * Initial data loads on the IO dispatcher once per view model, not once per activity
     * recreation.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialData(this@InventoryShowViewModel)
        }
    }

    fun loadInventory(context: Context, commonId: String) {
        // Fields shown in the fixed header are removed from the configured list, then wrapped in
        // header rows first and update info plus footer last. For example, configured [title,
        // place, note] becomes [header_title, header, note, update_date, update_user_name,
        // user_group, footer].
        val names = GuideHelper.getShowFieldNames(context).toMutableList()
        names.removeAll(listOf("title", "quantity", "logical_quantity",
            "order_point_quantity", "place", "image"))
        // The adapter reads an attribute's row under "_" + its title (InventoryShowAdapter), as the editor does.
        names.replaceAll { if (it in GuideHelper.STANDARD_FIELD_NAMES) it else "_$it" }
        names.addAll(0, listOf("header_title", "header"))
        names.addAll(listOf("update_date", "update_user_name", "user_group", "footer"))
        detailFieldStates.value = names
        // Item data is fetched only when isOnline is exactly true, so a null or unknown state
        // skips it.
        if (isOnline.value == true) {
            viewModelScope.launch {
                loadItemData(this@InventoryShowViewModel, commonId)
            }
        }
        // Photo tags are refreshed only for accounts with the InventoryVariant feature.
        if (accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
            viewModelScope.launch {
                refreshPhotoTagsFromServer(context, commonId, this@InventoryShowViewModel)
            }
        }
        viewModelScope.launch {
            checkStocktakeState(this@InventoryShowViewModel)
        }
    }

    // Filled by the screen's loads (showscreen) and read by InventoryShowAdapter / InventoryShowCallback.

    /** Whether the screen is connected (the base view model's ready flag, set from the connection state). */
    val isOnline: MutableLiveData<Any?>
        get() = ready

    /** The link-type attributes (InventoryListLoader); the adapter shows their rows as links. */
    @JvmField
    var onFileSelected: List<*>? = null

    var fieldNames: Any?
        get() = onFileSelected
        set(value) {
            onFileSelected = value as List<*>?
        }

    /** Variant counts of the stock per variant item label (StockRefresh through InventoryShowListUpdate). */
    @JvmField
    var variants: List<Pair<String, Int>>? = null

    /** Which photo the large view shows: 0 the stock's own photo, n the n-th attachment. */
    @JvmField
    var displayMode = 0

    /** Set when a photo file to show is missing. */
    @JvmField
    val photoLoadError = MutableLiveData(false)

    /** True while a stocktake is running: the stock may not be deleted then (InventoryShowStocktakeCheck). */
    @JvmField
    val deletionLocked = MutableLiveData(false)

    /** The stocktake state check is running. */
    val stocktakeBusy = MutableLiveData(false)

    /** The stock's attachments as loaded (InventoryShowCallback kind 7 shows them). */
    val attachmentsLoaded: MutableLiveData<Any>
        get() = _stateChangeDetected

    /** The enabled variant settings per inventory master. */
    val masterRepository: DatabaseRepository
        get() = gRepository

    /** The stored variant summaries (and the account's features). */
    val syncRunner: SyncRunner
        get() = featureFlags
}
