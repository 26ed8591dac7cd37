/*
 * Applies item-split input to a working BaseItemSplit and compares it with a pre-edit copy. Each
 * update call writes the raw text into the working item, reads back that field's label text, then
 * flags whether that field and the item as a whole now differ from the copy. Both lateinit items
 * must be assigned before any update call, or the access throws.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit

import repository.PackingSlipsRepository

import base.BaseViewModel

import java.math.BigDecimal

/**
 * 商品分割入力のViewModel
 *
 */
class CysaVelAndReceiveSplitInputViewModel : BaseViewModel(), s_2 {

    lateinit var itemSplit: BaseItemSplit
    /**
     * Baseline for every change flag; it must be a separate object from itemSplit, or no
     * comparison could ever find a difference.
     */
    lateinit var originalItemSplit: BaseItemSplit    // 変更前のデータ
    var splitQuantity: BigDecimal? = null


    val isValid = MutableLiveData<Boolean>()
    val isChanged = MutableLiveData(false)

    // エラー
    val field1Error = MutableLiveData<String?>()
    val field2Error = MutableLiveData<String?>()
    val field3Error = MutableLiveData<String?>()

    // フィールド
    val field1 = MutableLiveData<String>()
    val field2 = MutableLiveData<String>()
    val field3 = MutableLiveData<String>()

    // ラベル
    val field1Label = MutableLiveData<String>()
    val field2Label = MutableLiveData<String>()
    val field3Label = MutableLiveData<String>()

    val memo = MutableLiveData<String>()

    // 表示可否
    val field1Visible = MutableLiveData<Boolean>()
    val field2Visible = MutableLiveData<Boolean>()
    val field3Visible = MutableLiveData<Boolean>()

    // 変更されたフィールド
    val field1Changed = MutableLiveData<Boolean>()
    val field2Changed = MutableLiveData<Boolean>()
    val field3Changed = MutableLiveData<Boolean>()
    val memoChanged = MutableLiveData<Boolean>()

    var repository: PackingSlipsRepository? = null


    /**
     * The input is written into itemSplit before the label and comparisons are read, so all three
     * reflect the new value.
     */
    fun updateField1(field1: String?) {
        itemSplit.inputField1(field1)
        field1Label.k(itemSplit.field1Text())

        field1Changed.k(itemSplit.field1Value() != originalItemSplit.field1Value()) // 値が違ったら
        // Compares whole objects with equals, so edits made through either update method affect
        // this one flag.
        isChanged.k(itemSplit != originalItemSplit) // 変更を判断
    }

    fun updateField2(field2: String?) {
        itemSplit.inputField2(field2)
        field2Label.k(itemSplit.field2Text())

        field2Changed.k(itemSplit.field2Value() != originalItemSplit.field2Value())
        isChanged.k(itemSplit != originalItemSplit)
    }

}
