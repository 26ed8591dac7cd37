package com.norvirix.twics.inventorymanager.ui.stocktake.v2.create

import app.binding.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.Stocktake
import inventory.sync.ApiRequests
import app.ui.BaseViewModel

class StocktakeCreateViewModel(
        val accountManager: AccountManager,
        val apiRequests: ApiRequests
) : BaseViewModel(), LifecycleObserver {



    /**
     * Starts empty; the activity replaces it with a dated name on every create.
     */
    val stocktakeName = MutableLiveData<String>("")
    val isLoading = MutableLiveData(false)
    @JvmField
    val updateType = MutableLiveData(Stocktake.UpdateType.UNIT)
    /**
     * False until the activity reads the "feature_bulk_stocktake" flag.
     */
    val isBulkStocktakeEnabled = MutableLiveData(false)

    /** [isBulkStocktakeEnabled] as the update-type cards read it: every type selectable, or only UNIT. */
    @JvmField
    val allTypesSelectable: MutableLiveData<Boolean> = isBulkStocktakeEnabled

    val firstEvent = MutableLiveData<Any>()
    val secondEvent = MutableLiveData<Any>()

    // ---- The names the compiled create screen (app/stocktake2, app.ui.StocktakeScreenLambda kind 1) reads as
    // fields; where it means a state this model already keeps, the field is that same LiveData. ----

    /** The nickname field's text ([stocktakeName]). */
    @JvmField
    val nameInput: MutableLiveData<String> = stocktakeName

    /** Whether the nickname field shows its required-field error (set as the nickname is typed; blank is an error). */
    @JvmField
    val optionInput = MutableLiveData<Boolean>(false)

    /** True while the stocktake is being created ([isLoading]). */
    @JvmField
    val processing: MutableLiveData<Boolean> = isLoading

    /**
     * The stocktake the server created; the screen handles it as its second event ([secondEvent],
     * ActivityResultHandler kind 1: opens its status and closes), as StocktakeUpdater posts it.
     */
    @JvmField
    val createdStocktake: MutableLiveData<Any> = secondEvent

    /**
     * Set (true) by the create card when it is tapped (app/misc/DispatchingThunk kind 24); the screen handles it
     * as its first event ([firstEvent], ActivityResultHandler kind 0: checks the name, then creates).
     */
    @JvmField
    val triggerEvent: MutableLiveData<Any> = firstEvent
}
