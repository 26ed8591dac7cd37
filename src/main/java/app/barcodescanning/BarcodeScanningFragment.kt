/*
 * Runs a back-camera barcode scanner: CameraX preview and frame analysis are bound to this
 * fragment's lifecycle, frames go to an analyzer built on the view model's scanStream, and a
 * scanned code is matched against stocks and inventory sets. Hosts are found in onAttach, onCreate
 * reads the arguments and asks for camera permission, and onCreateView inflates the view, starts
 * the view-model collectors and posts the first camera bind. onResume rebinds and logs the current
 * scan settings, and onPause and onStop stop the analyzer. bindCameraUseCases does nothing until
 * cameraProvider has been set.
 */
package app.barcodescanning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.barcode_scanning.BarcodeScanningViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import inventorymanager.ui.util.ActivityUtils
import app.databinding.CameraScanBindingBase
import app.device.AlertPlayer
import app.barcode.StringAction
import app.graphics.FrameAnalyzer
import app.barcode.overlay.BarcodeOverlayGraphic
import app.barcode.overlay.BarcodeTrackingGraphic
import preferences.AppPreferences.getPreferences
import preferences.AppPreferences.getStringOrDefault
import preferences.AppPreferences.getZoomRatio
import preferences.AppPreferences
import app.ui.compose.ValueUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Fields are public so the helper objects built with this fragment (ScannerCallbacks,
 * ZoomGestureListener, CameraBindRunnable, WindowFocusListener) can read and set them.
 */
