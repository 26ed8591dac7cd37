/*
 * Backs a PDF export screen: selection and processing flags, the output Uri, the chosen rows and
 * the stock items to include. validate runs three checks and gathers one message per failure. It
 * passes the result to isValid and the joined messages, or null, to errorMessage, and returns that
 * same result.
 */
package com.norvirix.twics.inventorymanager.ui.pdf

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.norvirix.twics.inventorymanager.model.Stock

import base.BaseViewModel

import java.util.ArrayList
import java.util.HashMap

class PdfViewModel : BaseViewModel(), s_2 {

    val canSelectOptions = MutableLiveData(true)
    val canSelectItems = MutableLiveData(true)
    val isProcessing = MutableLiveData(false)

    val outputUri = MutableLiveData<Uri>()
    val rows = MutableLiveData<List<HashMap<String, String>>>()

    val isValid = MutableLiveData(false)

    var inventoryItems: ArrayList<Stock> = arrayListOf()

    /**
     * 入力データの整合性をチェック
     *
     * @param showErrorMessage エラーメッセージを表示するか
     * @return 整合性に問題があったらfalseを返す
     */
    fun validate(showErrorMessage: Boolean): Boolean {
        val errorMessage = arrayListOf<String>()

        // 出力項目チェック（なにも選択されていなければエラー）
        var isValid = if (canSelectOptions.d() == true) {
            true
        } else if (canSelectItems.d() == true || isProcessing.d() == true) {
            true
        } else if (rows.d().isNullOrEmpty()) {
            // Rows are checked only when none of the three flags above reads true; then a null or
            // empty list fails.
            errorMessage.add("出力項目を１つ以上選択してください")
            false
        } else {
            true
        }

        // 在庫データが1つもない場合
        if (inventoryItems.isEmpty()) {
            // Later checks only lower isValid, so failures add up: no rows, no items and no Uri
            // give three lines.
            isValid = false
            errorMessage.add("在庫データを１つ以上選択してください")
        }

        // 出力先未設定
        if(outputUri.d() == null) {
            isValid = false
            errorMessage.add("出力先のPDFファイルを指定してください")
        }


        // データ整合性
        this.isValid.k(isValid)

        // エラー表示
        this.errorMessage.k(
            if (showErrorMessage) {
                errorMessage.joinToString("\n")
            } else {
                // With errors shown, a run where every check passes still yields an empty string
                // here, not null.
                null
            }
        )

        return isValid
    }

    val errorMessage = MutableLiveData<String>()


}
