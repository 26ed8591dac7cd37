package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LifecycleObserver
import app.inventory.search.SearchCondition
import app.ui.BaseViewModel
/**
 * 在庫の検索条件一覧画面のViewModel
 */
class InventorySearchConditionListViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel(), LifecycleObserver {

    /**
     * 保存済みの状態があるか
     */
    val hasSaveState: Boolean? = savedStateHandle.get("HAS_SAVE_STATE")

    /**
     * 検索条件リスト
     */
    val searchConditions: MutableLiveData<List<SearchCondition?>> = MutableLiveData()

    /**
     * 選択された検索条件
     */
    val selectedCondition: MutableLiveData<SearchCondition> = MutableLiveData()

    /**
     * 追加可能フラグ
     */
    val isAddEnabled = MutableLiveData<Boolean>(false)

    /**
     * 削除可能フラグ
     */
    val isDeleteEnabled = MutableLiveData<Boolean>(false)

    /**
     * 検索条件リストを状態に保存する
     */
    public override fun onCleared() {
        // Writes the current list so a later instance can restore it; the value may be null if the
        // list was never set.
        savedStateHandle.set("SEARCH_CONDITION_LIST", searchConditions.value)
        // Written after the list so HAS_SAVE_STATE being true means the list key has already been
        // stored.
        savedStateHandle.set("HAS_SAVE_STATE", true)
    }

}
