/*
 * Holds place-setting screen state: a plain CategoryItem list beside an observable one, the
 * entered name, a saving flag, and first-load and enabled flags that start true.
 */
package com.norvirix.twics.inventorymanager.ui.place

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import category.CategoryItem

import base.BaseViewModel

import java.util.ArrayList

class PlaceSettingViewModel : BaseViewModel(), s_2 {

    val placeList: ArrayList<CategoryItem> = arrayListOf()
    val places = MutableLiveData<List<CategoryItem>>()
    val placeName = MutableLiveData<String>()

    val isSaving = MutableLiveData(false)

    var isFirstLoad: Boolean = true
    var isEnabled: Boolean = true
}
