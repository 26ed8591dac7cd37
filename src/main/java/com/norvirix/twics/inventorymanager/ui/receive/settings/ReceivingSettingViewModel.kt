package com.norvirix.twics.inventorymanager.ui.receive.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import app.ui.BaseViewModel

class ReceivingSettingViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val enabled = MutableLiveData<Boolean>()

    /** The switch state as the setting screen names it: whether receiving shows its total amount. */
    val displayTotalAmount: MutableLiveData<Boolean> get() = enabled

    /** The switch model the screen's binding (SwitchSettingsBinding.mListener) shows and sets: this setting. */
    val switchModel = app.toolbar.ToolbarListener(enabled)
}
