/*
 * Holds the unit-setting screen state: a plain list, a LiveData list of CategoryItem, a unit name
 * and a loading flag starting at false.
 */
package com.norvirix.twics.inventorymanager.ui.unit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import category.CategoryItem

import base.BaseViewModel

import java.util.ArrayList

class UnitSettingViewModel : BaseViewModel(), s_2 {
    val units = ArrayList<Any>()
    val unitList = MutableLiveData<MutableList<CategoryItem>>()
    val unitName = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    /**
     * Both flags start true and are plain vars, so changing them notifies no observer.
     */
    var isFirstRun = true
    var isNew = true
}
