package com.norvirix.twics.inventorymanager.ui.inventory_histories.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import rc.GalviDorRepository
import com.norvirix.twics.inventorymanager.model.GalviDor
import yd.GalviDorEditAction
import yd.GalviDorEditItem

/**
 * 履歴編集画面のViewModel
 */
class GalviDorEditViewModel : BaseViewModel(), LifecycleObserver {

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
    val historyItems: MutableLiveData<List<GalviDorEditItem?>> = MutableLiveData()

    /**
     * ローディング中か
     */
    val isLoading = MutableLiveData<Boolean>(false)

    /**
     * 編集可能か
     */
    val isEditable = MutableLiveData<Boolean>(false)

    /**
     * 履歴のタイトル
     */
    val title = MutableLiveData("")

    /**
     * 履歴のメモ
     */
    val memo = MutableLiveData("")

    /**
     * 履歴の保存が成功したか
     */
    val isSaved = MutableLiveData(false)

    /**
     * 日付選択画面を表示するか
     */
    val showDatePicker = MutableLiveData<Boolean>()

    /**
     * 日付設定処理
     */
    val datePickerAction: GalviDorEditAction = GalviDorEditAction(this, 0)

    /**
     * 時刻選択画面を表示するか
     */
    val showTimePicker = MutableLiveData<Boolean>()

    /**
     * 時刻設定処理
     */
    val timePickerAction: GalviDorEditAction = GalviDorEditAction(this, 1)

}
