package com.norvirix.twics.inventorymanager.ui.user

import adduser.ScanResultListener
import androidx.lifecycle.MutableLiveData as L_2
import androidx.lifecycle.LifecycleObserver as z
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import inventory.sync.PurchaseLoader
import inventory.sync.UserBillLoader
import app.ui.BaseViewModel

class AddUserViewModel (
    val purchaseLoader:PurchaseLoader,
    @JvmField
    val userBillLoader: UserBillLoader
) : BaseViewModel(),
    z {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val listVisible = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val addUserRequested = app.billing.FlagLiveData<Boolean>()



    private var bills: ArrayList<Any?>? = null
    var pendingBills: ArrayList<Any?>? = null
    /**
     * All inputs and error texts start empty, so observers see "" on first attach and not null.
     */
    @JvmField
    val nameInput = L_2("")
    val mailAddressInput = L_2("")
    @JvmField
    val passwordInput = L_2("")
    val passwordConfirmInput = L_2("")
    val authorityInput =  L_2("")
    val userGroupInput = L_2("")
    val selectedUserGroup = L_2("")

    /** The user groups picked on the group list screen for the new user. */
    var chosenUserGroups: List<com.norvirix.twics.inventorymanager.model.UserGroup> = emptyList()

    /**
     * Takes the groups returned by the group list screen: keeps them and shows their names, comma
     * separated, in the group field.
     */
    fun setSelectedGroups(groups: ArrayList<com.norvirix.twics.inventorymanager.model.UserGroup>?) {
        chosenUserGroups = groups ?: emptyList()
        selectedGroups = chosenUserGroups
        userGroupInput.value = chosenUserGroups.mapNotNull { it.name }.joinToString(", ")
    }
    /**
     * Read from the application context at construction, so this message keeps that locale after a
     * language change.
     */
    val statusMessage  = L_2(
        InventoryManagerApplication.appContext.getString(R.string.text_not_purchased)
    )
    @JvmField
    val nameError = L_2("")
    val mailAddressError = L_2("")
    @JvmField
    val passwordError = L_2("")
    val passwordConfirmError = L_2("")
    val authorityError = L_2("")
    val userGroupError = L_2("")
    val submitEnabled = L_2("")
    val billsText = L_2("")
    @JvmField
    val busy = L_2(false)
    val toastEvent = L_2<Any>()
    val closeEvent = L_2<Any>()
    val canSubmit = L_2(false)

    /*
     * The form under the names the add-user form's Java handlers use (app/databinding/AddUserClickListener,
     * inventory/sync/AddUserHandler): the same live data as the inputs and error texts above.
     */
    @JvmField
    val emailInput = mailAddressInput
    @JvmField
    val confirmInput = passwordConfirmInput
    @JvmField
    val emailError = mailAddressError
    @JvmField
    val confirmError = passwordConfirmError
    @JvmField
    val accessError = authorityError
    @JvmField
    val groupError = userGroupError
    @JvmField
    val authorityName = authorityInput
    /** Raised by the submit (AddUserClickListener) while its request runs; lowered by AddUserHandler. */
    @JvmField
    val isSubmitting = L_2(false)
    /** A message about the whole form (the confirmation field's rules). */
    @JvmField
    val formError = passwordConfirmError
    /** The server's message about the last request; cleared before each submit. */
    @JvmField
    val serverError = L_2("")
    /** The groups chosen for the new user (the same list as chosenUserGroups). */
    @JvmField
    var selectedGroups: List<com.norvirix.twics.inventorymanager.model.UserGroup> = emptyList()
    /** Department and position of the new user: not asked by this form, so sent as null. */
    @JvmField
    val roleName = L_2<String?>(null)
    @JvmField
    val extraName = L_2<String?>(null)
    /** The user's display name as sent (the name field). */
    @JvmField
    val ownerId = nameInput
    /** Follow-up work queued by AddUserHandler after a successful request. */
    @JvmField
    val pendingTasks = ArrayList<Any>()

    /**
     * The inputs as the binding's inverse listeners name them (app/databinding/AddUserFragmentBinding
     * hangs each on its own field): name (nameData, nameValue, userName), e-mail (firstInputText,
     * secondData), password (mailAddress), password confirmation (secondaryValue) and the
     * authority dropdown (secondInputText).
     */
    @JvmField
    val nameData = nameInput
    @JvmField
    val secondData = mailAddressInput
    @JvmField
    val nameValue = nameInput
    @JvmField
    val secondaryValue = passwordConfirmInput
    @JvmField
    val userName = nameInput
    @JvmField
    val mailAddress = passwordInput
    @JvmField
    val firstInputText = mailAddressInput
    @JvmField
    val secondInputText = authorityInput

    /*
     * The add_user_activity layout binding's names (app/databinding/AddUserFragmentBinding): the
     * same inputs as above; the form has no last name, location or note fields, so those stay
     * empty, and the optional part starts collapsed.
     */
    @JvmField
    val email = mailAddressInput
    @JvmField
    val password = passwordInput
    @JvmField
    val passwordConfirmation = passwordConfirmInput
    @JvmField
    val group = userGroupInput
    @JvmField
    val role = authorityInput
    @JvmField
    val firstName = nameInput
    @JvmField
    val lastName = L_2("")
    @JvmField
    val location = L_2("")
    @JvmField
    val note = L_2("")
    @JvmField
    val expanded = L_2(false)

    /** Whether a submit may go out now: no earlier request is still running. */
    fun isValid(): Boolean = isSubmitting.value != true

    /** The bill for the users being added, once loaded; the screen shows it, then clears it. */
    val addUserBills = L_2<com.norvirix.twics.inventorymanager.model.AddUserBills?>()
    /**
     * The user the server created; the screen shows the completion dialog, then clears it. It is
     * the live data the screen observes for that dialog (toastEvent, AddUserObserver kind 9).
     */
    val addedUser = toastEvent
    /** The user the server created, as AddUserHandler publishes it (the same live data as addedUser). */
    @JvmField
    val userAdded = addedUser
    /** Set when the account's device limit is reached; the screen opens the explanation page, then resets it. */
    val openDeviceRestriction = L_2(false)

    /**
     * 請求一覧をセットします。
     */
    fun setBills(list:ArrayList<Any?>?) {
        // Null and empty lists both clear the text, yet the stored bills keep the given value,
        // null or empty.
        if (list.isNullOrEmpty()) {
            billsText.setValue("")
        } else {
            // Entries are joined with the default ", " separator after the label transform.
            billsText.setValue(list.joinToString(transform = ScanResultListener.LABEL_TRANSFORM))
        }
        // Assigned after billsText, so observers of billsText run before bills holds the new list.
        bills = list
    }

    // The screen's opening loads, started by app/runnables/DispatchRunnable kind 12 on single-thread
    // executors (off the main thread, so values are posted).

    /** True while the subscriptions list is loading. */
    @JvmField
    val isLoading = L_2(false)

    @JvmField
    val addUserExecutor: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()

    @JvmField
    val limitExecutor: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** Where the bill for the added users arrives (app/versions/BindingAction.onSuccess); the same as addUserBills. */
    @JvmField
    val billsResult = addUserBills

    /** Loads the account's subscriptions into the bills text (setBills). */
    fun loadSubscriptions() {
        purchaseLoader.fetchList(object : inventory.sync.PurchaseListCallback2 {
            override fun onSuccess(list: MutableList<Any?>?) {
                isLoading.postValue(false)
                setBills(list?.let { ArrayList<Any?>(it) })
            }

            override fun onError(throwable: Throwable) {
                isLoading.postValue(false)
                handleError(throwable)
            }
        })
    }

    /** Loads what adding users costs (base price, unit price, totals) for a paying account. */
    fun loadAddUserBills() {
        userBillLoader.fetchAddUserBills(app.versions.BindingAction(this, 0))
    }

    /** The screen is gone for good: the threads of its loads end once their tasks are done. */
    override fun onCleared() {
        super.onCleared()
        addUserExecutor.shutdown()
        limitExecutor.shutdown()
    }
}
