/*
 * Backs the history list screen with the list, loading, empty and selection values. loadHistories
 * requests the histories for a title and routes the outcome to a success handler and an error
 * handler that share one callback object.
 */
package com.norvirix.twics.inventorymanager.ui.inventory_histories.list

import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import hd.BaseViewModel
import kd.ConsumerAdapter
import rc.HistoryLoadErrorHandler
import rc.HistoryLoadSuccessHandler
import rc.GalviDorRepository
import sc.GalviDor
import tc.ApiClient
import zd.GalviDorLoadCallback

/**
 * 履歴一覧画面のViewModel
 */
class GalviDorListViewModel : BaseViewModel(), s_2 {

    /**
     * 履歴のリポジトリ
     */
    val repository: GalviDorRepository = GalviDorRepository(compositeDisposable)

    /**
     * 履歴リスト
     */
    val histories = a0_2<List<GalviDor?>>()

    /**
     * ローディング状態フラグ
     */
    val isLoading = a0_2<Boolean>(false)

    /**
     * 結果が0件か
     */
    val isEmpty = a0_2<Boolean>(false)

    /**
     * 選択された履歴
     */
    val selectedHistory = a0_2<GalviDor>()

    /**
     * 履歴一覧を取得する。
     *
     * @param activity 呼び出し元のActivity
     * @param title 取得条件のタイトル
     */
    fun loadHistories(activity: GalviDorListActivity, title: String) {
        isProgressVisible.i(true)

        // One callback instance serves both the success handler and the error handler below.
        val viewActionError = GalviDorLoadCallback(this)

        // APIで取得し、結果をメインスレッドで受け取る
        val single = ApiClient.getApiService().getInventoryHistories(title).e(xg.a_2.c)
        val scheduler = dg.a_2.a()
        val source = qg.d_2(single, scheduler)
        // Only the success handler also gets the repository; the error handler does not.
        val onSuccess = HistoryLoadSuccessHandler(viewActionError, repository)
        val successConsumer = ConsumerAdapter(onSuccess, 16)
        val onError = HistoryLoadErrorHandler(viewActionError)
        val errorConsumer = ConsumerAdapter(onError, 17)
        // The observer wraps both consumers. It is subscribed to the source first and then handed
        // to the repository's compositeDisposable.
        val observer = kg.d_2(successConsumer, errorConsumer)
        source.a(observer)
        repository.compositeDisposable.b(observer)
    }
}
