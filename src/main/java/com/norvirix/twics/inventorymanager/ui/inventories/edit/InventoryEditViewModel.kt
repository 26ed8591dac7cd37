package com.norvirix.twics.inventorymanager.ui.inventories.edit

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import app.binding.AccountFeature
import app.binding.AccountManager
import app.device.AppUtils
import app.dispatch6.SharedPrefs
import app.inventory.edit.InventoryEditLoadCoroutine
import app.inventory.edit.SaveStockLauncherCoroutine
import preferences.AppPreferences
import format.DateFormatter as DefaultScheduler
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.FunctionPreference
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.ApiCallHelper
import kotlinx.coroutines.launch
import java.io.File

class InventoryEditViewModel(
    val savedState: SavedStateHandle,
    val repository: SharedPrefs,
    val preferenceStore: DefaultScheduler,
) : BaseViewModel(), DefaultLifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val editClickEvent = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val buttonClicked = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val allowEditQuantity = app.billing.FlagLiveData<Boolean>()


    val helper = ApiCallHelper(subscriptions, 1)
    val pending: MutableLiveData<Any?> = MutableLiveData()
    @JvmField
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    val saveEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * The screen's progress flag (BaseViewModel.busy, shown by the base activity's progress bar),
     * as the server calls name it: inventoryEditSaveCoroutine (the places load at the start) and
     * InventoryEditPropertiesSaveCoroutine (a new place's upload) set it, ReplaceAttachmentsAction
     * clears it once the places are in. Not [isBusy], which carries the save result (the screen
     * closes when it turns true).
     */
    @Suppress("UNCHECKED_CAST")
    val loading: MutableLiveData<Boolean>
        get() = busy as MutableLiveData<Boolean>

    /**
     * The guard of those server calls: BaseViewModel.checkReady (the network is ready; otherwise
     * a please-wait message is posted and the call is not made).
     */
    fun canSave(): Boolean = checkReady()
    val saveEnabledObserver = Observer<Any?> {
        // The local is named hasError but is true only when every error text is empty, no
        // optional attribute error is set and the code error is empty; a
        // null error value counts as an error here because null is not "".
        val hasError = titleError.value == "" &&
                quantityError.value == "" &&
                placeError.value == "" &&
                categoryError.value == "" &&
                stateError.value == "" &&
                orderPointError.value == "" &&
                etcError.value == "" &&
                unitError.value == "" &&
                optionalErrors.values.none { it.value != "" } &&
                codeError.value == ""
        // Saving needs a clean form plus some change: the isDirty flag, isFormDirty, unsaved
        // pendingAttachments, or at least one attachment not marked deleted. So a stock that
        // already has a live attachment can be saved without any field edit.
        // A new or removed photo is a change too.
        saveEnabled.value = hasError && (isDirty ||
                isFormDirty.value == true ||
                pendingSelection.value != null ||
                isUnitValid.value == true ||
                pendingAttachments.isNotEmpty() ||
                countActiveAttachments() > 0)
    }

    //エラーチェック用。エラーがあるかないかの状態だけわかればよい。
    val hasErrors: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Unlike the save check, this treats any value other than "" as an error, so null also counts
     * as an error. Pending selection and unit validity are not considered.
     */
    val hasErrorsObserver = Observer<Any?> {
        hasErrors.value = titleError.value != "" ||
                quantityError.value != "" ||
                placeError.value != "" ||
                categoryError.value != "" ||
                stateError.value != "" ||
                orderPointError.value != "" ||
                etcError.value != "" ||
                unitError.value != "" ||
                codeError.value != "" ||
                optionalErrors.values.any { it.value != "" }
    }

    val hasSavedState: Boolean? = savedState.get<Boolean>("HAS_SAVE_STATE")
    @JvmField
    val title: MutableLiveData<String?> = MutableLiveData("")
    val titleError: MutableLiveData<String?> = MutableLiveData("")

    /** The title and its error, as the multi-line title input binding reads them. */
    @JvmField
    val titleValue: MutableLiveData<String?> = title
    @JvmField
    val titleErrorValue: MutableLiveData<String?> = titleError

    val isFormDirty = MutableLiveData(false)
    @JvmField
    val quantity: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val quantityError: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val place: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val placeError: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val places: MutableList<Place> = ArrayList()
    val categoryLabel: MutableLiveData<String?> = MutableLiveData("")
    val categoryError: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val state: MutableLiveData<String?> = MutableLiveData("")
    val stateError: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val orderPoint: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val isOrderPointWarningDisabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val orderPointError: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val isOrderPointWarningShown: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val statusColor: MutableLiveData<Int?> = MutableLiveData(android.R.color.transparent)
    @JvmField
    val etc: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val etcError: MutableLiveData<String?> = MutableLiveData("")
    /** The state field and its error under the names the state row's binding reads (InventoryEditBinding7, inventory_edit_state_item). */
    @JvmField
    val multiLineText = state
    @JvmField
    val multiLineTextError = stateError
    @JvmField
    val unit: MutableLiveData<String?> = MutableLiveData("")

    @JvmField
    val isAutoConversionEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)

    val pendingSelection: MutableLiveData<java.io.File?> = MutableLiveData()

    val isUnitValid: MutableLiveData<Boolean?> = MutableLiveData(false)

    val isLoaded: MutableLiveData<Boolean?> = MutableLiveData(false)

    @JvmField
    val code: MutableLiveData<String?> = MutableLiveData("")
    val unitError: MutableLiveData<String?> = MutableLiveData("")
    val userGroup: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val optionalInputs: HashMap<String, MutableLiveData<String?>> = HashMap()
    @JvmField
    val optionalErrors: HashMap<String, MutableLiveData<String?>> = HashMap()

    @JvmField
    val optimalInventoryLevel: MutableLiveData<String?> = MutableLiveData("")

    /**
     * The category row's text. InventoryEditBinding10 names it optimalText, but that binding is the
     * one of inventory_edit_category_item (DataBinderMapperImpl; the adapter's "category" row, view
     * type 3); the optimal-level row (InventoryEditFragmentBinding) reads optimalInventoryLevel itself.
     */
    @JvmField
    val optimalText: MutableLiveData<String?> = categoryLabel

    /** The category row's error (InventoryEditBinding10's validationMessage, see [optimalText]). */
    @JvmField
    val validationMessage: MutableLiveData<String?> = categoryError
    @JvmField
    val codeError: MutableLiveData<String?> = MutableLiveData("")
    val attachmentsData: MutableLiveData<List<InventoryAttachment>> =
        MutableLiveData<List<InventoryAttachment>>()
    val attachments: MutableLiveData<List<InventoryAttachment>> = attachmentsData

    @JvmField
    val pendingAttachments: MutableList<InventoryAttachment?> = ArrayList<InventoryAttachment?>()

    @JvmField
    val isReceiveZaicon: MutableLiveData<Boolean?> = MutableLiveData(false)

    //ここから フィールドごとの活性・非活性のコントロール--------------------

    val isEtcEditable: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isUnitEditable: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val isCodeEditable: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isOptimalEditable: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * The category row's tap (InventoryEditBinding10's row, InventoryEditClickListener4; see
     * [optimalText]): a request for the category picker, which the screen observes as
     * [galleryRequest] (kind 1 opens CategorySettingActivity).
     */
    @JvmField
    val editOptimalAmountEvent: MutableLiveData<Boolean?> = isOptimalEditable
    @JvmField
    var selectedIndex = 0
    var categories: List<String> = emptyList()
    @JvmField
    val categoryOptions: MutableLiveData<List<String>> = MutableLiveData(categories)
    var unusedList: List<*>? = null
    @JvmField
    val searchText: MutableLiveData<String?> = MutableLiveData("")
    @JvmField
    val isPlaceEditable: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val isStateEditable: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var isDirty: Boolean = false
    @JvmField
    val codeHint: MutableLiveData<String?> = MutableLiveData("")
    val isQuantityEditable: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isTitleEditable: MutableLiveData<Boolean?> = MutableLiveData(false)

    /** The header's edit tap (InventoryEditClickListener5): the title field becomes editable. */
    fun enabledTitleEdit(view: android.view.View?) {
        isTitleEditable.value = true
    }
    val isGroupEditable: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    @JvmField
    val isEtcVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val unitOptions: MutableLiveData<MutableList<String?>?> =
        MutableLiveData<MutableList<String?>?>()
    @JvmField
    val isCategoryEditable: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    //ここまで フィールドごとの活性・非活性のコントロール--------------------

    @JvmField
    val groupOptions: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()
    lateinit var stock: Stock
    lateinit var editableFields: List<String?>
    @JvmField
    var isNewPlace = false

    /**
     * Every call overwrites the saved keys with the current LiveData values, so after a rebuild
     * loadStock restores the latest input rather than the stock's stored values. Optional
     * attribute inputs and attachments are not saved here.
     */
    override fun onStart() {
        //画面の再生成に備えて、入力内容をSavedStateHandleに保存する。
        savedState["USER_INPUT_TITLE"] = title.value
        savedState["USER_INPUT_QUANTITY"] = quantity.value
        savedState["USER_INPUT_UNIT"] = unit.value
        savedState["USER_INPUT_PLACE"] = place.value
        savedState["USER_INPUT_CATEGORY"] = categoryLabel.value
        savedState["USER_INPUT_STATE"] = state.value
        savedState["USER_INPUT_ORDER_POINT"] = orderPoint.value
        savedState["USER_INPUT_ETC"] = etc.value
        savedState["USER_INPUT_CODE"] = code.value
        savedState["USER_INPUT_OPTIMAL_INVENTORY_LEVEL"] = optimalInventoryLevel.value
        savedState["USER_GROUP"] = userGroup.value
        savedState["HAS_SAVE_STATE"] = true
    }

    /**
     * Add an attachment file to the stock's attachment list as a new unsaved item.
     */
    fun addAttachment(file: File, fileName: String) {
        // A new list is built instead of changing the current one, so attachmentsData gets a new
        // value and its observers, including the save-enabled check, run again.
        val list: MutableList<InventoryAttachment> = ArrayList<InventoryAttachment>()
        list.addAll(attachments.value ?: emptyList<InventoryAttachment>())
        list.add(
            InventoryAttachment.createUnSyncedInventoryAttachment(
                stock.getCommonId(),
                file.path,
                fileName
            )
        )
        // The new attachment reaches saveEnabled through attachmentsData, which loadStock adds as
        // a source; if loadStock has not run, stock is uninitialized and the call above throws.
        attachmentsData.value = list
        // A new attachment is a change to save, as a picker's choice is.
        isFormDirty.value = true
    }

    /**
     * Only fields named in editableFields are copied, so editableFields must be set before this is
     * called or isEditable throws.
     */
    fun applyToStock(bindStock: Stock) {
        //画面で編集可能なフィールドだけ入力内容を適用

        if (isEditable("title")) {
            bindStock.setTitle(title.value)
        }
        // The unit is written only together with the quantity; there is no separate "unit" edit
        // permission.
        if (isEditable("quantity")) {
            bindStock.setQuantity(quantity.value)
            bindStock.setUnit(unit.value)
        }
        if (isEditable("order_point_quantity")) {
            bindStock.setOrderPoint(orderPoint.value)
            bindStock.setIsOrderPointWarningDisabled(
                isOrderPointWarningDisabled.value == true
            )
        }
        if (isEditable("place")) {
            bindStock.setPlace(place.value)
        }
        if (isEditable("state")) {
            bindStock.setState(state.value)
        }
        if (isEditable("category")) {
            // The categories are cleared first so that an empty selection ends as null rather than
            // keeping old values; a copy is passed so later changes to categories do not reach the
            // stock.
            bindStock.clearCategory()
            if (categories.isEmpty()) {
                bindStock.setCategory(null)
            } else {
                bindStock.setCategory(ArrayList(categories))
            }
        }
        // An empty code always falls back to the default code, even when the code field is not
        // editable; a non-empty code is applied only when editable.
        if (TextUtils.isEmpty(code.value)) {
            bindStock.setDefaultCode()
        } else {
            if (isEditable("code")) {
                bindStock.setCode(code.value)
            }
        }

        val accountManager: AccountManager = AccountManager(InventoryManagerApplication.appContext)

        if (accountManager.isFunctionAvailable(AccountFeature.OptionalAttribute)) {
            for (entry in optionalInputs.entries) {
                // Keys that contain "ZAICON ID" follow the "zaicon" permission. If that permission
                // is missing they still fall through to the "_"-prefixed check for their own key.
                if (entry.key.contains("ZAICON ID") && isEditable("zaicon")) {
                    //ZAICON IDのキーが含まれる場合、ZAICON項目と共通の編集可不可設定に準拠する。
                    bindStock.setOptionalAttribute(entry.key, entry.value.value)
                } else if (isEditable("_" + entry.key)) {
                    //通常フィールド処理
                    bindStock.setOptionalAttribute(entry.key, entry.value.value)
                }
            }
        }
        if (isEditable("etc")) {
            bindStock.setEtc(etc.value)
        }
        if (isEditable("zaicon")) {
            bindStock.setIsReceiveZaicon(isReceiveZaicon.value == true)
        }

        // The optimal inventory level shares the order point's edit permission.
        if (isEditable("order_point_quantity")) {
            bindStock.setOptimalInventoryLevel(optimalInventoryLevel.value)
        }
    }

    /**
     * Returns the number of non-deleted attachments.
     */
    fun countActiveAttachments(): Int {
        // An attachment counts as active unless isDeleted is exactly true, so a null flag counts
        // as active; a null list gives 0.
        val list = attachmentsData.value
        return (list?.filter { it.isDeleted != true }?.size ?: 0)
    }

    /**
     * Load the stock data and set up all LiveData observers for form validation.
     */
    fun loadStock(context: Context, stock: Stock) {
        // The order matters: fields are filled from the stock, errors are cleared, sources are
        // added, and only then are saved-state values applied, so restored input wins over the
        // stock. Each call adds sources again and adds more optional entries, so it is meant to
        // run once per instance.
        this.stock = stock
        isBusy.value = false
        // Save starts disabled and hasErrors starts true until the observers first run after
        // addSource.
        saveEnabled.setValue(false)
        hasErrors.value = true
        pendingSelection.value = null
        title.value = stock.title
        // Quantity-style numbers are kept as formatted strings because the form edits text.
        quantity.value = AppUtils.formatNumber(stock.quantity)
        place.setValue(stock.place)
        categories = stock.category ?: ArrayList<String>()
        categoryLabel.value = stock.categoryForDisplay
        state.value = stock.state
        etc.setValue(stock.etc)
        unit.setValue(stock.unit)
        code.setValue(stock.code)
        userGroup.value = stock.userGroup
        isReceiveZaicon.setValue(stock.mIsReceiveZaicon)
        optimalInventoryLevel.value =
            AppUtils.formatNumber(stock.optimalInventoryLevel)
        isAutoConversionEnabled.setValue(stock.isAutoConversionUnitEnabled)

        val appPreference: FunctionPreference =
            AppPreferences.getFunctionPreference(InventoryManagerApplication.appContext)

        orderPoint.value = AppUtils.formatNumber(stock.orderPoint)
        // The stored alert setting is kept for every stock (save writes it back), not only for one
        // under its order point, whose section shows the box.
        isOrderPointWarningDisabled.value = stock.mIsCheckedOrderPointWarningDisabled

        val manager: AccountManager = AccountManager(InventoryManagerApplication.appContext)
        // The logical-quantity highlight takes priority; when it applies, the order point warning
        // fields are never set, even if the stock is also under its order point.
        if (manager.isFunctionAvailable(AccountFeature.LogicalQuantity) &&
            appPreference.logical_quantity
        ) {
            if (stock.isUnderLogicalQuantityOrderPoint) {
                statusColor.setValue(R.color.textHilight)
            }
        } else if (manager.isFunctionAvailable(AccountFeature.OrderPoint) &&
            appPreference.order_point &&
            stock.isUnderQuantityOrderPoint
        ) {
            isOrderPointWarningDisabled.value = stock.mIsCheckedOrderPointWarningDisabled
            isOrderPointWarningShown.value = true
            // If the warning is disabled for this stock, the alert colour is used instead of the
            // highlight colour.
            if (stock.mIsCheckedOrderPointWarningDisabled) {
                statusColor.setValue(R.color.textAlert2)
            } else {
                statusColor.setValue(R.color.textHilight)
            }
        }
        // Each visible optional attribute gets its own input and error LiveData keyed by title; a
        // missing value becomes "" so it does not count as a change or an error. A second
        // attribute with the same title replaces the first entry.
        val atts = InventoryAttribute.getAllExceptHidden(context)
        for (attribute in atts) {
            val data: MutableLiveData<String?> = MutableLiveData("")
            data.setValue(stock.findOptionalAttribute(attribute.title) ?: "")
            optionalInputs.put(attribute.title, data)
            val error: MutableLiveData<String?> = MutableLiveData("")
            optionalErrors.put(attribute.title, error)
        }

        //エラーメッセージのクリア
        titleError.value = ""
        quantityError.value = ""
        placeError.value = ""
        categoryError.value = ""
        stateError.value = ""
        orderPointError.value = ""
        etcError.value = ""
        unitError.value = ""
        codeError.value = ""

        // addSource on an active MediatorLiveData fires the observer with each source's current
        // value, so the save and error states are computed right away.
        saveEnabled.addSource(title, saveEnabledObserver)
        saveEnabled.addSource(quantity, saveEnabledObserver)
        saveEnabled.addSource(place, saveEnabledObserver)
        saveEnabled.addSource(categoryLabel, saveEnabledObserver)
        saveEnabled.addSource(state, saveEnabledObserver)
        saveEnabled.addSource(orderPoint, saveEnabledObserver)
        // isOrderPointWarningDisabled is a source here because it is saved in applyToStock, but
        // userGroup and the error LiveData are not sources of saveEnabled.
        saveEnabled.addSource(isOrderPointWarningDisabled, saveEnabledObserver)
        saveEnabled.addSource(etc, saveEnabledObserver)
        saveEnabled.addSource(unit, saveEnabledObserver)
        saveEnabled.addSource(pendingSelection, saveEnabledObserver)
        saveEnabled.addSource(isUnitValid, saveEnabledObserver)
        saveEnabled.addSource(code, saveEnabledObserver)
        saveEnabled.addSource(optimalInventoryLevel, saveEnabledObserver)
        for (liveData in optionalInputs.values) {
            saveEnabled.addSource(liveData, saveEnabledObserver)
        }
        saveEnabled.addSource(isReceiveZaicon, saveEnabledObserver)
        saveEnabled.addSource(attachmentsData, saveEnabledObserver)
        hasErrors.addSource(titleError, hasErrorsObserver)
        hasErrors.addSource(quantityError, hasErrorsObserver)
        hasErrors.addSource(placeError, hasErrorsObserver)
        hasErrors.addSource(categoryError, hasErrorsObserver)
        hasErrors.addSource(stateError, hasErrorsObserver)
        hasErrors.addSource(orderPointError, hasErrorsObserver)
        hasErrors.addSource(etcError, hasErrorsObserver)
        hasErrors.addSource(unitError, hasErrorsObserver)
        hasErrors.addSource(codeError, hasErrorsObserver)
        for (data in optionalErrors.values) {
            hasErrors.addSource(data, hasErrorsObserver)
        }

        //前回のsaveStateを読み込み
        if (hasSavedState == true) {
            title.value = savedState.get<String>("USER_INPUT_TITLE")
            quantity.value = savedState.get<String>("USER_INPUT_QUANTITY")
            place.value = savedState.get<String>("USER_INPUT_PLACE")
            categoryLabel.value = savedState.get<String>("USER_INPUT_CATEGORY")
            state.value = savedState.get<String>("USER_INPUT_STATE")
            orderPoint.value = savedState.get<String>("USER_INPUT_ORDER_POINT")
            etc.value = savedState.get<String>("USER_INPUT_ETC")
            unit.value = savedState.get<String>("USER_INPUT_UNIT")
            code.value = savedState.get<String>("USER_INPUT_CODE")
            optimalInventoryLevel.value =
                savedState.get<String>("USER_INPUT_OPTIMAL_INVENTORY_LEVEL")
            userGroup.value = savedState.get<String>("USER_GROUP")
        }

        //ロードキックスタート
        val commonId = stock.getCommonId()
        // The load runs after all sources are in place, so values it sets update the save and
        // error states.
        viewModelScope.launch {
            InventoryEditLoadCoroutine(this@InventoryEditViewModel, commonId).execute()
        }
    }

    /**
     * Field names are matched exactly, for example "order_point_quantity", or "_" plus an optional
     * attribute title.
     */
    fun isEditable(fieldName: String): Boolean {
        return editableFields.contains(fieldName)
    }

    /**
     * Launches saving of the stock in the view model's coroutine scope.
     */
    fun saveStock(activity: Activity, stockToSave: Stock) {
        viewModelScope.launch {
            SaveStockLauncherCoroutine(
                this@InventoryEditViewModel, stockToSave, activity
            ).execute()
        }
    }

    /**
     * The name is compared after trimming, but the emptiness test uses the untrimmed value, so a
     * name of only spaces counts as a new place when no place has an empty value.
     */
    fun validatePlace() {
        val places = places.map { it.value }
        isNewPlace = !places.contains(place.value?.trim()) &&
                place.value?.isEmpty() == false
    }

    /**
     * Whether the form differs from the stored stock (the comparison of InventoryEditObserver kind 0,
     * which stays out of the build), or a picker or a left field marked it ([isFormDirty]): save()
     * goes on only then. Read at once, so a value still being typed counts.
     */
    val modified: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { m ->
        val compare = Observer<Any?> {
            // A new photo (the camera's or a search result's, [newPhotoFile]) or the removed photo is a change too.
            m.value = isFormDirty.value == true || pendingSelection.value != null || isUnitValid.value == true ||
                (::stock.isInitialized && (differs(stock.title, title.value) ||
                differs(AppUtils.formatNumber(stock.quantity), quantity.value) || differs(stock.place, place.value) ||
                differs(stock.state, state.value) || differs(stock.etc, etc.value) || differs(stock.unit, unit.value) ||
                differs(stock.code, code.value) || differs(AppUtils.formatNumber(stock.orderPoint), orderPoint.value) ||
                differs(AppUtils.formatNumber(stock.optimalInventoryLevel), optimalInventoryLevel.value) ||
                stock.mIsCheckedOrderPointWarningDisabled != isOrderPointWarningDisabled.value ||
                stock.mIsReceiveZaicon != isReceiveZaicon.value ||
                optionalInputs.any { (key, input) -> differs(stock.findOptionalAttribute(key), input.value) }))
            isDirty = m.value == true // the save menu's required-attribute check (kind 26) reads it
        }
        // saveEnabled recounts on every change of each optional attribute's input (loadStock makes
        // them sources of it), of the alert box and of the scale switch, so these reach compare too.
        listOf(isFormDirty, title, quantity, place, state, etc, unit, code, orderPoint, optimalInventoryLevel, saveEnabled,
            pendingSelection, isUnitValid)
            .forEach { m.addSource(it, compare) }
    }
    private fun differs(stored: String?, edited: String?) = (stored ?: "") != (edited ?: "")
    val isChanged: MutableLiveData<Boolean>
        get() = modified
    /**
     * Whether the form has no error texts (the negation of [hasErrors]), as save() reads it right
     * after it has set the error texts; the screen observes it, which keeps [hasErrors] computing.
     */
    val isValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also { valid ->
        valid.addSource(hasErrors) { valid.value = it != true }
    }
    val name: MutableLiveData<String?>
        get() = title
    val nameError: MutableLiveData<String?>
        get() = titleError
    /**
     * The optimal inventory level's error (save() checks the level with kinds 8 to 10). The level is
     * optional (Stock.setOptimalInventoryLevel takes "" as none) and the form's error state
     * ([hasErrors]) does not list it, so this message is logged but does not stop a save.
     */
    val priceError: MutableLiveData<String?> = MutableLiveData("")
    val attributeErrors: HashMap<String, MutableLiveData<String?>>
        get() = optionalErrors
    val hasPendingInput: Boolean
        get() = isNewPlace
    val pendingInput: MutableLiveData<String?>
        get() = place
    val visibleFields: MutableLiveData<MutableList<String>> = MutableLiveData()
    val attributes: MutableList<InventoryAttribute> = ArrayList()
    var optionalAttributeEnabled = false
    /**
     * The photo taken or picked for the stock (importCameraPhoto sets it): the one the image row
     * (AttachmentGalleryHolder) shows and SaveStockWithPhotoCoroutine saves, [pendingSelection].
     */
    val newPhotoFile: MutableLiveData<File?>
        get() = pendingSelection
    /** Whether the stock's photo was removed: [isUnitValid], as the image row and the save read it. */
    val photoRemoved: MutableLiveData<Boolean?>
        get() = isUnitValid
    /** The save result (true once saved), which PostBooleanAction posts to [isBusy]; the screen then closes. */
    val errorMessage: MutableLiveData<Boolean>
        get() = isBusy
    val savedStock: MutableLiveData<Any?> = MutableLiveData()
    /** The quantity row's unit tap ([buttonClicked], InventoryEditClickListener3): kind 22 opens the unit picker. */
    val scanRequest: MutableLiveData<Boolean>
        get() = buttonClicked
    /**
     * The quantity row's top label tap ([editClickEvent], InventoryEditClickListener2): kind 23 opens
     * the change-by-difference dialog.
     */
    val ocrRequest: MutableLiveData<Boolean>
        get() = editClickEvent
    /**
     * The place row's list button (InventoryEditBinding5's buttonRow; its InventoryEditClickListener
     * sets isCodeEditable): the screen observes it under this name as kind 25, which opens the place
     * picker (PlaceSettingActivity). Nothing else sets it; the name is the one the screen's observer uses.
     */
    val photoRequest: MutableLiveData<Boolean?>
        get() = isCodeEditable
    /** The category row's tap ([editOptimalAmountEvent]), observed as kind 1: opens the category picker. */
    val galleryRequest: MutableLiveData<Boolean?>
        get() = editOptimalAmountEvent
    val documentRequest: MutableLiveData<Any?> = MutableLiveData()
    val cameraRequest: MutableLiveData<Any?> = MutableLiveData()
    val fileRequest: MutableLiveData<Any?> = MutableLiveData()
    val categoryEditRequest: MutableLiveData<Any?> = MutableLiveData()
    /**
     * The ZAICON ID row's Scan (InventoryEditBinding's onIndexedClick sets [codeHint] to the field's
     * title): the screen observes it as kind 6, which scans a code into that field.
     */
    val placeEditRequest: MutableLiveData<String?>
        get() = codeHint
    /**
     * The image row's change-photo button (InventoryEditBinding15's subtitleText, whose
     * InventoryEditClickListener5 calls [enabledTitleEdit]): the screen observes it as kind 7,
     * which opens the photo menu (camera or album).
     */
    val photoViewRequest: MutableLiveData<Boolean?>
        get() = isTitleEditable
    /**
     * The image row's delete button (InventoryEditBinding15's titleText, whose ViewModelClickListener2
     * sets [allowEditQuantity]): the screen observes it as kind 8, which asks to delete the photo or
     * the selected attachment.
     */
    val attributeEditRequest: MutableLiveData<Boolean>
        get() = allowEditQuantity
    val saveResult: MutableLiveData<Any?> = MutableLiveData()
    val photosChanged: MutableLiveData<Any?> = MutableLiveData()
    val photoSelected: MutableLiveData<Any?> = MutableLiveData()
    val progress: MutableLiveData<Any?> = MutableLiveData()
    val nameChanged: MutableLiveData<Any?> = MutableLiveData()
    val mainPhotoChanged: MutableLiveData<Any?> = MutableLiveData()
    val attributesChanged: MutableLiveData<Any?> = MutableLiveData()
    /**
     * A new place's upload is done (SignalUpdateAction sets [isCategoryEditable] once the server
     * took it, after the "new place" question's confirm): the screen observes it as kind 17, which
     * saves the stock and sets it back to false.
     */
    val finishRequest: MutableLiveData<Boolean?>
        get() = isCategoryEditable

    fun save(activity: Activity, stock: Stock) = saveStock(activity, stock)

    fun setStock(context: Context, stock: Stock) = loadStock(context, stock)

    fun copyInputsTo(stock: Stock) = applyToStock(stock)

    fun addPhoto(file: File, fileName: String) = addAttachment(file, fileName)

    companion object {

        /**
         * Check if the stock field value has changed compared to the form input.
         */
        @JvmStatic
        fun hasChanged(stock: Stock, original: String?, value: String?): Boolean {
            // For a saved stock any difference, including null vs "", counts as a change; for an
            // unsaved stock only a non-empty value does, e.g. ("a", "") is no change when unsaved.
            return if (stock.isSaved) {
                !TextUtils.equals(original, value)
            } else {
                !TextUtils.isEmpty(value)
            }
        }
    }
}
