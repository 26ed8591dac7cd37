package com.norvirix.twics.inventorymanager.ui.receive.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import base.BaseViewModel

class ReceivingSettingViewModel : BaseViewModel(), s_2 {

    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val enabled = MutableLiveData<Boolean>()
}
