package com.norvirix.twics.inventorymanager.ui.inventory_histories.edit

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import androidx.lifecycle.y_2
import hd.BaseViewModel
import rc.GalviDorRepository
import sc.GalviDor
import yd.GalviDorEditAction
import yd.GalviDorEditItem

/**
 * 履歴編集画面のViewModel
 */
class GalviDorEditViewModel : BaseViewModel(), s_2 {

    /**
     * 履歴
     */
    var history: GalviDor? = null

    /**
     * 履歴のリポジトリ
     */
    val repository: GalviDorRepository = GalviDorRepository(compositeDisposable)

    /**
     * 履歴の項目リスト
     */
    val historyItems: a0_2<List<GalviDorEditItem?>> = a0_2()

    /**
     * ローディング中か
     */
    val isLoading = a0_2<Boolean>(false)

    /**
     * 編集可能か
     */
    val isEditable = a0_2<Boolean>(false)

    /**
     * 履歴のタイトル
     */
    val title = a0_2("")

    /**
     * 履歴のメモ
     */
    val memo = a0_2("")

    /**
     * 履歴の保存が成功したか
     */
    val isSaved = a0_2(false)

    /**
     * 日付選択画面を表示するか
     */
    val showDatePicker = y_2<Boolean>()

    /**
     * 日付設定処理
     */
    val datePickerAction: GalviDorEditAction = GalviDorEditAction(this, 0)

    /**
     * 時刻選択画面を表示するか
     */
    val showTimePicker = y_2<Boolean>()

    /**
     * 時刻設定処理
     */
    val timePickerAction: GalviDorEditAction = GalviDorEditAction(this, 1)

}
