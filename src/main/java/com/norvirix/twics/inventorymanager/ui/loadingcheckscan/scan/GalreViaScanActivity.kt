/*
 * Drives the loading-check scan for one purchase. Codes from the scanner callbacks (accept,
 * accept2, handle) all go to searchByCode, which looks up stocks by code and keeps one whose
 * commonId matches a purchase item. addStockItem then fills the view model's quantity state and
 * the attribute list. The scanner kind from preferences decides which scanner view setScannerKind
 * installs, after first removing any existing scanner fragment. onResume reruns this only when the
 * preference changed. View model events are observed in onCreate, and backing out with a pending
 * scanned code asks for a discard confirmation first.
 */
package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan

import android.view.ViewGroup
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import io.github.muddz.styleabletoast.StyleableToast
import java.math.BigDecimal
import java.util.HashMap
import callback.ResultCallback
import app.di.GeneratedActivityBase
import app.adapter.MultiTypeListAdapter as AttributeListAdapter
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ScanOptionsBinding
import app.dialog.MessageDialog
import app.dispatch4.Dispatcher
import app.barcode.StringAction
import app.barcodescanning.BarcodeScanningFragment as CameraScanFragment
import app.barcodescanning.ScanResultCallbacks
import app.barcode.StringHandler
import app.dispatch5.TagFilter
import app.galrevia.GalreViaScanResultHandler
import app.galrevia.GalreViaClickListener
import app.galrevia.GalreViaScanCallback
import app.galrevia.GalreViaScanViewModel
import preferences.AppPreferences
import app.scan.ScanMethod
import app.binding.AccountFeature as DataType
import helper.AttributeItemWrapper
import app.device.AppUtils
import livedata.observeNotNull
import setup.ScannerViewInstaller

class GalreViaScanActivity : GeneratedActivityBase(13), ScanResultCallbacks, StringAction, StringHandler, TagFilter {

    lateinit var binding: ScanOptionsBinding
    lateinit var attributeListAdapter: AttributeListAdapter

    /**
     * Both launchers are registered as fields, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(27))
    @JvmField val scanResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalreViaScanResultHandler(this))

    override fun accept(code: String) {
        searchByCode(code)
    }

    /**
     * Every code is reported as handled by returning true, whatever searchByCode finds.
     */
    override fun accept2(code: String): Boolean {
        searchByCode(code)
        return true
    }

    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[GalreViaScanViewModel::class.java]

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.loading_check_scan_activity,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    /** The fragment manager (the R8 name the Java scan callback calls it by). */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /**
     * Only a pending scannedCode triggers the discard dialog; with no scan, back behaves normally.
     */
    override fun onBackPressed() {
        (viewModel as GalreViaScanViewModel).scannedCode.value?.also {
            val args = Bundle().apply {
                putString("TITLE_KEY", getString(R.string.inventory_entry_discard_message))
                putString(
                    "POSITIVE_BUTTON_TEXT_KEY",
                    getString(R.string.discard)
                )
                putString(
                    "NEGATIVE_BUTTON_TEXT_KEY",
                    getString(android.R.string.cancel)
                )
            }
            MessageDialog().apply {
                arguments = args
                // Only the positive button gets a listener, so cancel just closes the dialog and
                // the screen stays open.
                positiveListener = Dispatcher(this@GalreViaScanActivity, 7)
                negativeListener = null
                neutralListener = null
                cancelListener = null
            }.show(supportFragmentManager, "TAG_DISCARD")
        } ?: run {
            super.onBackPressed()
        }
    }

    override fun onInventoriesLoaded(inventoriesSet: InventoriesSet) {
        Toast.makeText(this, R.string.loading_completed_message, Toast.LENGTH_SHORT).show()
    }

    override fun handle(code: String) {
        searchByCode(code)
    }

    /**
     * A scanned variant only produces the red "not in database" toast; nothing is added to the
     * list.
     */
    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        val message = getString(R.string.direct_receipt_product_not_exists_in_db_message)

        StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.Toast_Red).show()
    }

    override fun onCodeScanned(barcode: String) {
    }

    override fun onStockScanned(stock: Stock) {
        addStockItem(stock)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // 初期処理
        val purchase = intent.getParcelableExtra<Purchase>("EXTRA_PURCHASE")!!

        (viewModel as GalreViaScanViewModel).apply {
            // The quantity state starts from an empty map, unlike the list screen, which receives
            // one through the intent.
            setPurchaseData(this@GalreViaScanActivity, purchase, HashMap<Int, BigDecimal>())
        }
        binding.apply {
            viewModel = (this@GalreViaScanActivity.viewModel as GalreViaScanViewModel)
            topAppBar.setNavigationOnClickListener(GalreViaClickListener(this@GalreViaScanActivity, 0))
        }
        binding.topAppBar.apply {
            AppPreferences.setupToolbarMenu(
                this,
                GalreViaScanCallback(this@GalreViaScanActivity, 6)
            )
        }
        // The adapter starts empty; addStockItem replaces its items after each accepted scan.
        attributeListAdapter = AttributeListAdapter(this@GalreViaScanActivity, emptyList()).also { adapter ->
            binding.itemList.adapter = adapter
        }
        setScannerKind(
            AppPreferences.getScannerKind(this@GalreViaScanActivity)
        )

        (viewModel as GalreViaScanViewModel).apply {
            observeNotNull(toastEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 0))
            observeNotNull(errorEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 1))
            observeNotNull(vibrateEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 2))
            observeNotNull(dialogEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 3))
            observeNotNull(finishEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 4))
            observeNotNull(listEvent, this@GalreViaScanActivity, GalreViaScanCallback(this@GalreViaScanActivity, 5))
        }
    }

    override fun onResume() {
        super.onResume()

        binding.apply {
            leftIcon.setToggle(AppPreferences.isBeepEnabled(this@GalreViaScanActivity))
            rightIcon.setToggle(AppPreferences.isVibrationEnabled(this@GalreViaScanActivity))
        }

        val scannerKind = AppPreferences.getScannerKind(this@GalreViaScanActivity)
        // The scanner is reinstalled only when the preference differs from the current scanMode,
        // so a plain resume leaves the existing scanner fragment in place.
        if ((viewModel as GalreViaScanViewModel).scanMode.value != scannerKind) {
            setScannerKind(scannerKind)
        }
    }

    fun searchByCode(code: String) {

        // Several stocks can share one code, so all matches come back as a list.
        val stock = Stock.findMultiByCode(this, code)

        if (stock.isEmpty()) { // 同じコードの在庫がない場合
            showNotFoundMessage()
        } else if (stock.size == 1) { // 同じコードの在庫が単一の場合
            addStockItem(stock[0])
        } else { // 同じコードの在庫が複数の場合
            // Among stocks sharing the code, the first one whose commonId is in the purchase wins.
            // For example, with A (commonId x) and B (commonId y) and a purchase holding y, B is
            // added. The return stops the not-found message below.
            stock.forEach {
                if ((viewModel as GalreViaScanViewModel).hasItemWithCommonId(it.commonId)) {
                    addStockItem(it)
                    return
                }
            }
            showNotFoundMessage()
        }
    }

    /**
     * 在庫データをセットする
     * @param stock
     */
    private fun addStockItem(stock: Stock) {
        (viewModel as GalreViaScanViewModel).apply {

            // This check is repeated here because onStockScanned calls addStockItem directly,
            // bypassing searchByCode.
            if (!hasItemWithCommonId(stock.commonId)) { // 既に同じ種類の商品がリストに存在しないかチェック
                showNotFoundMessage()
                return
            }

            // The first purchase item with the same commonId is chosen; TextUtils.equals treats
            // two nulls as equal.
            val selectedItem = getPurchase().purchaseItems?.firstOrNull {
                TextUtils.equals(it.commonId, stock.commonId)
            }
            if (selectedItem != null) {
                // A repeat scan of the current stock adds 1 to the entered quantity. Otherwise, a
                // quantity already recorded for the item is continued: a recorded 3 becomes 4. A
                // first scan starts at 1.
                if (scannedCode.value?.commonId == stock.commonId) {
                    enteredQuantity.value = enteredQuantity.value?.add(BigDecimal.ONE)
                } else if (getScannedLoadingQuantityMap().containsKey(selectedItem.id)) {
                    enteredQuantity.value =
                        getScannedLoadingQuantityMap().getValue(selectedItem.id).add(
                            BigDecimal.ONE
                        )
                } else {
                    enteredQuantity.value = BigDecimal.ONE
                }
                this.scannedCode.value = stock
                this.selectedItem.value = selectedItem
                this.isQuantityDialogShown.value = true
                this.totalQuantity.value = selectedItem.quantity ?: BigDecimal.ZERO
                // This empty list is overwritten further down by the new attribute items.
                this.scanStatus.value = emptyList()
            }

            // バイブ
            if (AppPreferences.isVibrationEnabled(this@GalreViaScanActivity)) {
                // Vibration is requested even when no purchase item matched above.
                vibrateEvent.value = true
            }

            // The view model's scanStatus and the adapter are given the same item list so they
            // stay in step.
            val item = AttributeItemWrapper.create(this@GalreViaScanActivity, stock)
            scanStatus.value = item
            attributeListAdapter.items = item
            attributeListAdapter.notifyDataSetChanged()
        }
    }

    private fun showNotFoundMessage() {

        // ログ記録
        val errorMessage = getString(R.string.message_code_cannot_read)
        // The failure is logged under this screen's event name before the toast is shown.
        trackEvent(
            "入庫スキャン（消込）",
            errorMessage
        )

        // アラート表示
        val message = getString(R.string.loading_check_scan_result_not_found_message)
        StyleableToast.makeText(this, message, Toast.LENGTH_SHORT, R.style.Toast_Red).show()
    }

    private fun setScannerKind(scannerKind: ScanMethod?) {
        // 既存のスキャナー画面を取り除く
        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.apply {
                // Only fragments tagged as a camera scanner or with the second listed tag are
                // removed, so other fragments survive a scanner switch.
                when (tag) {
                    CameraScanFragment::class.java.simpleName,
                    "M8.z" -> {
                        supportFragmentManager.beginTransaction().apply {
                            remove(fragment)
                            commit()
                        }
                    }

                    else -> {}
                }
            }
        }
        (viewModel as GalreViaScanViewModel).run {
            // Each flag is true for exactly one kind: isLoading for EXTERNAL_SCANNER, isScanning
            // for BHT, and isSaving for CAMERA, but only when the device supports a camera.
            this.scanMode.value = scannerKind
            this.isLoading.value = scannerKind == ScanMethod.EXTERNAL_SCANNER
            this.isScanning.value = scannerKind == ScanMethod.BHT
            this.isSaving.value = scannerKind == ScanMethod.CAMERA && AppUtils.isCameraSupported(this@GalreViaScanActivity)
        }
        // The new scanner view is given the result handler, a click listener, and whether the
        // InventoryVariant data is already loaded.
        ScannerViewInstaller.install(
            this,
            scannerKind,
            binding.scannerViewLayout,
            GalreViaScanResultHandler(this@GalreViaScanActivity),
            GalreViaClickListener(this@GalreViaScanActivity, 1),
            (viewModel as GalreViaScanViewModel).dataSource.isLoaded(DataType.InventoryVariant),
            96
        )
    }


    companion object {
        /** Read by the Java scan callback before each tracked action (no code). */
        @JvmField
        val DEFAULT_CODE = 0
    }
}
