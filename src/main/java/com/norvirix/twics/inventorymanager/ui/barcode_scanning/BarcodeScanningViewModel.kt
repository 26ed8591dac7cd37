package com.norvirix.twics.inventorymanager.ui.barcode_scanning

import androidx.lifecycle.LifecycleObserver
import app.ui.BaseViewModel
import inventory.sync.DataRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class BarcodeScanningViewModel(private val repository: DataRepository?) : BaseViewModel(), LifecycleObserver {
    /**
     * Created without replay, so values emitted with no active collector are lost.
     */
    val scanResults = MutableSharedFlow<Pair<String, Any?>>()
    val pendingScans = MutableSharedFlow<Set<Any>?>()

    /** The barcode texts the camera analyzer graphics detect, in the order they are read. */
    val scanStream = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The detected codes as the fragment observes them. */
    val status: kotlinx.coroutines.flow.SharedFlow<String>
        get() = scanStream

    /**
     * Hands the variant chosen on the variant selection screen for [code] to the same collector
     * as a lookup result with that one variant (none when it is no longer stored).
     */
    suspend fun makeFileAddResults(variantId: Long, code: String) {
        val variant: Any? = dataRepository.getById(variantId).first()
        scanResults.emit(Pair(code, listOfNotNull(variant)))
    }

    /** The repository the fragment looks unknown codes up in. */
    val dataRepository: DataRepository
        get() = repository ?: throw IllegalStateException("no repository")
}
