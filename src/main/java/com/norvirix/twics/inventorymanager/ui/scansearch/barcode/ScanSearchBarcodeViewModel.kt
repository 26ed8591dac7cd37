/*
 * Holds barcode scan-search screen state: the scan method, starting at ScanMethod.CAMERA, plus
 * torch, scanning, found, error and paused flags, all but hasError starting false.
 */
package com.norvirix.twics.inventorymanager.ui.scansearch.barcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver

import app.ui.BaseViewModel

import app.scan.ScanMethod

class ScanSearchBarcodeViewModel : BaseViewModel(), LifecycleObserver {

    // スキャン方法
    val scanMode = MutableLiveData(ScanMethod.CAMERA)

    val isTorchOn = MutableLiveData(false)
    val isScanning = MutableLiveData(false)
    val isFound = MutableLiveData(false)
    val hasError = MutableLiveData<Boolean>()

    val isPaused = MutableLiveData(false)

}
