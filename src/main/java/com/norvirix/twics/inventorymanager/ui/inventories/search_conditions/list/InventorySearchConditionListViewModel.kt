/*
 * Holds the state of the search condition list screen: the condition list, the selection and the
 * add/delete flags as observable values, plus hasSaveState, which is taken from savedStateHandle
 * under HAS_SAVE_STATE when the object is built.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list

import androidx.lifecycle.a0_2
import androidx.lifecycle.j0
import androidx.lifecycle.s_2
import df.SearchCondition
import hd.BaseViewModel

/**
 * 在庫の検索条件一覧画面のViewModel
 */
class InventorySearchConditionListViewModel(val savedStateHandle: j0) : BaseViewModel(), s_2 {

    /**
     * 保存済みの状態があるか
     */
    val hasSaveState: Boolean? = savedStateHandle.b("HAS_SAVE_STATE")

    /**
     * 検索条件リスト
     */
    val searchConditions: a0_2<List<SearchCondition?>> = a0_2()

    /**
     * 選択された検索条件
     */
    val selectedCondition: a0_2<SearchCondition> = a0_2()

    /**
     * 追加可能フラグ
     */
    val isAddEnabled = a0_2<Boolean>(false)

    /**
     * 削除可能フラグ
     */
    val isDeleteEnabled = a0_2<Boolean>(false)

    /**
     * 検索条件リストを状態に保存する
     */
    public override fun onCleared() {
        savedStateHandle.c(searchConditions.d(), "SEARCH_CONDITION_LIST")
        // HAS_SAVE_STATE is the same key that hasSaveState is read from at construction.
        savedStateHandle.c(true, "HAS_SAVE_STATE")
    }

}
