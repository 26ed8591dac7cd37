package com.norvirix.twics.inventorymanager.ui.barcode_scanning

import androidx.lifecycle.LifecycleObserver
import app.ui.BaseViewModel
import inventory.sync.DataRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class BarcodeScanningViewModel(private val repository: DataRepository?) : BaseViewModel(), LifecycleObserver {
    /**
     * Created without replay, so values emitted with no active collector are lost.
     */
    val scanResults = MutableSharedFlow<List<Any>?>()
    val pendingScans = MutableSharedFlow<Set<Any>?>()
}
