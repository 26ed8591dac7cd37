package com.norvirix.twics.inventorymanager.ui.stocktake.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import base.BaseViewModel

import repository.StockRepository

class StocktakeSettingViewModel : BaseViewModel(), s_2 {
    val itemCount = MutableLiveData<Int?>(0)

    val settingEnabled = MutableLiveData<Boolean>()

    val beepEnabled = MutableLiveData<Boolean?>(false)

    val vibrateEnabled = MutableLiveData<Boolean?>(false)

    val autoCloseEnabled = MutableLiveData<Boolean?>(false)

    fun loadSettings(context: Context) {
        // Settings are read from StockRepository and pushed into the LiveData on each call.
        itemCount.k(StockRepository.getItemCount(context))
        settingEnabled.k(StockRepository.isSettingEnabled(context))
    }
}
