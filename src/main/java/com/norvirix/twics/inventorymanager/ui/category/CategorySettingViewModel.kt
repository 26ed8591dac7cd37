package com.norvirix.twics.inventorymanager.ui.category

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import cf.CategoryItem
import hd.BaseViewModel

/**
 * カテゴリ設定画面のViewModel
 *
 */
class CategorySettingViewModel : BaseViewModel(), s_2 {

    /**
     * カテゴリのリスト
     */
    val items = ArrayList<CategoryItem>()

    /**
     * カテゴリのリスト検索用
     */
    val categories = a0_2<List<CategoryItem>>()

    /**
     * 選択されたインデックス
     */
    var selectedIndex = 0

    /**
     * カテゴリ名
     */
    val categoryName = a0_2<String>()

    /**
     * 保存中か
     */
    val isSaving = a0_2<Boolean>(false)

    /**
     * カテゴリ名のバリデーションフラグ
     */
    var isNameValid = true

    /**
     * カテゴリのバリデーションフラグ
     */
    var isCategoryValid = true
}
