package com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.device.FieldItem
import app.ui.BaseViewModel
/**
 * 詳細画面で表示する項目設定画面のViewModel
 */
class InventorySettingDisplayItemsOnShowViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * 選択された項目
     */
    val items = MutableLiveData<ArrayList<FieldItem?>>()

    /**
     * 全選択されているか
     */
    val isAllSelected: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * 表示用のリスト
     */
    val displayItems = MutableLiveData<List<Any?>>()
}
