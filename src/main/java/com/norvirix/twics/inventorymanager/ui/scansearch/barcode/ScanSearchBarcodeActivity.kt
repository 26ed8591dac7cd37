/*
 * Turns a scanned or typed code into a stock or variant lookup and routes the user by the result.
 * Codes arrive through the scanner callbacks and string handlers, and all of them end in
 * searchByCode. No matching stock gives a create-stock confirmation, one stock opens its detail or
 * returns it to an inventory move, and several open a selection list. When the screen is started
 * with EXTRA_SCAN_VARIANT true, settingsRequest makes it return a variant id instead. The scanner
 * kind read in onCreate is kept in permissionRequest and compared on each resume, and a change
 * rebuilds the activity.
 */
package com.norvirix.twics.inventorymanager.ui.scansearch.barcode

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.norvirix.twics.inventorymanager.ui.bravifen.findVariantsByCode
import app.barcode.StringAction
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import callback.ResultCallback
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import livedata.observeNotNull
import app.databinding.BraviFenOptionsBinding
import app.device.AppUtils
import app.di.GeneratedActivityBase
import app.dialog.MessageDialog
import app.dialog.FragmentActionListener
import app.barcode.StringHandler
import app.dispatch5.TagFilter
import java.io.Serializable
import app.scan.ScanResultHandler
import app.scan.ScanSearchActionHandler
import app.scan.ScanSearchClickListener
import app.scan.ScanSearchViewModel
import app.scan.ScanMethod
import scanview.setupScannerView
import preferences.AppPreferences

