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
    val userBillLoader: UserBillLoader
) : BaseViewModel(),
    z {


    private var bills: ArrayList<Any?>? = null
    var pendingBills: ArrayList<Any?>? = null
    /**
     * All inputs and error texts start empty, so observers see "" on first attach and not null.
     */
    val nameInput = L_2("")
    val mailAddressInput = L_2("")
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
        userGroupInput.value = chosenUserGroups.mapNotNull { it.name }.joinToString(", ")
    }
    /**
     * Read from the application context at construction, so this message keeps that locale after a
     * language change.
     */
    val statusMessage  = L_2(
        InventoryManagerApplication.appContext.getString(R.string.text_not_purchased)
    )
    val nameError = L_2("")
    val mailAddressError = L_2("")
    val passwordError = L_2("")
    val passwordConfirmError = L_2("")
    val authorityError = L_2("")
    val userGroupError = L_2("")
    val submitEnabled = L_2("")
    val billsText = L_2("")
    val busy = L_2(false)
    val toastEvent = L_2<Any>()
    val closeEvent = L_2<Any>()
    val canSubmit = L_2(false)

    /** The bill for the users being added, once loaded; the screen shows it, then clears it. */
    val addUserBills = L_2<com.norvirix.twics.inventorymanager.model.AddUserBills?>()
    /** The user the server created; the screen shows the completion dialog, then clears it. */
    val addedUser = L_2<com.norvirix.twics.inventorymanager.model.AdditionalUser?>()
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
}
