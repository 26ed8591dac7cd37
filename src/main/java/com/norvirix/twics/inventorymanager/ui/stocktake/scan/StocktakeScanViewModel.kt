package com.norvirix.twics.inventorymanager.ui.stocktake.scan

import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import app.scan.ScanMethod
import app.device.AppUtils
import app.ui.BaseViewModel as BaseStocktakeViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.content.Context
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import javax.inject.Inject

class StocktakeScanViewModel @Inject constructor(
    val dao: DataRepository,
    val repository: DatabaseRepository
) : BaseStocktakeViewModel(), LifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val tapped = app.billing.FlagLiveData<Boolean>()
    /** Set by a tap on the continuous-scan toggle (StocktakeScanSecondTapListener); StocktakeScanResultHandler kind 0 flips the option. */
    @JvmField
    val isDialogVisible = app.billing.FlagLiveData<Boolean>()

    /** Set true by the help tap (StocktakeScanClickListener kind 0); StocktakeScanResultHandler kind 3 clears it and shows the barcode help. */
    @JvmField
    val isScanning = MutableLiveData<Boolean?>()

    val inventoryAggregatedText = MutableLiveData("")
    @JvmField
    val selectedStock = MutableLiveData<Stock?>()

    /**
     * Defaults to the camera, which matches the fallback used in the activity when no kind is set.
     */
    val scannerKind = MutableLiveData(ScanMethod.CAMERA)
    val isExternalScanner = MutableLiveData(false)
    val isBht = MutableLiveData(false)
    @JvmField
    val inventoryId = MutableLiveData(0L)

    @JvmField
    val isLoading = MutableLiveData(false)
    @JvmField
    val codeText = MutableLiveData("")

    @JvmField
    val attributeList = MutableLiveData<List<Any>>(emptyList())
    @JvmField
    val quantityInput = MutableLiveData("")

    val isCameraScanner = MutableLiveData(false)

    val combinedState = MediatorLiveData<Any?>()
    /**
     * Forwards every value it observes into combinedState unchanged.
     */
    val stateObserver = Observer<Any?> { combinedState.value = it }

    /** The save state (a stock chosen and a quantity typed); StocktakeLoadStockCoroutine adds its sources. */
    @JvmField
    val messageEvent: MediatorLiveData<Any?> = combinedState

    /** Recomputes [messageEvent] whenever the chosen stock or the typed quantity changes (SwitchObserver kind 6). */
    @JvmField
    val scanHandler: Observer<Any?> = app.callbacks.SwitchObserver(this, 6)

    /** The current quantity of the chosen stock or variant, as shown on the scan screen. */
    @JvmField
    val errorText = MutableLiveData<String?>()

    /** Whether every variant of the selected stock is already counted at this inventory (StocktakeAllCheckedCoroutine). */
    @JvmField
    val lastScanCode = MutableLiveData<Boolean>()

    /** The variant looked up by its master, with the master's variant items (StocktakeVariantListCoroutine). */
    @JvmField
    val resultEvent = MutableLiveData<kotlin.Pair<InventoryVariant?, List<*>>>()

    val scanResult = MutableLiveData<String?>()

    val isSaved = MutableLiveData(false)

    /** Whether the last lot count save succeeded (StocktakeToggleCoroutine posts it once the update finishes). */
    @JvmField
    val pendingCode = MutableLiveData<Boolean>()
    val shouldFinish = MutableLiveData(false)
    val isVariantNotFound = MutableLiveData(false)

    val inventoryName = MutableLiveData<String>()
    @JvmField
    val variantEvent = MutableLiveData<InventoryVariant>()
    @JvmField
    val selectedVariant = MutableLiveData<InventoryVariant?>()

    /**
     * Starts as null so that observeNotNull does not show a dialog before any code has been looked
     * up.
     */
    val notFoundCode = MutableLiveData<String?>(null)

    @JvmField
    val stockEvent = MutableLiveData<Stock>()

    /**
     * Starts as null so that no toast is shown on start.
     */
    val messageResId = MutableLiveData<Int?>(null)

    /* The stocktake_scan_activity layout's variables (StocktakeScanBinding2); declared after the values they share. */
    /** The save button is enabled once a stock is chosen and a quantity typed ([messageEvent], SwitchObserver kind 6). */
    @JvmField
    val submitEnabled: MediatorLiveData<Any?> = messageEvent
    /** The title line: the aggregated-inventory text ([setInventoryId]). */
    @JvmField
    val titleText: MutableLiveData<String> = inventoryAggregatedText
    /** The current quantity of the chosen stock or variant ([errorText]), shown beside its unit. */
    @JvmField
    val countText: MutableLiveData<String?> = errorText
    /** The continuous-scan toggle is shown with the camera scanner. */
    @JvmField
    val scanOptionVisible: MutableLiveData<Boolean> = isCameraScanner
    /** The chosen stock's last count time, or that it was never counted ([codeText], StocktakeLoadStockCoroutine). */
    @JvmField
    val statusMessage: MutableLiveData<String> = codeText
    /** The status label of the scan panel (set by the screen; empty until then). */
    @JvmField
    val statusLabel = MutableLiveData<String?>(null)
    /** The centre and right panels beside the scanner frame (shown unless the screen hides them). */
    @JvmField
    val centerVisible = MutableLiveData(true)
    @JvmField
    val rightVisible = MutableLiveData(true)
    /** The chosen stock shows as counted since the start date (true) or not ([isLoading], StocktakeLoadStockCoroutine). */
    @JvmField
    val lotVisible: MutableLiveData<Boolean> = isLoading
    /** Whether the unit-conversion details of the chosen stock are expanded (toggled by tapping them, StocktakeScanClickListener). */
    @JvmField
    val isConversionExpanded = MutableLiveData(false)

    fun setInventoryId(
        context: Context,
        inventoryId: Long
    ) {
        this.inventoryId.value = inventoryId
        // The inventory id itself is passed to formatDateWeekday to build the aggregated-inventory
        // text.
        inventoryAggregatedText.value =
            context.getString(R.string.stocktake_scan_inventory_aggregated_text, AppUtils.formatDateWeekday(inventoryId))
    }
}
