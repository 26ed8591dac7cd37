/*
 * Holds the inventory settings screen's state as LiveData. loadSettings fills displayMode and the
 * quantity-dialog flag from the context's preferences. Three other flags start false and are set
 * to true by the activity when the matching click flag fires.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.BaseViewModel
import app.util.getDefaultPreferences
import app.util.countSearchedFields

class InventorySettingViewModel : BaseViewModel(), DefaultLifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val actionClickEvent = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val buttonClicked = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val optionClickEvent = app.billing.FlagLiveData<Boolean>()

    @JvmField
    val displayMode: MutableLiveData<Int>
    /**
     * Has no value until loadSettings runs, unlike the three flags that start false.
     */
    val isShowQuantityDialogOnList: MutableLiveData<Boolean>
    val isTouchActionHidden: MutableLiveData<Boolean>
    val isInventoryShowHidden: MutableLiveData<Boolean>
    val isLoadingFlag: MutableLiveData<Boolean>

    init {
        displayMode = MutableLiveData(0)
        isShowQuantityDialogOnList = MutableLiveData()
        isTouchActionHidden = MutableLiveData(false)
        isInventoryShowHidden = MutableLiveData(false)
        isLoadingFlag = MutableLiveData(false)
    }

    /** isShowQuantityDialogOnList under the name the settings binding reads. */
    @JvmField
    val isQuantityDialogOnList: MutableLiveData<Boolean> = isShowQuantityDialogOnList

    fun loadSettings(context: Context) {
        // displayMode is set to the number countSearchedFields returns.
        displayMode.value = countSearchedFields(context)
        // A missing key reads as false.
        isShowQuantityDialogOnList.value = getDefaultPreferences(context).getBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", false)
    }
}
