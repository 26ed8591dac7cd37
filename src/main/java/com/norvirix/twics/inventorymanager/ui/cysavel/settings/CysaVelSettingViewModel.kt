package com.norvirix.twics.inventorymanager.ui.cysavel.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import app.ui.BaseViewModel

class CysaVelSettingViewModel : BaseViewModel(), LifecycleObserver {


    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val enabled = MutableLiveData<Boolean>()

    /** The switch state as the setting screen names it: whether packing slips show their total amount. */
    val isDisplayTotalAmount: MutableLiveData<Boolean> get() = enabled

    /** The same switch state, as the switch toolbar binding reads it. */
    @JvmField
    val isEnabled: MutableLiveData<Boolean> = enabled
}
