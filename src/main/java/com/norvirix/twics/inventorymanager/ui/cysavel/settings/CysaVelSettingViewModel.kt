package com.norvirix.twics.inventorymanager.ui.cysavel.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import base.BaseViewModel

class CysaVelSettingViewModel : BaseViewModel(), s_2 {


    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val enabled = MutableLiveData<Boolean>()
}
