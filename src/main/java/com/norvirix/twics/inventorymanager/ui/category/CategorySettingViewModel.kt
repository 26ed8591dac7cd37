package com.norvirix.twics.inventorymanager.ui.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import cf.CategoryItem
import app.ui.BaseViewModel
/**
 * カテゴリ設定画面のViewModel
 *
 */
class CategorySettingViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * カテゴリのリスト
     */
    val items = ArrayList<CategoryItem>()

    /**
     * カテゴリのリスト検索用
     */
    val categories = MutableLiveData<List<CategoryItem>>()

    /**
     * 選択されたインデックス
     */
    var selectedIndex = 0

    /**
     * カテゴリ名
     */
    val categoryName = MutableLiveData<String>()

    /**
     * 保存中か
     */
    val isSaving = MutableLiveData<Boolean>(false)

    /**
     * カテゴリ名のバリデーションフラグ
     */
    var isNameValid = true

    /**
     * カテゴリのバリデーションフラグ
     */
    var isCategoryValid = true
}