class BarcodeScanningFragment : HiltFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CameraScanBindingBase
    /**
     * Null until onCreateView, so every use goes through a safe call.
     */
    var viewModel: BarcodeScanningViewModel? = null

    /**
     * Its sound and vibration flags are refreshed from preferences on every onResume.
     */
    var scanSettings: AlertPlayer? = null
    /**
     * While this is null, bindCameraUseCases returns at once and binds nothing.
     */
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Preview, analysis use case and analyzer are kept so the next bind can unbind or stop them
     * before making new ones.
     */
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null
    var analysisUseCase: FrameAnalyzer? = null

    /**
     * Set to true on every rebind of the analysis use case.
     */
    var needUpdateGraphicOverlayImageSourceInfo = false
    /**
     * Both come from the camera most recently bound with the preview; they stay unchanged when no
     * camera was bound.
     */
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var cameraSelector: CameraSelector? = null
    /**
     * Starts at 1.0 and follows the camera's zoomState once bindCameraUseCases has observed it.
     */
    @JvmField
    var currentZoomRatio = 1.0f
    @JvmField
    var isPendingCheck = false

    /**
     * Read from the CHECK_BARCODE_SCAN_MODE argument; together with a preference it picks the
     * overlay analyzer.
     */
    var checkBarcodeScanMode = false
    /**
     * Read from the IS_DETECT_INVENTORY_VARIANT argument; false when there are no arguments.
     */
    var detectInventoryVariant = false

    /**
     * The three hosts are set in onAttach and stay null when neither the context nor the parent
     * fragment implements the interface.
     */
    var listener: ScanResultCallbacks? = null
    var simpleListener: StringAction? = null
    var multiStocksHandler: MultiStocksHandler? = null

    /**
     * Registered in a property initializer, which runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    val stockSelectionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScannerCallbacks(this, 0)
        )

    /**
     * The same delegate is passed to the permission result callback and to
     * ActivityUtils.requestCameraPermissions in onCreate.
     */
    val permissionHandler = PermissionDelegate(this, 21)

    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScannerCallbacks(this, 1)
        )

    /**
     * Each interface is checked on its own and the host context wins over the parent fragment: if
     * the activity implements only ScanResultCallbacks and the parent only StringAction, listener
     * is the activity and simpleListener the parent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScanResultCallbacks) {
            listener = context
        } else {
            val parent = parentFragment
            if (parent is ScanResultCallbacks) {
                listener = parent
            }
        }

        if (context is StringAction) {
            simpleListener = context
        } else {
            val parent = parentFragment
            if (parent is StringAction) {
                simpleListener = parent
            }
        }

        if (context is MultiStocksHandler) {
            multiStocksHandler = context
        } else {
            val parent = parentFragment
            if (parent is MultiStocksHandler) {
                multiStocksHandler = parent
            }
        }
    }

    /**
     * Both flags become false when arguments are missing. The camera permission request runs on
     * every onCreate, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBarcodeScanMode = arguments?.getBoolean("CHECK_BARCODE_SCAN_MODE") ?: false
        detectInventoryVariant = arguments?.getBoolean("IS_DETECT_INVENTORY_VARIANT") ?: false
        val title = getString(R.string.permissions_denied_title)
        val message = getString(R.string.permissions_denied_message_for_camera)
        val requestPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(
                permissionHandler,
                this,
                title,
                message,
                1
            )
        )
        ActivityUtils.requestCameraPermissions(
            requireActivity(),
            permissionHandler,
            requestPermissionsLauncher
        )
    }

    /**
     * The view model is scoped to this fragment's own store. The collectors run in the view
     * lifecycle scope, so they are cancelled when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?
    ): View {
        binding = CameraScanBindingBase.inflate(layoutInflater, parent, false)

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[BarcodeScanningViewModel::class.java]

        this.scanSettings = AlertPlayer(requireActivity())

        viewModel?.let {
            // Two coroutines are needed because collect suspends until its flow ends, so one
            // coroutine could not collect both flows.
            viewLifecycleOwner.lifecycleScope.launch {
                it.status.collect(ObserveStatusCoroutine(this@BarcodeScanningFragment))
            }
            viewLifecycleOwner.lifecycleScope.launch {
                it.scanResults.collect(CollectResultsCoroutine(this@BarcodeScanningFragment))
            }
        }

        // Only the back lens is requested.
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Posted, so the camera bind runs on a later main-thread pass rather than during
        // inflation.
        binding.previewView.post(CameraBindRunnable(this))

        binding.root.viewTreeObserver?.addOnWindowFocusChangeListener(
            WindowFocusListener(this)
        )
        return binding.root
    }

    /** Binds the camera again with the current settings (the scan screen's toggle changed one). */
    fun reload() = bindCameraUseCases()

    /** Rebinds the camera with the changed scan option (ScanSearchActionHandler). */
    fun reloadSettings() = onSettingsChanged()

    /** Rebinds the camera after the receiving check scan's left option changed (GalreViaScanCallback kind 0). */
    fun updateCameraState() = bindCameraUseCases()

    /** Rebinds the camera with the changed scan settings (ZenbeRelActionHandler). */
    fun applyScanSettings() = onSettingsChanged()

    /** The scan settings changed (continuous-scan toggle): the camera is bound again with them. */
    fun onSettingsChanged() = bindCameraUseCases()

    /** Rebinds the camera after the scan option was toggled (the stocktake scan menu, StocktakeScanResultHandler kind 0). */
    fun refreshScanOption() = onSettingsChanged()

    /**
     * Rebinds from scratch: everything is unbound, then the preview and the analysis use case are
     * bound in two bindToLifecycle calls on the same selector. The calls are tied to the
     * fragment's lifecycle, not the view's. It runs on every onResume and behind each reload alias
     * above.
     */
    fun bindCameraUseCases() {
        val provider = cameraProvider ?: return

        // Clearing every use case first means a rebind with new settings never stacks on the old
        // bindings.
        provider.unbindAll()

        cameraProvider?.let { cameraProvider ->
            preview?.let {
                cameraProvider.unbind(it)
            }

            val view = binding.previewView
            val w = view.width
            val h = view.height
            // Chosen from the preview view's current size, for example 1080 by 1920 gives
            // RATIO_16_9.
            val aspectRatio = chooseAspectRatio(w, h)

            // The display rotation is passed so the preview output matches how the screen is
            // turned.
            val rotation = binding.previewView.display.rotation

            preview = Preview.Builder().also {
                it.setTargetAspectRatio(aspectRatio)
                it.setTargetRotation(rotation)
            }.build()

            preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
            // cam is null when no selector is set, and then zoom, cameraControl and cameraInfo are
            // left untouched.
            val cam = if (cameraSelector != null && cameraProvider != null) {
                cameraProvider.bindToLifecycle(this, cameraSelector!!, preview)
            } else {
                null
            }

            // 保存されたズーム倍率を適用
            cam?.cameraControl?.setZoomRatio(getZoomRatio(requireContext()))
            // Any exception here is reported to Crashlytics and shown in a message dialog instead
            // of ending the bind.
            try {
                cameraControl = cam?.cameraControl
                cameraInfo = cam?.cameraInfo
            } catch (e: Exception) {
                val message = getString(R.string.failed_to_get_camera_states)
                showMessageDialog(message)
                // Crashlytics に通知
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        cameraProvider?.let { provider ->
            imageAnalysis?.let { provider.unbind(it) }
            // The old analyzer is stopped before a new one replaces it.
            analysisUseCase?.stop()

            val view = binding.previewView
            val res = chooseAspectRatio(view.width, view.height)

            val rotation = binding.previewView.display.rotation

            // The overlay analyzer is used only when check mode and the
            // SP_KEY_USE_BARCODE_SELECT_MODE preference are both on. Otherwise the tracking
            // analyzer draws on graphicOverlay. Either is null when there is no view model.
            analysisUseCase = if (checkBarcodeScanMode &&
                getPreferences(requireContext()).getBoolean("SP_KEY_USE_BARCODE_SELECT_MODE", false)
            ) {
                viewModel?.scanStream?.let {
                    BarcodeOverlayGraphic(
                        requireContext(),
                        it
                    )
                }
            } else {
                viewModel?.scanStream?.let {
                    BarcodeTrackingGraphic(
                        requireContext(),
                        binding.graphicOverlay,
                        it
                    )
                }
            }

            // Uses the same aspect ratio and rotation as the preview, so analyzed frames and the
            // preview share geometry.
            imageAnalysis = ImageAnalysis.Builder().also {
                it.setTargetAspectRatio(res)
                it.setTargetRotation(rotation)
            }.build()

            needUpdateGraphicOverlayImageSourceInfo = true

            val mainExecutor = ContextCompat.getMainExecutor(requireContext())
            // The main executor means frame analysis runs on the UI thread.
            imageAnalysis?.setAnalyzer(mainExecutor, ScannerCallbacks(this, 2))

            if (cameraSelector != null && cameraProvider != null) {
                cameraProvider!!.bindToLifecycle(
                    this,
                    cameraSelector!!,
                    imageAnalysis
                )
            }
        }

        // Keeps currentZoomRatio in step with the camera, including the saved ratio applied above.
        cameraInfo?.zoomState?.observe(viewLifecycleOwner) { state ->
            currentZoomRatio = state.zoomRatio
        }

        // Pinch gestures on the preview go to ZoomGestureListener.
        val scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            ZoomGestureListener(this, 1)
        )

        // Returning true consumes every touch, so the preview view gets no click handling of its
        // own.
        binding.previewView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * Rebinding here gives a fresh analyzer after onPause or onStop stopped the old one. The log
     * event then records four current settings as labelled strings.
     */
    override fun onResume() {
        super.onResume()
        bindCameraUseCases()
        scanSettings?.soundEnabled = AppPreferences.isSoundEnabled(requireContext())
        scanSettings?.vibrateEnabled = AppPreferences.isVibrateEnabled(requireContext())

        InventoryManagerApplication.instance.let {
            var title = "バーコードスキャン画面"
            var action = "バーコードスキャン機能改善で追加した機能の使用状況"
            var checkModeFlag = "バーコードスキャン処理の設定切替判定用フラグ : " + if (checkBarcodeScanMode) "有効" else "無効"
            // The select-mode preference counts as off when unset.
            var isCodeSelectScanning = "コードを選択してスキャンする : " + let {
                if (getPreferences(requireContext()).getBoolean("SP_KEY_USE_BARCODE_SELECT_MODE", false))
                    "有効"
                else
                    "無効"
            }

            // スキャン領域の種類
            val scanAreaKindString: String =
                    ValueUtil.parseScanAreaKind(
                        let {
                            val context = requireContext()
                            getPreferences(context).getString(
                                "SP_KEY_SCAN_AREA_KIND",
                                getStringOrDefault(context, "SP_KEY_SCAN_AREA_KIND", 2132082696)
                            )
                        }
                    ).let {
                        when(it) {
                            1 -> "SQUARE"
                            2 -> "RECTANGLE"
                            else -> throw NullPointerException()
                        }
                    }
            val scanAreaKind = "スキャン領域の種類 : $scanAreaKindString"

            val context = requireContext()
            val preferences = getPreferences(context)
            val skipDefault = getStringOrDefault(context, "SP_KEY_IS_SKIP_STOCK_NOT_FOUND_DIALOG", 2132082696)
            // The string default is turned into a boolean with toBoolean, which is true only for
            // "true" in any letter case; a null default counts as false.
            val isSkipShowDialog = when {
                preferences.getBoolean(
                    "SP_KEY_IS_SKIP_STOCK_NOT_FOUND_DIALOG",
                    skipDefault?.toBoolean() ?: false
                ) -> {
                    "有効"
                }
                else -> {
                    "無効"
                }
            }

            // アラート表示切替設定
            val stockNotInfoAlertSettings =
                "アラート表示をスキップ : " + isSkipShowDialog
            it.logGeneralEventWithOptions(
                title, action, arrayOf(
                    checkModeFlag,
                    isCodeSelectScanning,
                    scanAreaKind,
                    stockNotInfoAlertSettings
                )
            )
        }
    }

    /**
     * Stopping the analyzer on both pause and stop is harmless, since onResume builds a new one.
     */
    override fun onPause() {
        super.onPause()
        analysisUseCase?.stop()
    }

    override fun onStop() {
        super.onStop()
        analysisUseCase?.stop()
    }

    /**
     * Matches a code in a fixed order: stocks, then an inventory set, then the not-found path. For
     * example, no stock and no set with searchWhenNotFound true queries the repository; one stock
     * goes to onStockScanned; three stocks open the picker.
     */
    fun onBarcodeDetected(code: String, searchWhenNotFound: Boolean) {
        val stocks = Stock.findMultiByCode(requireContext(), code)
        if (stocks.isEmpty()) {
            val inventoriesSet = InventoriesSet.getByCode(requireContext(), code)
            if (inventoriesSet != null) {
                listener?.onInventoriesLoaded(inventoriesSet)
            } else {
                // データが見つからない場合のアクション
                if (searchWhenNotFound) {
                    // Launched in viewModelScope, so the search outlives this view. collectLatest
                    // emits a (code, list) pair for each list the repository emits.
                    viewModel?.let { model ->
                        model.viewModelScope.launch {
                            model.dataRepository.getByCode(code).collectLatest { list ->
                                model.scanResults.emit(Pair(code, list))
                            }
                        }
                    }
                } else {
                    val context = requireContext()
                    val preferences = getPreferences(context)
                    val skipDefault = getStringOrDefault(context, "SP_KEY_IS_SKIP_STOCK_NOT_FOUND_DIALOG", 2132082696)
                    // アラート表示をスキップする設定なら通知しない
                    if (!preferences.getBoolean(
                            "SP_KEY_IS_SKIP_STOCK_NOT_FOUND_DIALOG",
                            skipDefault?.toBoolean() ?: false
                        )
                    ) {
                        // With the skip setting on, or no listener, an unknown code gives no
                        // notice.
                        listener?.onCodeScanned(code)
                    }
                }
            }
        } else if (stocks.size == 1) {
            listener?.onStockScanned(stocks[0])
        } else {
            // 複数ヒットの場合にアクション
            showStockPickerDialog(code, stocks)
        }
    }

    /**
     * When a MultiStocksHandler host exists, stocks whose commonId was already scanned are
     * dropped. For example, three matches with two already scanned pass one stock on, and zero
     * left shows the confirm dialog. Without such a host, the full list goes to
     * StockSelectionActivity.
     */
    private fun showStockPickerDialog(code: String, stocks: ArrayList<Stock>) {
        val handler = multiStocksHandler
        if (handler != null) {
            val fragment = handler as InventoryAddCysaVelAndReceiveScanActivity
            val viewModel = fragment.viewModel as InventoryAddCysaVelAndReceiveSelectViewModel

            // 追加済みでない在庫のみを対象にする
            val filtered = stocks.filterTo(ArrayList()) { stock ->
                viewModel.getScannedCommonIds().toSet().contains(stock.commonId).not()
            }

            when {
                filtered.isEmpty() -> fragment.showConfirmDialog()
                else -> fragment.handleStockMatches(code, filtered)
            }

        } else {
            // Nothing is launched when the fragment has no activity. The result comes back through
            // stockSelectionLauncher.
            activity?.let { activity ->
                val intent = Intent(activity, StockSelectionActivity::class.java)
                intent.putExtra("EXTRA_STOCK_LIST", stocks)
                intent.putExtra(
                    "EXTRA_TITLE",
                    getString(R.string.stock_already_found_in_system)
                )
                intent.putExtra(
                    "EXTRA_INSTRACTION",
                    getString(R.string.there_are_multiple_stocks_found_select_stock_to_check)
                )

                stockSelectionLauncher.launch(intent)
            }
        }
    }

    companion object {
        /**
         * Divides the long side by the short side, so orientation does not matter, and picks
         * whichever of 4:3 (1.333) and 16:9 (1.778) is nearer; a tie goes to 4:3. For example,
         * 1200 by 1600 gives 1.333 and RATIO_4_3, and 1080 by 2340 gives 2.17 and RATIO_16_9. With
         * one side 0 the ratio is Infinity and both distances are Infinity, so 4:3 wins. With both
         * sides 0 the ratio is NaN, the comparison is false and 16:9 is returned.
         */
        fun chooseAspectRatio(w: Int, h: Int): Int {
            val r = max(w, h).toDouble() / min(w, h)
            return if (abs(r - 4.0 / 3.0) <= abs(r - 16.0 / 9.0)
            ) AspectRatio.RATIO_4_3
            else AspectRatio.RATIO_16_9
        }
    }
}
