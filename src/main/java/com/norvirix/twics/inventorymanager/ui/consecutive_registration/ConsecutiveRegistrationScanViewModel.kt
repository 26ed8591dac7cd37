/*
 * Holds the state of a consecutive registration session as LiveData: the stocks waiting to be
 * saved keyed by commonId, a photo file per commonId, the current scanned code, a last-change
 * time, and the busy and result events. Each mutable holder is paired with a read-only view of the
 * same object, and updatedAt and thumbnails are further views of it, so all of them see the same
 * values. The photo and removal methods replace maps with new ones built by + and -, delete
 * replaced files on disk, and mark the change in lastUpdatedLive.
 */
package com.norvirix.twics.inventorymanager.ui.consecutive_registration

import app.binding.AccountManager
import analytics.AnalyticsHub
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.scan.ScanMethod
import app.barcodescanning.PermissionBaseFragment
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Stock
import java.io.File

class ConsecutiveRegistrationScanViewModel(val context: Context, val attributeSource: AccountManager):
    PermissionBaseFragment() {

    val commonIdsLive = MutableLiveData<Map<String, Stock>>(emptyMap())
    @JvmField
    val commonIds: LiveData<Map<String, Stock>> = commonIdsLive

    val lastUpdatedLive = MutableLiveData<Long>(0L)
    @JvmField
    val lastUpdated: LiveData<Long> = lastUpdatedLive

    val photoFilesLive = MutableLiveData<Map<String, File>>(emptyMap())
    @JvmField
    val photoFiles: LiveData<Map<String, File>> = photoFilesLive

    @JvmField
    val busyLive = MutableLiveData<Boolean>(false)
    val busy: LiveData<Boolean> = busyLive

    val registeredLive = MutableLiveData<Stock>()
    val registered: LiveData<Stock> = registeredLive

    val savedLive = MutableLiveData<Stock>()
    val saved: LiveData<Stock> = savedLive

    val errorLive = MutableLiveData<Any>()

    val error: LiveData<Any> = errorLive

    /**
     * An empty string means there is no current code; the scan screen's takePhoto and stopCamera
     * return early on it.
     */
    val scanInputLive = MutableLiveData<String>("")
    @JvmField
    val scanInput: LiveData<String> = scanInputLive

    val scannerMode = MutableLiveData<ScanMethod>()

    /** The context the stocks are saved with (SaveStocksCoroutine). */
    val appContext: Context
        get() = context

    @JvmField
    var requiredAttributes: List<InventoryAttribute>? = null

    var hasOptionalAttribute = false

    val optionalLive = MutableLiveData<Boolean>(false)
    val optional: LiveData<Boolean> = optionalLive

    /** The time of the last change, as the stock form (app/inventory/labels/StockForm) shows it. */
    @JvmField
    val updatedAt: LiveData<Long> = lastUpdatedLive

    /** The photo file of each code, as the stock form's thumbnail reads it. */
    @JvmField
    val thumbnails: LiveData<Map<String, File>> = photoFilesLive

    fun resetScanInput() {
        AnalyticsHub.handler.log("resetScanInput")
        scanInputLive.postValue("")
        lastUpdatedLive.postValue(System.currentTimeMillis())
    }

    fun addPhoto(photoFile: File?, commonId: String) {
        // photoFile serves as the parent directory: for commonId A1 the file is A1.jpg inside it.
        val file = File(photoFile, "$commonId.jpg")
        photoFilesLive.value = (photoFilesLive.value ?: mutableMapOf()) + (commonId to file)
    }

    fun removePhoto(commonId: String) {
        photoFilesLive.value?.get(commonId)?.delete()
        photoFilesLive.value = (photoFilesLive.value ?: mutableMapOf()) - commonId

        lastUpdatedLive.postValue(System.currentTimeMillis())
    }

    fun removeCommonId(commonId: String) {
        // Posted, so commonIdsLive.value still holds the old map until the main thread delivers
        // the new one.
        commonIdsLive.postValue((commonIdsLive.value ?: mutableMapOf()) - commonId)
        lastUpdatedLive.postValue(System.currentTimeMillis())

        removePhoto(commonId)
    }

    fun replacePhoto(photoFile: File, commonId: String) {
        // The old photo file for this code is deleted on disk before its entry is overwritten.
        photoFilesLive.value?.get(commonId)?.delete()
        photoFilesLive.value = (photoFilesLive.value ?: mutableMapOf()) + (commonId to photoFile)

        lastUpdatedLive.postValue(System.currentTimeMillis())
    }
}
