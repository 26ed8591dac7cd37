/*
 * Holds the state of a stock-selection screen as LiveData: a single Stock value and a selected
 * stock id.
 */
package com.norvirix.twics.inventorymanager.ui.stockselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import com.norvirix.twics.inventorymanager.model.Stock

import app.ui.BaseViewModel

class StockSelectionViewModel : BaseViewModel(), LifecycleObserver {
    val stocks = MutableLiveData<Stock>()

    /**
     * Typed as nullable, so observers can be handed an explicit null id.
     */
    val selectedStockId = MutableLiveData<Long?>()
}
