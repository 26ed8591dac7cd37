package com.norvirix.twics.inventorymanager.ui.stockselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.norvirix.twics.inventorymanager.model.Stock

import base.BaseViewModel

class StockSelectionViewModel : BaseViewModel(), s_2 {
    /**
     * Holds a single Stock, not a list.
     */
    val stocks = MutableLiveData<Stock>()
}
