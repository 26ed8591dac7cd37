/*
 * Turns a scanned code into stocks, then does one of three things: it reports that nothing was
 * found, opens line input for a single stock, or hands several matches to a stock selection
 * screen. The purchase, packing slip and isLoading flag arrive as intent extras and are stored on
 * the select view model. They are also written into a saved intent so they survive recreation. The
 * scanner-kind preference sets three view model flags and chooses the scanner view, and onResume
 * rebuilds the screen when that preference has changed. A stock whose commonId is already on the
 * purchase or packing slip is refused with a duplicate dialog.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import android.view.ViewGroup
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.barcode.StringAction
import app.barcode.StringHandler
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.MultiStocksHandler
import app.barcodescanning.ScanResultCallbacks
import app.di.GeneratedActivityBase
import androidx.core.content.ContextCompat
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AddCysaVelSelectBindingBase
import app.device.AppUtils
import app.dialog.ContentsDialogFragment
import dialog.ConfirmDialogBuilder
import app.inventory.labels.DispatchLambda
import livedata.observeNotNull
import packingslip.ActivityResultHandler
import app.inventory.packingslip.ScanActivityClickListener
import app.inventory.packingslip.ScanActivityLambda
import preferences.AppPreferences
import app.scan.ScanMethod
import app.dispatch5.TagFilter
import setup.ScannerViewInstaller as ScannerViews
import java.util.ArrayList

@AndroidEntryPoint
class InventoryAddCysaVelAndReceiveScanActivity :
    GeneratedActivityBase(26),
    ScanResultCallbacks, MultiStocksHandler, TagFilter, StringAction, StringHandler {

    companion object {
        const val defaultMode = 0
    }

    /**
     * Holds the last not-found dialog, so the next not-found result can dismiss it before showing
     * another; null when no dialog is tracked.
     */
    private var messageDialog: ContentsDialogFragment? = null
    lateinit var binding: AddCysaVelSelectBindingBase

    /**
     * Attaches the layout to the base binding's content container (last argument true); binding is
     * lateinit and onCreate reads it right after super.onCreate, so it must be set by then or that
     * access throws.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate<AddCysaVelSelectBindingBase>(
            layoutInflater,
            R.layout.activity_inventory_add_packing_slips_and_receive_scan,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    /**
     * Gets the view model from this activity's own ViewModelStore, so the same instance survives
     * configuration changes and recreate(); every later use casts viewModel to this type.
     */
    override fun onBindingReady() {
        val factory = defaultViewModelProviderFactory
        val storeOwner = this
        viewModel = ViewModelProvider(
            storeOwner.viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[InventoryAddCysaVelAndReceiveSelectViewModel::class.java]
    }

    /**
     * The launchers are registered as field initializers, which run at construction and so before
     * the activity starts, as registerForActivityResult requires; each gives ActivityResultHandler
     * a different index.
     */
    @JvmField
    val scanResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 0))


    /**
     * Launched by selectStock to open line input for the chosen stock.
     */
    private val inputResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1))

    private val confirmResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2))

    /**
     * Receives the result of StockSelectionActivity, which onLotScanned opens when a code matches
     * two or more stocks.
     */
    private val stockSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 3))

    /**
     * Logs the not-found error with the screen title even for an empty code, but shows a dialog
     * only for a non-empty one; for example, an unmatched "X1" logs the error text formatted with
     * X1 and shows a dialog whose description is X1, with close as positive and retry as negative.
     */
    private fun showNotFoundDialog(scanCode: String) {
        sendTriggerEvent(
            (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).getScreenTitle(),
            getString(R.string.error_log_stock_not_found, scanCode)
        )
        if (!TextUtils.isEmpty(scanCode)) {
            val message = scanCode.toString()
            // Dismisses any earlier not-found dialog first, so repeated unknown codes do not stack
            // dialogs.
            messageDialog?.dismiss()
            messageDialog = null

            val builder = ConfirmDialogBuilder()
            builder.show(
                supportFragmentManager, "InventoryAddCysaVelAndReceiveScanActivity",
                title = getString(R.string.dialog_title_stock_not_found),
                onViewCreated = { it.findViewById<TextView>(R.id.description).text = message },
                positiveButtonText = getString(R.string.dialog_button_bottom_close),
                negativeButtonText = getString(R.string.dialog_button_retry)
            )
            if (messageDialog == null) {
                messageDialog = builder.dialog as ContentsDialogFragment?
            }
        }
    }

    /**
     * super.onCreate must leave binding and viewModel set, because both are read immediately after
     * it returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this@InventoryAddCysaVelAndReceiveScanActivity
        binding.viewModel = viewModel

        // On recreation, the intent built in onSaveInstanceState replaces the launching one, so
        // the extras read below come from saved state; the block then copies them into the view
        // model and sets isScanMode, which makes getScreenTitle return the scan-screen title.
        if (savedInstanceState != null) {
            intent = savedInstanceState.getParcelable<Intent>("extra_intent")
        }

        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).purchase = IntentCompat.getParcelableExtra(intent, "EXTRA_PURCHASE", Purchase::class.java)
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).packingSlip =
            IntentCompat.getParcelableExtra(intent, "EXTRA_PACKING_SLIP", PackingSlip::class.java)
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isLoading = intent.getBooleanExtra("is_loading", false)
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isScanMode = true

        // Each observer is tied to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).title, this, ScanActivityLambda(this, 0))
        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableDisplayState, this, ScanActivityLambda(this, 1))
        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableProgress, this, DispatchLambda(9, viewModel, this))

        binding.toolbar.setNavigationOnClickListener(ScanActivityClickListener(this, 0))
        AppPreferences.setOnToolbarClick(binding.toolbar, ScanActivityLambda(this, 2))
        AppPreferences.setOnClickListenerSafe(binding.braviFenOption, ScanActivityLambda(this, 3))
        // Restores the toggle from the stored preference, so it matches the last choice after
        // reopening or recreation.
        binding.braviFenOption.isToggle = AppPreferences.getScanToggleState(this)
        AppPreferences.setOnClickListenerSafe(binding.footerBinding.llFooter, ScanActivityLambda(this, 4))

        binding.footerBinding.let { bph ->
            bph.btnBack.visibility = View.VISIBLE
            bph.btnSearch.setColorFilter(ContextCompat.getColor(this, R.color.imSecondText))
            bph.groupTitle.setTextColor(ContextCompat.getColor(this, R.color.imSecondText))
        }

        // Reads the scanner kind once and derives mutually exclusive flags from it; for example,
        // EXTERNAL_SCANNER sets only mutableIsExternalScanner, while CAMERA sets mutableIsCamera
        // only on a device with flash, so on a device without flash all three flags stay false.
        val scannerKind = AppPreferences.getScannerKind(this)
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableScannerKind.value = scannerKind
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableIsExternalScanner.value = scannerKind == ScanMethod.EXTERNAL_SCANNER
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableIsBht.value = scannerKind == ScanMethod.BHT
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableIsCamera.value =
            scannerKind == ScanMethod.CAMERA && AppUtils.hasFlashFeature(
                this@InventoryAddCysaVelAndReceiveScanActivity
            )

        // Sets up the scanner UI for that kind in scannerViewLayout; mutableScannerKind keeps the
        // same kind, and onResume compares it with the current preference.
        ScannerViews.setUpScanner(
            this@InventoryAddCysaVelAndReceiveScanActivity,
            scannerKind,
            binding.scannerViewLayout,
            ActivityResultHandler(this, 4),
            ScanActivityClickListener(this, 1)
        )

        addTrackEvent((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).getScreenTitle(), "スキャン画面を開いた")
    }

    override fun onResume() {
        super.onResume()
        // スキャン方法表示を更新
        val currentScannerKind = AppPreferences.getScannerKind(this)
        // The kind stored in onCreate is compared with the current preference; when they are equal
        // nothing happens, and when they differ the screen is rebuilt so the scanner for the new
        // kind is set up.
        if ((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableScannerKind.value != currentScannerKind) {
            // Removes the fragments tagged with BarcodeScanningFragment's simple name, or with
            // either of two fixed tags, before recreate(); the recreated screen's onCreate then
            // sets up its scanner without them.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment?.tag?.let {
                        TextUtils.equals(
                            it,
                            BarcodeScanningFragment::class.java.simpleName
                        ) || TextUtils.equals(it, "M8.z")
                            || TextUtils.equals(it, "e")
                    } == true) {
                    supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }
            }
            recreate()
        }
    }

    /**
     * Packs isLoading, the purchase and the packing slip into a new intent for this activity (with
     * FLAG_ACTIVITY_CLEAR_TOP) and saves it under extra_intent; onCreate puts it back as intent on
     * any recreation, including the one started from onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val outIntent =
            Intent(this, InventoryAddCysaVelAndReceiveScanActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("is_loading", (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isLoading)
                putExtra(
                    "EXTRA_PURCHASE",
                    (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).purchase

                )
                putExtra(
                    "EXTRA_PACKING_SLIP",
                    (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).packingSlip

                )
            }
        outState.putParcelable("extra_intent", outIntent)
    }

    // Variant scan results are not handled on this screen.
    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
    }

    /**
     * 複数の在庫が見つかったときにスキャン画面から呼ばれる
     */
    fun handleStockMatches(code: String, stocks: ArrayList<Stock>) {
        // Delegates to onLotScanned, so matches reported here follow the same none, one and many
        // branching as a code lookup.
        onLotScanned(code, stocks)
    }

    /**
     * Branches on the number of matches: none shows the not-found dialog, one goes straight to
     * selectStock, and two or more (for example three lots sharing a code) open
     * StockSelectionActivity with a copied list, a title and an instruction, answered through
     * stockSelectionLauncher.
     */
    private fun onLotScanned(scanCode: String, stocks: ArrayList<Stock>) {
        if (stocks.isEmpty()) {
            showNotFoundDialog(scanCode)
        } else if (stocks.size == 1) {
            selectStock(stocks[0])
        } else {
            val intent = Intent(
                this@InventoryAddCysaVelAndReceiveScanActivity,
                StockSelectionActivity::class.java
            ).apply {
                putExtra(
                    "EXTRA_STOCK_LIST",
                    ArrayList(stocks)
                )
                putExtra("EXTRA_TITLE", getString(R.string.stock_selection_title))
                putExtra("EXTRA_INSTRACTION", getString(R.string.scan_select_instruction))
            }
            stockSelectionLauncher.launch(intent)
        }
    }

    /**
     * Hands the stocks found for the code to onLotScanned and always returns true; accept and
     * handle below do the same lookup without a return value.
     */
    override fun onBarcodeRead(scanData: String): Boolean {
        onLotScanned(scanData, Stock.findMultiByCode(this, scanData)!!)
        return true
    }

    override fun accept(scanData: String) {
        onLotScanned(scanData, Stock.findMultiByCode(this, scanData)!!)
    }

    /**
     * A stock delivered directly skips the code lookup, but it still passes through the duplicate
     * check in selectStock.
     */
    override fun onStockScanned(stock: Stock) {
        selectStock(stock)
    }

    /**
     * Refuses a stock whose commonId is already among the document items with the duplicate
     * dialog; isLoading decides whether those items come from the purchase or the packing slip.
     * Otherwise it records the stock in mutableSelectedStock and opens line input with this
     * screen's three extras plus the stock. For example, with isLoading true and a purchase item
     * with commonId A, a stock with commonId A gets the dialog.
     */
    private fun selectStock(stock: Stock) {
        if ((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).getScannedCommonIds().contains(stock.commonId)) {
            showConfirmDialog()
        } else {
            addTrackEvent((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).getScreenTitle(), "物品スキャン完了")
            (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableSelectedStock.value = stock
            // let runs on the value assigned just above, so an intent is built every time this
            // branch is reached.
            val intent = (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).mutableSelectedStock.value?.let {
                Intent(this, InventoryAddCysaVelAndReceiveInputActivity::class.java).apply {
                    putExtra("is_loading", (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isLoading)
                    putExtra("EXTRA_PURCHASE", (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).purchase)
                    putExtra("EXTRA_PACKING_SLIP", (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).packingSlip)
                    putExtra("stock", it)
                }
            }
            inputResultLauncher.launch(intent)
        }
    }

    /**
     * Only shows a short toast; the loaded set is not used here.
     */
    override fun onInventoriesLoaded(inventoriesSet: InventoriesSet) {
        Toast.makeText(this, R.string.toast_success_stock_ready, Toast.LENGTH_SHORT).show()
    }

    /**
     * Goes straight to the not-found dialog without any stock lookup, unlike accept, handle and
     * onBarcodeRead.
     */
    override fun onCodeScanned(scanCode: String) {
        showNotFoundDialog(scanCode)
    }

    override fun handle(scanData: String) {
        onLotScanned(scanData, Stock.findMultiByCode(this, scanData)!!)
    }

    /**
     * Chooses one of two duplicate messages by isLoading and shows it with only a close button;
     * unlike showNotFoundDialog, it keeps no reference to the dialog.
     */
    fun showConfirmDialog() {
        val message =
            if ((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isLoading) getString(R.string.receiving_scan_duplicate_error)
            else getString(R.string.sending_scan_duplicate_error)

        val builder = ConfirmDialogBuilder()
        builder.showMessage(
            supportFragmentManager,
            "InventoryAddCysaVelAndReceiveScanActivity",
            title = getString(R.string.dialog_title_confirmation),
            message = message,
            positiveButtonText = getString(R.string.dialog_button_bottom_close)
        )
    }
}
