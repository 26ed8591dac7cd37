/*
 * Holds the stocktake settings state as LiveData. Only the item count and the setting flag are
 * refreshed from AppPreferences by loadSettings, while the beep, vibrate and auto-close flags keep
 * their initial values.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.settings

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import app.ui.BaseViewModel

import preferences.AppPreferences

class StocktakeSettingViewModel : BaseViewModel(), LifecycleObserver {
    val itemCount = MutableLiveData<Int?>(0)

    val settingEnabled = MutableLiveData<Boolean>()

    /**
     * Beep, vibrate and auto-close all start at false, and loadSettings never changes them.
     */
    val beepEnabled = MutableLiveData<Boolean?>(false)

    val vibrateEnabled = MutableLiveData<Boolean?>(false)

    val autoCloseEnabled = MutableLiveData<Boolean?>(false)

    /**
     * LiveData.setValue must run on the main thread, so this method has to be called from there.
     */
    fun loadSettings(context: Context) {
        // Settings are read from AppPreferences and pushed into the LiveData on each call.
        itemCount.setValue(AppPreferences.getItemCount(context))
        settingEnabled.setValue(AppPreferences.isSettingEnabled(context))
    }
}
