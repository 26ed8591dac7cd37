package com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import cf.CategoryItem
import hd.BaseViewModel

/**
 * 詳細画面で表示する項目設定画面のViewModel
 */
class InventorySettingDisplayItemsOnShowViewModel : BaseViewModel(), s_2 {

    /**
     * 選択された項目
     */
    val items = a0_2<ArrayList<CategoryItem?>>()

    /**
     * 全選択されているか
     */
    val isAllSelected: a0_2<Boolean> = a0_2<Boolean>(false)

    /**
     * 表示用のリスト
     */
    val displayItems = a0_2<List<Any?>>()
}
