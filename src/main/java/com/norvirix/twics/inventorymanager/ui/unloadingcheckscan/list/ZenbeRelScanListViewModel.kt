/*
 * Builds the rows for an unloading-check scan list from a packing slip. loadItems walks the slip's
 * items, skips the excluded ones, looks up each item's Stock and publishes the resulting rows as
 * LiveData.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Stock

import base.BaseViewModel

import scan.ScanRow

import java.util.ArrayList
import java.util.HashMap

class ZenbeRelScanListViewModel : BaseViewModel(), s_2 {
    val barcodeMap = MutableLiveData(HashMap<Int, String>())
    val rows = MutableLiveData<List<ScanRow>>()
    /**
     * lateinit, so it must be assigned before loadItems runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packingSlip: PackingSlip

    fun loadItems(context: Context) {
        val rows = ArrayList<ScanRow>()
        // orEmpty turns a null item list into an empty one, so such a slip yields an empty row
        // list.
        for (packingSlipItem in packingSlip.getItems().orEmpty()) {
            if (!packingSlipItem.isExcluded()) {
                // Items without a stock id get a null Stock and skip the lookup.
                val stock: Stock? =
                    if (packingSlipItem.getStockId() == null) null else Stock.findById(
                        context,
                        packingSlipItem.getStockId()
                    )
                rows.add(ScanRow(packingSlipItem, stock, packingSlipItem.getQuantity()))
            }
        }
        // The local list shadows the rows property, so this. is needed to reach the LiveData.
        this.rows.k(rows)
    }
}