class ScanSearchBarcodeActivity : GeneratedActivityBase(23), ScanResultCallbacks, StringAction,
    TagFilter, StringHandler {

    lateinit var binding: BraviFenOptionsBinding

    /**
     * Ignored unless settingsRequest is true. In that case the variant's id is returned to the
     * caller and the screen closes.
     */
    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        if ((viewModel as ScanSearchViewModel).settingsRequest.value == true) {
            val resultIntent = Intent()
            resultIntent.putExtra("EXTRA_SCAN_VARIANT", inventoryVariant.id)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onStockScanned(stock: Stock?) {
        openStockDetail(stock)
    }

    /**
     * The loaded set is not used here; only a toast confirms the reload.
     */
    override fun onInventoriesLoaded(inventories: InventoriesSet?) {
        Toast.makeText(this, R.string.toast_inventories_reloaded, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onCodeScanned(scanned: String?) {
        showCreateInventoryConfirm(scanned)
    }

    /**
     * accept, handle and accept2 are separate entry points for a code, and all of them run the
     * same lookup.
     */
    override fun accept(code: String?) {
        searchByCode(code)
    }

    override fun handle(code: String?) {
        searchByCode(code)
    }

    /**
     * Reports the code as handled whatever the lookup finds.
     */
    override fun accept2(s: String?): Boolean {
        searchByCode(s)
        return true
    }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the activity is started.
     */
    val scanResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ScanResultHandler(this, 0))

    val inventoryShowLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ScanResultHandler(this, 1))

    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ResultCallback(4))

    val stockSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ScanResultHandler(this, 2))

    /** The variant choice of a code several lots share: the picked lot is handed back as onVariantScanned hands one. */
    val variantChoiceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
        // A cancelled choice leaves this screen open. A result with no data or no id returns 0.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().putExtra("EXTRA_SCAN_VARIANT", it.data?.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", 0L) ?: 0L))
            finish()
        }
    }

    // Drops the scanner fragments so the newly selected scanner kind is set up on recreate
    fun clearFragmentsAndRecreate() {
        // Each removal is its own commit. Only fragments carrying one of the three scanner tags
        // are removed; all others stay.
        supportFragmentManager.fragments.forEach {
            if (it != null) {
                val tag = it.tag
                if (TextUtils.equals(tag, BarcodeScanningFragment::class.java.simpleName)
                    || TextUtils.equals(tag, "M8.z")
                    || TextUtils.equals(tag, "e")
                ) {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commit()
                }
            }
        }
        // recreate reruns onCreate, which reads the new scanner kind and sets up the matching
        // scanner view.
        recreate()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // The view model is fetched before inflation so that onCreate can bind it and cast it to
        // ScanSearchViewModel.
        viewModel = ViewModelProvider(this).get(ScanSearchViewModel::class.java)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.scan_search_barcode_activity,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        // settingsRequest, set next from the boolean extra with a default of false, has to be set
        // before setupScannerView reads it below.
        binding.viewModel = viewModel as ScanSearchViewModel
        (viewModel as ScanSearchViewModel).settingsRequest.value =
            intent.getBooleanExtra("EXTRA_SCAN_VARIANT", false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        AppPreferences.setupToolbar(binding.toolbar, ScanSearchActionHandler(this, 2))
        // Each flag follows from the kind. EXTERNAL_SCANNER sets only scanCodeEnabled, and BHT
        // sets only searchEnabled. CAMERA sets continuousScan only when AppUtils.hasFlashFeature
        // is true, and a kind matching none of these leaves all three false.
        val scanKind = AppPreferences.getScannerKind(this)
        (viewModel as ScanSearchViewModel).permissionRequest.value = scanKind
        (viewModel as ScanSearchViewModel).scanCodeEnabled.value =
            scanKind == ScanMethod.EXTERNAL_SCANNER
        (viewModel as ScanSearchViewModel).searchEnabled.value = scanKind == ScanMethod.BHT
        (viewModel as ScanSearchViewModel).continuousScan.value =
            scanKind == ScanMethod.CAMERA && AppUtils.hasFlashFeature(this)
        // A null value counts as false.
        val settingsRequest = (viewModel as ScanSearchViewModel).settingsRequest.value ?: false
        // The scanner UI for the chosen kind is placed in firstOptionFrame, and the
        // settings-request flag is passed along with it.
        setupScannerView(
            scanKind,
            binding.firstOptionFrame,
            ScanResultHandler(this, 3),
            ScanSearchClickListener(this, 1),
            settingsRequest
        )
        (viewModel as ScanSearchViewModel).scanResult.observeNotNull(this, ScanSearchActionHandler(this, 0))
        (viewModel as ScanSearchViewModel).dialogRequest.observeNotNull(this, ScanSearchActionHandler(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // The option toggle (choose the code to scan) is refreshed on every resume so a change made in settings is shown.
        binding.scanOptionView.setToggle(AppPreferences.isCodeSelectMode(this))
        // permissionRequest holds the kind read in onCreate. On the first resume after onCreate
        // the two match, so recreate runs only after the kind has been changed elsewhere.
        val selectMode = AppPreferences.getScannerKind(this)
        // The scanner kind may have been changed in the settings screen
        if ((viewModel as ScanSearchViewModel).permissionRequest.value != selectMode) {
            clearFragmentsAndRecreate()
        }
    }

    fun searchByCode(code: String?) {
        // Every stock whose code matches is collected, and the size of that list picks the branch
        // below.
        val stocks = Stock.findMultiByCode(this, code)
        // Asked for a variant (the variant move's destination): a code no stock has is looked up
        // among the variants, as the camera scanner does (BarcodeScanningFragment.onBarcodeDetected).
        if (stocks.isEmpty() && code != null && (viewModel as ScanSearchViewModel).settingsRequest.value == true) {
            // The variant lookup runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed. Its branches pick the single variant, open a choice list, or show the
            // create confirmation when nothing matches.
            lifecycleScope.launch {
                val variants = inventory.sync.DataRepository(this@ScanSearchBarcodeActivity).findVariantsByCode(code)
                // Several lots share the code: the variant choice opens, as the camera scanner's does.
                if (variants.size == 1) onVariantScanned(variants[0], code) else if (variants.size > 1) variantChoiceLauncher.launch(
                    com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity.createIntent(this@ScanSearchBarcodeActivity, code)
                ) else showCreateInventoryConfirm(code)
            }
            // Returns at once so the stock branches below do not also run while the variant lookup
            // is still pending.
            return
        }
        // For example, no stock leads to the create confirmation, one stock opens its detail, and
        // three stocks open a selection list carrying all three.
        if (stocks.isEmpty()) {
            showCreateInventoryConfirm(code)
        } else if (stocks.size == 1) {
            openStockDetail(stocks[0])
        } else {
            val selection =
                Intent(this, StockSelectionActivity::class.java)
            selection.putExtra("EXTRA_STOCK_LIST", stocks)
            selection.putExtra("EXTRA_TITLE", this.getString(R.string.scanned_code_list))
            selection.putExtra("EXTRA_INSTRACTION", this.getString(R.string.inventory_showed_tips))
            stockSelectionLauncher.launch(selection)
        }
    }

    fun openStockDetail(selected: Stock?) {
        // When coming from an inventory move, the chosen stock (possibly null) is handed back in
        // the result instead of opening its detail. The result intent only carries extras.
        if (intent.getBooleanExtra("EXTRA_FROM_INVENTORY_MOVE", false)) {
            val result = Intent(this, ScanSearchBarcodeActivity::class.java)
            result.putExtra("EXTRA_FROM_INVENTORY_MOVE", true)
            result.putExtra("EXTRA_SEARCH_SCAN", selected as Serializable?)
            setResult(RESULT_OK, result)
            finish()
        } else {
            val inventoryShow =
                Intent(this, InventoryShowActivity::class.java)
            inventoryShow.putExtra("EXTRA_STOCK", selected)
            inventoryShowLauncher.launch(inventoryShow)
        }
    }

    /**
     * Kept so that a dialog still showing is dismissed before a new one is created, which leaves
     * at most one open.
     */
    private var confirmDialog: MessageDialog? = null

    fun showCreateInventoryConfirm(code: String?) {
        // The event is sent on every call, including a null or empty code, which then shows no
        // dialog.
        sendTriggerEvent("スキャン検索（コード）", this.getString(R.string.alert_scaned_addition_as_inventory))
        if (!code.isNullOrEmpty()) {
            confirmDialog?.dismiss()
            confirmDialog = null
            val args = Bundle()
            args.putString("TITLE_KEY", this.getString(R.string.confirm_add_as_inventory))
            args.putString("POSITIVE_BUTTON_TEXT_KEY",
                this.getString(android.R.string.yes))
            args.putString("NEGATIVE_BUTTON_TEXT_KEY",
                this.getString(android.R.string.cancel))
            // Only the positive button acts; the cancel, neutral and dismiss listeners are
            // cleared.
            confirmDialog = MessageDialog().apply {
                this.arguments = args
                confirmListener = FragmentActionListener { _ ->
                    val stockDetail =
                        Intent(this@ScanSearchBarcodeActivity, com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity::class.java)
                    // A new stock carrying only the scanned code is passed, so the stock editor
                    // opens in a create state for that code; the created stock opens on return (scanResultLauncher).
                    stockDetail.putExtra("EXTRA_STOCK", Stock.create(this@ScanSearchBarcodeActivity).apply { this.code = code })
                    scanResultLauncher.launch(stockDetail)
                }
                cancelListener = null
                neutralListener = null
                dismissListener = null
            }
            // Non-null because it was assigned just above. The tag names the dialog in the
            // fragment manager.
            confirmDialog!!.show(supportFragmentManager, "TAG_CONFIRM_CREATE_INVENTORY")
        }
    }

    /** An analytics event with optional parameters (= trackEventWithParams), as the Java menu handler logs. */
    fun logEvent(action: String, label: String?, parameters: List<String>?) = trackEventWithParams(action, label, parameters)

    companion object {
        /** Read by the Java action handler before acting (no flags). */
        @JvmField
        val INITIAL_VALUE = 0
    }
}
