/*
 * Holds the LiveData state of a scan screen that checks a packing slip's items during unloading,
 * covering stock, selected item, quantities, scan mode, visibility and progress flags. setup must
 * run first, because it assigns the lateinit packingSlip that containsBarcode reads.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.PackingSlipItem
import com.norvirix.twics.inventorymanager.model.Stock

import base.BaseViewModel

import repository.StockRepository

import java.math.BigDecimal
import java.util.AbstractMap
import java.util.HashMap

class ZenbeRelScanViewModel : BaseViewModel(), s_2 {
    val stock = MutableLiveData<Stock>()
    val selectedItem = MutableLiveData<PackingSlipItem>()
    val scanMode = MutableLiveData(StockRepository.ScanMode.CAMERA)
    val isLoading = MutableLiveData(false)
    val isBusy = MutableLiveData(false)

    /**
     * Starts as an empty list, so observers see no null before the details are first set.
     */
    val details = MutableLiveData<List<AbstractMap.SimpleEntry<String, String>>>(emptyList())

    val totalQuantity = MutableLiveData<BigDecimal>()

    val scannedQuantity = MutableLiveData<BigDecimal>()
    val scanCount = MutableLiveData(0)

    val isScanEnabled = MutableLiveData(false)

    val isConfirmEnabled = MutableLiveData(false)
    val isError = MutableLiveData<Boolean>()
    val message = MutableLiveData<Boolean>()
    val isCameraVisible = MutableLiveData(false)
    val isKeyboardVisible = MutableLiveData(false)
    val isDone = MutableLiveData(false)
    lateinit var packingSlip: PackingSlip

    lateinit var scannedLoadingQuantityMap: HashMap<Int, BigDecimal>

    /**
     * Compares each item's stock id with the barcode using TextUtils.equals and returns true on
     * the first match. A null stock id never matches, and a null or empty item list gives false.
     */
    fun containsBarcode(barcode: String): Boolean {
        for (packingSlipItem in packingSlip.getItems().orEmpty()) {
            if (TextUtils.equals(packingSlipItem.getStockId(), barcode)) {
                return true
            }
        }
        return false
    }

    /**
     * Both arguments are kept by reference, so later changes to the caller's map are visible here.
     * scanCount only reflects the map's size at setup time, so a map with 3 entries gives
     * scanCount 3.
     */
    fun setup(context: Context, _packingSlip: PackingSlip, _scannedLoadingQuantityMap: HashMap<Int, BigDecimal>) {
        packingSlip = _packingSlip
        scannedLoadingQuantityMap = _scannedLoadingQuantityMap
        scanCount.k(_scannedLoadingQuantityMap.size)
    }
    val isSaved = MutableLiveData(false)
}
