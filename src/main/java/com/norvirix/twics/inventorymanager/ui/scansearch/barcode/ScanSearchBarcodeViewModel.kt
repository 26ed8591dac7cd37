package com.norvirix.twics.inventorymanager.ui.scansearch.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2

import base.BaseViewModel

import storage.StockRepository

class ScanSearchBarcodeViewModel : BaseViewModel(), s_2 {

    // スキャン方法
    val scanMode = MutableLiveData(StockRepository.ScanMode.CAMERA)

    val isTorchOn = MutableLiveData(false)
    val isScanning = MutableLiveData(false)
    val isFound = MutableLiveData(false)
    /**
     * Unlike the other flags, this starts null rather than false.
     */
    val hasError = MutableLiveData<Boolean>()

    val isPaused = MutableLiveData(false)

}
