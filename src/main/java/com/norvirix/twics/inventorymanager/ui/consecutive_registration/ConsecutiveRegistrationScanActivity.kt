package com.norvirix.twics.inventorymanager.ui.consecutive_registration

import app.binding.AccountFeature
import analytics.AnalyticsHub
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.barcodescanning.SearchQueryCallback
import app.planui.ScreenActivityBase
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Stock
import app.device.AlertPlayer
import livedata.observeNotNull
import permission.registerPermissionLauncher
import app.barcode.StringAction
import app.barcode.StringHandler
import app.dispatch5.TagFilter
import preferences.AppPreferences

/**
 * Turns each scanned, read or typed code into either a new stock or a copy of an existing one.
 */
class ConsecutiveRegistrationScanActivity : ScreenActivityBase(1), SearchQueryCallback, TagFilter, StringAction, StringHandler {

    /**
     * The permission result needs no follow-up action here.
     */
    private val permissionCallback: () -> Unit = { }

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private val contentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { }

    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { }

    private val alertPlayer by lazy { AlertPlayer(this) }

    /** The camera permission launcher the take-photo action asks through (ScanActionLambda kind 1). */
    @JvmField
    var takePhotoPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** The camera's result: PhotoResultCallback kind 0 compresses the photo of the current code. */
    @JvmField
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        @Suppress("UNCHECKED_CAST")
        (ui.consecutive_registration.callbacks.PhotoResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<Boolean>)
    )

    /** Runs once the camera permission is granted: takes the photo of the current code. */
    @JvmField
    val scanCallback: () -> Unit = { takePhoto() }

    /**
     * Registers a photo file for the code being registered and opens the camera on it; with no
     * current code there is nothing to attach a photo to.
     */
    fun takePhoto() {
        val vm = viewModel as ConsecutiveRegistrationScanViewModel
        val code = vm.scanInput.value
        if (code.isNullOrEmpty()) return
        val file = com.norvirix.twics.inventorymanager.model.Stock.createTempPhotoFile(this)
        vm.replacePhoto(file, code)
        val uri = androidx.core.content.FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        takePictureLauncher.launch(uri)
    }

    /** Whether scanned codes are taken; off while the view model is busy saving. */
    var scanEnabled = true

    /** Stops taking scanned codes until resumeScan. */
    fun stopScan() {
        scanEnabled = false
    }

    /** Takes scanned codes again. */
    fun resumeScan() {
        scanEnabled = true
    }

    /** Whether the camera preview runs; ImageRegistrationContent shows the camera frame while it does. */
    val cameraActive = androidx.compose.runtime.mutableStateOf(false)

    /** Shows the camera preview (the camera scan method only) once the permission data is known. */
    fun startCamera() {
        cameraActive.value = true
    }

    /**
     * Takes the camera preview away and releases the camera fragment while a code is being worked
     * on (scanInput holds it); with no code (empty) the camera stays.
     */
    fun stopCamera() {
        if ((viewModel as ConsecutiveRegistrationScanViewModel).scanInput.value.isNullOrEmpty()) return
        cameraActive.value = false
        val fragment = supportFragmentManager.findFragmentByTag(app.barcodescanning.BarcodeScanningFragment::class.java.simpleName)
        if (fragment != null && !isFinishing) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Returns false when scanning is off or the screen is finishing, so the caller can handle the
     * query itself.
     */
    override fun accept2(query: String?): Boolean {
        if (scanEnabled && !isFinishing) {
            // A null query is treated as an empty code.
            processScannedText(query ?: "")
            return true
        }
        return false
    }

    override fun onPreCreate() {
        permissionLauncher = registerPermissionLauncher(
            permissionCallback,
            getString(R.string.errmsg_permission_requirement),
            getString(R.string.errmsg_permission_ask_again)
        )
        takePhotoPermissionLauncher = permissionLauncher
    }

    override fun setupContent() {
        viewModel = ViewModelProvider(this).run { get(ConsecutiveRegistrationScanViewModel::class.java) }
    }

    fun processScannedText(scannedText: String) {
        // The alert plays for every scan, before it is known whether the code matches anything.
        alertPlayer.alert()
        val vm = viewModel as ConsecutiveRegistrationScanViewModel
        val stocks: List<Stock> = Stock.findMultiByCode(vm.context, scannedText)

        // A code that matches neither a saved stock nor a pending one is registered as new.
        if (stocks.isEmpty()) {
            val commonIds = vm.commonIds.value
            // A code already held in commonIds counts as known, even though it has not been saved
            // yet.
            if (commonIds == null || commonIds.none { it.value.code == scannedText }) {
                val stock = Stock.create(vm.context)
                stock.code = scannedText
                AnalyticsHub.handler.log("$stock")
                vm.registeredLive.postValue(stock)
                return
            }
        }

        val stock = Stock.create(vm.context)
        stock.code = scannedText
        val title = if (stocks.isEmpty()) {
            // Reached only when commonIds holds this code, so first finds a match; the
            // empty-string fallback covers a null map.
            vm.commonIds.value?.toList()?.first { it.second.code == scannedText }?.second?.title ?: ""
        } else {
            // When several saved stocks share the code, the first one's title is used.
            stocks.first().title
        }
        stock.title = title
        AnalyticsHub.handler.log("$stock")
        // Known codes go to savedLive and new ones go to registeredLive, so observers can tell the
        // two apart.
        vm.savedLive.postValue(stock)
    }

    override fun onQueryChanged(text: String?) {
        processScannedText(text ?: "")
    }

    override fun accept(detectedBarcodeText: String) {
        if (!scanEnabled) return
        processScannedText(detectedBarcodeText)
    }

    override fun handle(text: String) {
        processScannedText(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { ImageRegistrationContent(Unit) }

        val vm = viewModel as ConsecutiveRegistrationScanViewModel
        // Hidden attributes are left out, so only the visible required ones are kept.
        vm.requiredAttributes = InventoryAttribute.getAllExceptHidden(vm.context)
            .filter { it.required }
        vm.hasOptionalAttribute = vm.attributeSource.hasFeature(AccountFeature.OptionalAttribute)

        (viewModel as ConsecutiveRegistrationScanViewModel).storagePermissionData.observeNotNull(this) {
            // Any permission data that is not null starts the camera.
            startCamera()
        }

        (viewModel as ConsecutiveRegistrationScanViewModel).saved.observeNotNull(this) {
            // A known code: ask to register its copy (ScanDialogLambda kind 1; OK hands it to registered).
            ui.consecutive_registration.callbacks.ScanDialogLambda(this, 1).invoke(it)
        }

        (viewModel as ConsecutiveRegistrationScanViewModel).scanInput.observeNotNull(this) {
            stopCamera()
        }

        // A new code's stock joins the list of stocks to register (keyed by its commonId).
        (viewModel as ConsecutiveRegistrationScanViewModel).registered.observeNotNull(this) { stock ->
            val model = viewModel as ConsecutiveRegistrationScanViewModel
            model.commonIdsLive.value = (model.commonIds.value ?: emptyMap()) + (stock.commonId to stock)
            model.lastUpdatedLive.value = System.currentTimeMillis()
        }
        // The list was saved (SaveStocksCoroutine sets busy at its end): sync, say so and close, as
        // the save result callback does (ui/consecutive_registration/callbacks/ScanDialogLambda,
        // default kind).
        (viewModel as ConsecutiveRegistrationScanViewModel).busy.observeNotNull(this) { saved ->
            if (saved) {
                app.utils.SyncScheduler.schedule(this, app.sync2.SyncMode.INCREMENTAL)
                android.widget.Toast.makeText(this, R.string.StockSaveSuccess, android.widget.Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        (viewModel as ConsecutiveRegistrationScanViewModel).busy.observeNotNull(this) {
            // The scan is stopped while busy so that codes are not processed in the middle of an
            // operation.
            if (it) stopScan()
            else resumeScan()
        }
    }

    override fun onResume() {
        // A scanner changed in the settings takes the camera, the RFID tag list ("M8.z") and the handheld's
        // reader ("e", scanview/ScannerView) of the one before away, as ScanSearchBarcodeActivity.clearFragmentsAndRecreate
        // does for the first two; the content shows the new one's.
        if ((viewModel as ConsecutiveRegistrationScanViewModel).scannerMode.value != AppPreferences.getScanMethod(InventoryManagerApplication.instance.baseContext)) {
            supportFragmentManager.fragments.filter { it.tag == app.barcodescanning.BarcodeScanningFragment::class.java.simpleName || it.tag == "M8.z" || it.tag == "e" }
                .forEach { supportFragmentManager.beginTransaction().remove(it).commit() }
        }
        super.onResume()
        (viewModel as ConsecutiveRegistrationScanViewModel).scannerMode
            .postValue(AppPreferences.getScanMethod(InventoryManagerApplication.instance.baseContext))
        val player = alertPlayer
        player.soundEnabled = AppPreferences.isSoundEnabled(this)
        player.vibrateEnabled = AppPreferences.isVibrateEnabled(this)
    }

    companion object {
        /** The value the merged callbacks read before casting their target to this screen. */
        @JvmField
        val initialPosition = 0
    }
}
