/*
 * Drives a paged purchase list for receiving and hands each load to a PurchaseLoader with a
 * ReceivingListCallback. Filter parameters are kept in filterParams and persisted as JSON in
 * StockRepository preferences under one key, which loadFilterParams reads and reload writes.
 * reload either starts over or continues from the first held purchase's id.
 */
package com.norvirix.twics.inventorymanager.ui.receive.receivinglist

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.google.gson.Gson
import com.norvirix.twics.inventorymanager.model.Purchase

import base.BaseViewModel

import java.util.ArrayList

import callback.ReceivingListCallback

import filter.FilterParams

import loader.PurchaseLoader

import storage.StockRepository

class ReceivingListViewModel : BaseViewModel(), s_2 {

    var isLoading: Boolean = false
    val purchases = MutableLiveData<ArrayList<Purchase>>(arrayListOf())
    val selectedPurchase = MutableLiveData<Purchase>()
    val isFirstPage = MutableLiveData(false)
    val hasMore = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val filterParams = MutableLiveData<FilterParams>()
    val searchText = MutableLiveData("")
    val isEmptyVisible = MutableLiveData(true)
    val isErrorVisible = MutableLiveData(false)

    val loader = PurchaseLoader(requestScope)

    fun loadFilterParams(context: Context): FilterParams? {
        if (filterParams.d() == null) {
            val paramsJson = StockRepository.preferences(context)
                .getString("SP_KEY_PURCHASE_FILTER_PARAMS", "")
            // An empty stored string, the default when nothing was saved, makes Gson return null,
            // so callers must handle a null result.
            val params: FilterParams? = Gson().fromJson(paramsJson, FilterParams::class.java)
            filterParams.k(params)
        }
        return filterParams.d()
    }


    fun reload(
        activity: ReceivingListActivity,
        overwrite: Boolean = false,
        params: FilterParams? = null
    ) {

        // リクエストできない状態なら何もしない
        if (!canRequest()) {
            return
        }

        var lastId: Int? = null // 全データを上書きする場合は最終取得位置を無視する（先頭から取得）

        if (!overwrite) { // データを追加する場合
            purchases.d()?.let {
                if (it.size > 0) {
                    // Index 0 is the continuation point; with overwrite set or an empty list,
                    // lastId stays null and loading starts from the top.
                    lastId = it[0].getId()    // 最後の取得位置を保存
                }
            }
        }
        if (lastId != null) {
            hasMore.i(true)   // 追加したときのみ
        }

        if (params != null) {
            filterParams.i(params)

            StockRepository.preferences(activity).edit().putString(
                "SP_KEY_PURCHASE_FILTER_PARAMS",
                Gson().toJson(params)
            ).apply()
        }

        // 表示モード
        val displayMode = if (isFirstPage.d() == true) {
            // Both branches leave displayMode and mode equal: 2 when isFirstPage.d() is true, else
            // 3.
            2
        } else {
            3
        }
        val mode = if (displayMode == 2) {
            2
        } else {
            3
        }

        isBusy.i(true)


        // Explicit params win over the stored filter; overwrite reaches the results only through
        // the callback.
        loader.load(
            displayMode,
            mode,
            params ?: filterParams.d(),
            ReceivingListCallback(this, overwrite),
            lastId,
            arrayListOf(),
            1
        )

    }
}
