/*
 * Handles unloading-check scans against one packing slip. Codes from the scanner callbacks
 * (accept, accept2, handle) go through handleCode, which turns each code into Stock records and
 * picks the one that belongs to the slip. selectStock then updates ZenbeRelViewModel's loading
 * quantity, selected item and attribute list. onCreate gives the view model the slip from the
 * intent and an empty quantity map, then binds the toolbar, list and observers and builds the
 * scanner for the preferred method. onResume re-reads the preferences and rebuilds the scanner
 * only when the method changed. Once a stock has been scanned, back navigation asks for
 * confirmation first.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Stock
import io.github.muddz.styleabletoast.StyleableToast
import java.math.BigDecimal
import app.adapter.MultiTypeListAdapter
import helper.AttributeItemWrapper as PlanUpgradeDialog
import app.barcode.StringAction
import app.barcode.StringHandler
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import app.di.GeneratedActivityBase
import app.binding.AccountFeature
import app.databinding.ScanOptionsAltBinding
import app.device.AppUtils
import app.dialog.MessageDialog
import app.dispatch5.TagFilter
import callback.ResultCallback as ActivityResultHandler
import app.dispatch2.DispatchingWrapper as DialogButtonListener
import livedata.observeNotNull
import app.scan.ScanMethod
import preferences.AppPreferences
import app.zenberel.ScanResultHandler as EnrollmentCallback
import app.zenberel.ZenbeRelActionHandler
import app.zenberel.ZenbeRelClickListener
import app.zenberel.ZenbeRelViewModel
import inventorymanager.ui.util.ActivityUtils

class ZenbeRelScanActivity : GeneratedActivityBase(3), ScanResultCallbacks, TagFilter, StringAction, StringHandler {

    lateinit var binding: ScanOptionsAltBinding

    lateinit var attributeListAdapter: MultiTypeListAdapter

    /**
     * Both launchers are created as property initializers, during construction. The Activity
     * Result API requires registration to happen before the activity is started.
     */
    @JvmField val stockLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(19))

    @JvmField val scannerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), EnrollmentCallback(this))

    /**
     * Returns true for every code, whether or not a matching stock is found.
     */
    override fun accept2(str: String): Boolean {
        handleCode(str)
        return true
    }

    override fun handle(code: String) {
        handleCode(code)
    }

    override fun onCodeScanned(code: String) {
    }

    /**
     * A stock delivered directly skips handleCode's multi-match lookup, but selectStock still
     * checks that it belongs to the slip.
     */
    override fun onStockScanned(stock: Stock) {
        selectStock(stock)
    }

    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        StyleableToast.makeText(this, getString(R.string.message_variant_code), Toast.LENGTH_SHORT, R.style.StyleableToast)
                .show()
    }

    override fun onInventoriesLoaded(inventoriesSet: InventoriesSet) {
        Toast.makeText(this, R.string.message_loaded_inventories, Toast.LENGTH_SHORT)
                .show()
    }

    override fun accept(str: String) {
        handleCode(str)
    }

    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(ZenbeRelViewModel::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.unloading_check_scan_activity, baseBinding.view as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // The quantity map handed to initialize starts empty; nothing is read from the intent for
        // it here.
        intent.getParcelableExtra<PackingSlip>("EXTRA_PACKING_SLIP")!!.also {
            val inventoryIds = HashMap<Int, BigDecimal>()
            (viewModel as ZenbeRelViewModel).initialize(this, it, inventoryIds)
        }
        val vm = (viewModel as ZenbeRelViewModel)

        binding.viewModel = vm

        val toolbarBinding = binding
        toolbarBinding.topAppBar.setNavigationOnClickListener(
                ZenbeRelClickListener(this, 0))
        AppPreferences.setToolbarMenuListener(toolbarBinding.topAppBar,
                ZenbeRelActionHandler(this, 6))

        // Starts with no rows; selectStock replaces the items after each accepted scan.
        attributeListAdapter = MultiTypeListAdapter(this, emptyList())
        binding.listView.adapter = attributeListAdapter
        val scanMethod = AppPreferences.getScannerKind(this)
        applyScanMethod(scanMethod)

        observeNotNull(vm.errorEvent, this, ZenbeRelActionHandler(this, 0))
        observeNotNull(vm.resultEvent, this, ZenbeRelActionHandler(this, 1))
        observeNotNull(vm.isDialogShown, this, ZenbeRelActionHandler(this, 2))
        observeNotNull(vm.isConfirming, this, ZenbeRelActionHandler(this, 3))
        observeNotNull(vm.isSaveEnabled, this, ZenbeRelActionHandler(this, 4))
        observeNotNull(vm.showConfirmDialog, this, ZenbeRelActionHandler(this, 5))
    }

    override fun onResume() {
        super.onResume()

        binding.leftIcon.setToggle(AppPreferences.isLeftToggleEnabled(this))
        binding.rightIcon.setToggle(AppPreferences.isRightToggleEnabled(this))
        val scanMethod = AppPreferences.getScannerKind(this)
        // The scanner is rebuilt only when the stored method differs from the preference.
        // Returning to the screen with an unchanged preference keeps the current scanner fragment.
        if ((viewModel as ZenbeRelViewModel).scanMethod.value !== scanMethod) {
            applyScanMethod(scanMethod!!)
        }
    }

    override fun onBackPressed() {
        // 未スキャンならそのまま戻る
        if ((viewModel as ZenbeRelViewModel).scannedCode.value == null) {
            super.onBackPressed()
        } else {
            // A stock has been scanned, so leaving needs confirmation. Only the positive button
            // gets a listener; the negative, neutral and cancel listeners are all cleared.
            val args = Bundle()
            args.putString("TITLE_KEY", getString(R.string.message_alert))
            val positiveText = getString(2131886679)
            val confirmListener = DialogButtonListener(this, 6)
            args.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
            args.putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
            val dialogFragment = MessageDialog()
            dialogFragment.arguments = args
            dialogFragment.confirmListener = confirmListener
            dialogFragment.negativeListener = null
            dialogFragment.neutralListener = null
            dialogFragment.cancelListener = null
            dialogFragment.show(supportFragmentManager, "TAG_DISCARD")
        }
    }

    /**
     * Resolves a code to one stock. With zero matches it shows not-found. With one match it goes
     * to selectStock, which still checks slip membership. With several matches it picks the first
     * whose commonId is on the slip, and shows not-found if none is. A null commonId throws.
     */
    private fun handleCode(code: String) {
        val stockList = Stock.findMultiByCode(this, code)
        if (stockList.isEmpty()) {
            showNotFound()
            return
        }
        if (stockList.size != 1) {
            val vm = viewModel as ZenbeRelViewModel
            for (s in stockList) {
                if (vm.hasItemWithCommonId(s.commonId!!)) {
                    selectStock(s)
                    return
                }
            }
            showNotFound()
            return
        }
        selectStock(stockList[0])
    }

    /**
     * Rejects stocks whose commonId is not on the slip. Otherwise it raises the loading quantity
     * of the matching slip item and shows the stock's attributes.
     */
    private fun selectStock(stock: Stock) {
        val vm = viewModel as ZenbeRelViewModel

        if (!vm.hasItemWithCommonId(stock.commonId!!)) {
            showNotFound()
            return
        }
        // 出荷明細発見
        vm.packingSlip.packingSlipItems?.find { TextUtils.equals(it.commonId, stock.commonId) }?.also { item ->
            // 出庫済み数を追加
            val scannedStock = vm.scannedCode.value
            val loadingQuantity = vm.loadingQuantity
            if (scannedStock != null && TextUtils.equals(scannedStock.commonId, stock.commonId)) {
                // The same stock scanned twice in a row adds one to the current quantity, for
                // example 2 becomes 3. If the current value is null, it stays null.
                loadingQuantity.value = loadingQuantity.value?.add(BigDecimal.ONE)
            } else if (vm.getScannedLoadingQuantityMap().containsKey(item.id)) {
                // A different stock whose item already has a scanned total continues from that
                // total: a stored 4 becomes 5. An item with no stored total starts at 1.
                var scannedLoadingQuantity = vm.getScannedLoadingQuantityMap().getValue(item.id!!)
                scannedLoadingQuantity = scannedLoadingQuantity.add(BigDecimal.ONE)
                loadingQuantity.value = scannedLoadingQuantity
            } else {
                loadingQuantity.value = BigDecimal.ONE
            }
            vm.scannedCode.value = stock
            vm.selectedItem.value = item
            vm.isQuantityConfirmed.value = true
            // A null item quantity is shown as zero remaining.
            vm.remainingQuantity.value = item.quantity ?: BigDecimal.ZERO
            vm.errorMessage3.value = emptyList()
        }
        // With the right toggle enabled, every accepted scan opens the dialog.
        if (AppPreferences.isRightToggleEnabled(this)) {
            vm.isDialogShown.value = true
        }

        // This attribute list replaces the empty list set on errorMessage3 above. The same list
        // goes to both the view model and the adapter.
        val itemList = PlanUpgradeDialog.buildAttributeList(this, stock)
        vm.errorMessage3.value = itemList
        attributeListAdapter.items = itemList
        attributeListAdapter.notifyDataSetChanged()
    }

    private fun showNotFound() {
        // Logs a trigger event with this screen's label before showing the toast.
        val eventObject = getString(R.string.text_missed)
        this.sendTriggerEvent("出庫スキャン（消込）", eventObject)

        StyleableToast.makeText(this, getString(R.string.message_searching_nothing), Toast.LENGTH_SHORT, R.style.StyleableToast)
                .show()
    }

    private fun applyScanMethod(scanMethod: ScanMethod) {
        // Any scanner fragment under either tag is removed first, so each call starts from no
        // scanner fragment. This lets onResume call it again without leaving the old scanner in
        // place.
        supportFragmentManager.fragments.forEach {
            if (it != null && (TextUtils.equals(it.tag, BarcodeScanningFragment::class.java.simpleName) ||
                            TextUtils.equals(it.tag, "M8.z"))) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
        }

        val vm = viewModel as ZenbeRelViewModel

        vm.scanMethod.value = scanMethod
        // At most one of these three flags is true for a given method. isCameraOn also needs a
        // flash feature, so CAMERA on a device without flash leaves all three false.
        vm.isBusy.value = scanMethod === ScanMethod.EXTERNAL_SCANNER
        vm.isScanEnabled.value = scanMethod === ScanMethod.BHT
        vm.isCameraOn.value = scanMethod === ScanMethod.CAMERA && AppUtils.hasFlashFeature(this)

        val scannerViewLayout = binding.scannerViewLayout

        // The scanner gets the same callback type as scannerLauncher. Variant support is passed
        // according to whether the repository has the InventoryVariant feature.
        ActivityUtils.setupScanner(this, scanMethod, scannerViewLayout, EnrollmentCallback(this),
                ZenbeRelClickListener(this, 1),
                vm.repository.hasFeature(AccountFeature.InventoryVariant))
    }

    companion object {
        /** Read by the Java action handler before each action (no request code). */
        @JvmField
        val REQUEST_CODE = 0
    }
}
