/*
 * Runs a stocktake scan screen. Codes from the camera fragment, an external scanner, a BHT reader
 * and the other scan callbacks all go into handleScannedCode. With the variant feature on, a
 * coroutine looks the code up as a variant and reports back through the variantEvent or
 * isVariantNotFound observers. Otherwise, or when no variant matches, lookupStockByCode picks
 * among the stocks with that code. A match reaches applyVariant or applyStock, which start the
 * stock load, record the selection in the view model and fill the attribute panel. Screen state
 * lives in StocktakeScanViewModel LiveData bound by the layout, so binding and viewModel must be
 * set by the time super.onCreate returns.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.scan

import app.binding.AccountFeature
import app.binding.AccountManager
import app.adapter.MultiTypeListAdapter
import helper.AttributeItemWrapper.create as buildAttributeList
import app.di.GeneratedActivityBase
import app.inventory.edit.GenericCallbackAdapter as DiscardCallback
import app.barcodescanning.BarcodeScanningFragment
import app.quantity.ScanResultCallback
import app.databinding.StocktakeScanBinding
import app.dialog.MessageDialog
import livedata.observeNotNull
import tagreader.TagReaderListener
import app.stocktake.scan.StocktakeScanResultHandler
import preferences.AppPreferences
import app.scan.ScanMethod
import app.stocktake.scan.StocktakeScanClickListener
import inventorymanager.ui.util.ActivityUtils
import app.device.AppUtils
import app.dispatch6.SharedPrefs as NewsViewHolder
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.barcode.StringHandler
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import kotlinx.coroutines.launch

class StocktakeScanActivity : GeneratedActivityBase(28),
    ScanResultCallback, TagReaderListener, StringHandler, app.dispatch5.TagFilter {

    companion object {
        const val DEFAULT_FLAG = 0x00
    }

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Assigned in inflateBinding; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StocktakeScanBinding

    lateinit var attributeListAdapter: MultiTypeListAdapter

    /**
     * The create-inventory dialog last shown, kept so showCreateInventoryDialog can dismiss it
     * before opening another; null when none is held.
     */
    var inventoryDialog: MessageDialog? = null

    @JvmField
    val permissionLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // Reapplies the view model's current scanner kind, falling back to CAMERA when it is
            // unset, which rebuilds the scanner fragments through setScannerKind.
            setScannerKind((viewModel as StocktakeScanViewModel).scannerKind.value ?: ScanMethod.CAMERA)
        }

    val barcodeScanLauncher =
        registerForActivityResult(StartActivityForResult()) {
        }

    val stockSelectionLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // A result without a data intent yields null and leaves the selection unchanged; a
            // missing id falls back to -1 before Stock.findById is asked.
            val stock = it.data?.let { data -> Stock.findById(this, data.getLongExtra("EXTRA_STOCK_ID", -1L)) }
            if (stock != null) {
                applyStock(stock)
            }
        }

    @JvmField
    val cameraLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // Unlike permissionLauncher, this reads the kind from AppPreferences rather than from
            // the view model.
            setScannerKind(AppPreferences.getScannerKind(this))
        }

    /**
     * Ends text entry before a dialog's answer is applied (androidx/lifecycle/h_2 kind 24 (counted quantity)): the focused field
     * lets go of focus and the soft keyboard closes.
     */
    fun refreshList() {
        // With no focused view there is nothing to release, so the keyboard is left alone.
        val focused = currentFocus ?: return
        app.concurrent.BindingAdapters.hideKeyboard(this)
        focused.clearFocus()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // attachToRoot is true, so the inflated layout is added straight into the base binding's
        // container and only the binding object needs keeping.
        DataBindingUtil.inflate<StocktakeScanBinding>(
            layoutInflater,
            R.layout.stocktake_scan_activity,
            getBaseBinding().container as FrameLayout,
            true
        ).apply {
            this@StocktakeScanActivity.binding = this
        }
    }

    /** The screen's own view model type, as its Java observers (StocktakeScanResultHandler) read it. */
    override fun getViewModel(): StocktakeScanViewModel = super.getViewModel() as StocktakeScanViewModel

    override fun onBindingReady() {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // Built from the activity's own ViewModelStore, so the same StocktakeScanViewModel
        // instance survives configuration changes.
        viewModel = provider[StocktakeScanViewModel::class.java]
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, the layout's LiveData expressions would not refresh when the
        // view model's values change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as StocktakeScanViewModel

        // Toolbar navigation goes through onBackPressed, so the discard confirmation also applies
        // here.
        binding.topAppBar.setNavigationOnClickListener { onBackPressed() }

        val toolbar: MaterialToolbar = binding.topAppBar
        AppPreferences.setupScannerMenu(toolbar) { kind -> setScannerKind(kind) }

        // Starts empty; the attributeList observer below supplies every later list.
        attributeListAdapter = MultiTypeListAdapter(this, emptyList())
        binding.attributeList.adapter = attributeListAdapter
        // The attribute panel shows the view model's list: filled by showVariantDetails, emptied (and
        // hidden) when a count or a new load clears it.
        (viewModel as StocktakeScanViewModel).attributeList.observe(this) { listData ->
            attributeListAdapter.items = listData
            // The whole list is replaced each time, so a full refresh is used rather than
            // item-level notifications.
            attributeListAdapter.notifyDataSetChanged()
            binding.attributeListLayout.visibility = if (listData.isEmpty()) View.GONE else View.VISIBLE
        }

        val defaultScannerKind = AppPreferences.getScannerKind(this)
        // The stored kind is applied once here; onResume reapplies it only if it has changed
        // since.
        setScannerKind(defaultScannerKind)

        (viewModel as StocktakeScanViewModel).scanResult.observeNotNull(this) {
            // Codes posted to scanResult take the same route as codes from the scanner callbacks.
            handleScannedCode(it)
        }

        (viewModel as StocktakeScanViewModel).shouldFinish.observeNotNull(this) {
            if (it) finish()
        }

        (viewModel as StocktakeScanViewModel).isSaved.observeNotNull(this) {
            if (it) clearVariantDetails()
        }

        (viewModel as StocktakeScanViewModel).isVariantNotFound.observeNotNull(this) {
            // Falls back to a plain stock lookup using the code that handleScannedCode stored in
            // codeText before the variant search ran.
            if (it) lookupStockByCode((viewModel as StocktakeScanViewModel).codeText.value.orEmpty())
        }

        (viewModel as StocktakeScanViewModel).variantEvent.observeNotNull(this) {
            // variantEvent is posted by handleScannedCode's coroutine when the code matches a
            // variant.
            applyVariant(it, (viewModel as StocktakeScanViewModel).codeText.value.orEmpty())
        }

        (viewModel as StocktakeScanViewModel).stockEvent.observeNotNull(this) {
            applyStock(it)
        }

        (viewModel as StocktakeScanViewModel).notFoundCode.observeNotNull(this) {
            showCreateInventoryDialog(it)
        }

        (viewModel as StocktakeScanViewModel).messageResId.observeNotNull(this) {
            // messageResId holds a string resource id, so the Int overload of makeText resolves
            // the text.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // "Enter the counted quantity" (tapped) asks for the count (StocktakeScanResultHandler kind 1);
        // the count its dialog answers is saved by kind 2 (app/billing2/ActivityHolder kind 23).
        (viewModel as StocktakeScanViewModel).tapped.observeNotNull(this, StocktakeScanResultHandler(this, 1))
        // A scanned lot's items (Lot: A), as StocktakeLoadStockCoroutine loads them, show beside its stock (kind 5).
        (viewModel as StocktakeScanViewModel).resultEvent.observeNotNull(this, StocktakeScanResultHandler(this, 5))
        // A tap on "Continuous scan" (isDialogVisible) flips the stored option, refreshes the camera and sets the toggle (kind 0).
        (viewModel as StocktakeScanViewModel).isDialogVisible.observeNotNull(this, StocktakeScanResultHandler(this, 0))
        // A lot's count saved (pendingCode) checks the stock's lots (kind 6); all counted (lastScanCode) marks the stock counted (kind 7).
        (viewModel as StocktakeScanViewModel).pendingCode.observeNotNull(this, StocktakeScanResultHandler(this, 6))
        (viewModel as StocktakeScanViewModel).lastScanCode.observeNotNull(this, StocktakeScanResultHandler(this, 7))

        (viewModel as StocktakeScanViewModel).setInventoryId(this, AppPreferences.getInventoryId(this))
    }

    public override fun onResume() {
        super.onResume()
        // Preferences can change while another screen is in front, so the toggle and the inventory
        // id are refreshed on every resume.
        binding.scanToggle.setToggle(AppPreferences.isContinuousScanEnabled(this))
        (viewModel as StocktakeScanViewModel).setInventoryId(this, AppPreferences.getInventoryId(this))
        val scannerKind = AppPreferences.getScannerKind(this)
        // Comparing first avoids tearing down and rebuilding the scanner fragments on each resume
        // when the kind is unchanged.
        if ((viewModel as StocktakeScanViewModel).scannerKind.value != scannerKind) {
            setScannerKind(scannerKind)
        }
    }

    override fun onBarcodeRead(code: String?): Boolean {
        handleScannedCode(code)
        // Always reports true once the code has been handed on.
        return true
    }

    fun onVariantFound(inventoryVariant: InventoryVariant, decodedText: String) {
        applyVariant(inventoryVariant, decodedText)
    }

    /**
     * accept, handle and onBarcodeRead all forward to handleScannedCode, so every scanner source
     * takes one lookup path.
     */
    override fun accept(value: String?) {
        handleScannedCode(value)
    }

    fun onStockSelected(stock: Stock) {
        applyStock(stock)
    }

    /** A stock found by the camera scanner for the scanned code. */
    override fun onStockScanned(stock: Stock) {
        applyStock(stock)
    }

    /** A variant found by the camera scanner for the scanned code. */
    override fun onVariantScanned(inventoryVariant: InventoryVariant, str: String) {
        applyVariant(inventoryVariant, str)
    }

    /** Result of the create-inventory screen opened for an unknown code (SharedPrefs onAction). */
    @JvmField
    val scanResultLauncher = registerForActivityResult(StartActivityForResult()) {
        // A newly created inventory is picked up by scanning its code again.
        val code = (viewModel as StocktakeScanViewModel).codeText.value
        // Retries only on RESULT_OK with a non-empty stored code; a cancelled create screen leaves
        // the screen untouched.
        if (it.resultCode == RESULT_OK && !code.isNullOrEmpty()) {
            lookupStockByCode(code)
        }
    }

    fun applyVariant(variant: InventoryVariant, codeToDisplay: String) {
        // The variant's inventoryId is converted to Int for this lookup.
        val stock = Stock.getByInventoryId(this, variant.inventoryId.toInt())

        if (stock == null) {
            // A variant whose inventory has no stock is offered for creation under the code that
            // was scanned.
            showCreateInventoryDialog(codeToDisplay)
            return
        }

        val model = viewModel as StocktakeScanViewModel
        // The load (which clears the panel) runs here, before showVariantDetails fills it: launched from the
        // camera's collector coroutine the block below runs only after this call returns.
        app.stocktake.scan.StocktakeLoadStockCoroutine(model, stock, variant, this@StocktakeScanActivity, null).invoke(model.viewModelScope, null)
        model.viewModelScope.launch {
            model.selectedStock.value = stock
            model.selectedVariant.value = variant
        }
        (viewModel as StocktakeScanViewModel).quantityInput.value = AppUtils.formatNumber(variant.quantity)
        showVariantDetails(stock)
    }

    fun applyStock(stock: Stock) {
        val model = viewModel as StocktakeScanViewModel
        // The load (which clears the panel) runs here, before showVariantDetails fills it: launched from the
        // camera's collector coroutine the block below runs only after this call returns.
        app.stocktake.scan.StocktakeLoadStockCoroutine(model, stock, null, this@StocktakeScanActivity, null).invoke(model.viewModelScope, null)
        model.viewModelScope.launch {
            model.selectedStock.value = stock
            model.selectedVariant.value = null
        }
        (viewModel as StocktakeScanViewModel).quantityInput.value = AppUtils.formatNumber(stock.quantity)
        showVariantDetails(stock)
    }

    fun showCreateInventoryDialog(code: String?) {
        val eventLabel = getString(R.string.event_label_stock_not_found)
        // The not-found event is tracked even when the code turns out empty and no dialog follows.
        trackEvent("棚卸スキャン", eventLabel)

        // A null or empty code shows no dialog, because there would be nothing to create an
        // inventory for.
        if (!TextUtils.isEmpty(code)) {
            val codeText = code.toString()
            // Dismissing the previous dialog first keeps at most one create-inventory confirmation
            // on screen.
            val currentDialog = inventoryDialog
            if (currentDialog != null) {
                currentDialog.dismiss()
                inventoryDialog = null
            }
            val bundle = Bundle()
            val title = getString(R.string.dialog_title_confirm_create_inventory)
            bundle.putString("TITLE_KEY", title)
            val positiveText = getString(android.R.string.ok)
            // The positive listener receives the code, so confirming acts on the code this dialog
            // was opened for.
            val onPositiveClickListener = NewsViewHolder(29, this, codeText)
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
            val negativeText = getString(android.R.string.cancel)
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)
            val dialog = MessageDialog()
            dialog.arguments = bundle
            dialog.onPositiveClickListener = onPositiveClickListener
            dialog.onNegativeClickListener = null
            dialog.onNeutralClickListener = null
            dialog.onDismissListener = null
            inventoryDialog = dialog
            dialog.show(supportFragmentManager, "TAG_CONFIRM_CREATE_INVENTORY")
        }
    }

    override fun onInventoriesLoaded(set: InventoriesSet) {
        // Shows the load-failed message whatever the contents of the given set.
        Toast.makeText(this, R.string.error_inventories_load_failed, Toast.LENGTH_SHORT).show()
    }

    fun lookupStockByCode(rawCode: String) {
        val codeMatchStocks = Stock.findMultiByCode(this, rawCode)

        // Picks by the number of matches: 0 opens the create dialog, 1 applies that stock
        // directly, and 2 or more open StockSelectionActivity, whose choice comes back through
        // stockSelectionLauncher as EXTRA_STOCK_ID.
        when (codeMatchStocks.size) {
            0 -> {
                showCreateInventoryDialog(rawCode)
            }

            1 -> {
                applyStock(codeMatchStocks.first())
            }

            else -> {
                val intent = Intent(this, StockSelectionActivity::class.java)
                    .putExtra("EXTRA_STOCK_LIST", codeMatchStocks)
                    .putExtra("EXTRA_TITLE", getString(R.string.title_activity_stocktake_scan))
                    .putExtra("EXTRA_INSTRACTION", getString(R.string.instraction_stock_selection))
                stockSelectionLauncher.launch(intent)
            }
        }
    }

    fun handleScannedCode(rawCode: String?) {
        // A null code becomes an empty string, so both lookup paths get a non-null value.
        val barcode = rawCode ?: ""
        // The account's feature flag decides between the variant search and the plain stock
        // search.
        if (accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
            val model = viewModel as StocktakeScanViewModel
            model.viewModelScope.launch {
                model.codeText.value = barcode
                // The repository query runs inside viewModelScope, and its outcome goes back
                // through LiveData so the observers in onCreate handle it on the main thread.
                val variant = model.dao.findVariantByCode(barcode)
                if (variant != null) {
                    model.variantEvent.value = variant
                } else {
                    model.isVariantNotFound.value = true
                }
            }
        } else {
            lookupStockByCode(barcode)
        }
    }

    fun setScannerKind(kind: ScanMethod) {
        // Remove scanner fragments attached for a previous scanner kind
        supportFragmentManager.fragments.filterNotNull().forEach { fragment ->
            val tag = fragment.tag
            // Matches scanner fragments by tag, one of them being BarcodeScanningFragment's simple
            // class name.
            if (TextUtils.equals(tag, BarcodeScanningFragment::class.java.simpleName) ||
                TextUtils.equals(tag, "e") ||
                TextUtils.equals(
                    tag,
                    "M8.z"
                )
            ) {
                // commitNow() removes it before the setup call below empties the scanner area, where a
                // camera still attached would resume with its preview off the window.
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }

        (viewModel as StocktakeScanViewModel).scannerKind.value = kind
        (viewModel as StocktakeScanViewModel).isExternalScanner.value = (kind == ScanMethod.EXTERNAL_SCANNER)
        (viewModel as StocktakeScanViewModel).isBht.value = (kind == ScanMethod.BHT)

        // Becomes true only for CAMERA on a device with flash hardware; for example, CAMERA
        // without a flash gives false. The same LiveData also controls whether the continuous-scan
        // toggle shows.
        val shouldShowFlash = kind == ScanMethod.CAMERA && AppUtils.hasFlashFeature(this)
        (viewModel as StocktakeScanViewModel).isCameraScanner.value = shouldShowFlash

        // The scanner gets two callbacks: one sends each read code to handleScannedCode, the other
        // clears the shown details. The variant flag is passed along too.
        ActivityUtils.setupScanner(
            this,
            kind,
            binding.scannerViewLayout,
            { handleScannedCode(it) },
            { clearVariantDetails() },
            accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)
        )
    }

    override fun handle(code: String?) {
        handleScannedCode(code)
    }

    override fun onCodeScanned(code: String?) {
        // Skips any lookup and goes straight to the create-inventory confirmation for the code.
        showCreateInventoryDialog(code)
    }

    override fun onBackPressed() {
        // With nothing selected there is nothing to lose, so back behaves normally without asking.
        if ((viewModel as StocktakeScanViewModel).selectedStock.value == null) {
            super.onBackPressed()
            return
        }

        val bundle = Bundle()
        val dialogTitle =
            getString(R.string.dialog_title_confirm_discard)
        bundle.putString("TITLE_KEY", dialogTitle)
        bundle.putString("MESSAGE_KEY", getString(R.string.stocktake_scan_discard_message))
        val positiveText = getString(R.string.discard)
        val onPositiveClickListener =
            DiscardCallback(this, 1)
        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
        val negativeText = getString(android.R.string.cancel)
        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)
        val dialog = MessageDialog()
        dialog.arguments = bundle
        dialog.onPositiveClickListener = onPositiveClickListener
        dialog.onNegativeClickListener = null
        dialog.onNeutralClickListener = null
        dialog.onDismissListener = null
        // Leaving the screen is left to the dialog's positive listener.
        dialog.show(supportFragmentManager, "TAG_DISCARD")
    }

    /**
     * Resets the selection and the count field and hides the variant and conversion rows; the
     * attribute list is left as it stands.
     */
    fun clearVariantDetails() {
        (viewModel as StocktakeScanViewModel).selectedStock.value = null
        (viewModel as StocktakeScanViewModel).selectedVariant.value = null
        (viewModel as StocktakeScanViewModel).inventoryName.value = ""
        (viewModel as StocktakeScanViewModel).quantityInput.value = ""
        binding.variantLayout.visibility = View.GONE
        binding.quantityAutoConversionText.visibility = View.GONE
        binding.quantityAutoConversionAfterStockText.visibility = View.GONE
    }

    fun showVariantDetails(stock: Stock) {
        // The variant row starts hidden each time details are shown.
        binding.variantLayout.visibility = View.GONE
        val overlayColor = Color.parseColor("#99000000")
        binding.attributeListLayout.setBackgroundColor(overlayColor)
        // Builds the attribute rows from the stock; the list is set on the view model rather than
        // the adapter, so the observer in onCreate also updates the panel's visibility.
        val listData = buildAttributeList(this, stock)
        // The panel follows the list (the attributeList observer in onCreate).
        (viewModel as StocktakeScanViewModel).attributeList.value = listData
        // Both conversion labels are shown only for stocks with automatic unit conversion;
        // otherwise they are hidden even though their text is still set below.
        binding.quantityAutoConversionText.visibility = if (stock.isAutoConversionUnitEnabled) View.VISIBLE else View.GONE
        binding.quantityAutoConversionAfterStockText.visibility = if (stock.isAutoConversionUnitEnabled) View.VISIBLE else View.GONE
        // Builds the bracketed summary. For example, if formatNumber renders quantitySummary as 12
        // and the conversion unit name is "case", a remainder of 3 with unit "pcs" gives
        // "（12case", then the remainder label and "3pcs）". With no remainder it ends right after
        // "case".
        val unitText = StringBuilder()
            .append("（")
            .append(AppUtils.formatNumber(stock.quantitySummary))
            .append(stock.quantityAutoConversionByUnitName)
            .also { sb ->
                if (stock.isQuantitySummaryRemainder) {
                    sb.append(getString(R.string.label_remainder)).append(AppUtils.formatNumber(stock.quantitySummaryRemainder)).append(stock.unit)
                }
            }
            .append("）")
            .toString()
        binding.quantityAutoConversionText.text = unitText
        // Both labels get the same text so the summary matches before and after the count.
        binding.quantityAutoConversionAfterStockText.text = unitText
    }
}
