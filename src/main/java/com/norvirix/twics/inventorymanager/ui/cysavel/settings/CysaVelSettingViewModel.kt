package com.norvirix.twics.inventorymanager.ui.cysavel.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import app.ui.BaseViewModel

class CysaVelSettingViewModel : BaseViewModel(), LifecycleObserver {


    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val enabled = MutableLiveData<Boolean>()
}
