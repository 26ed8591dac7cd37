package com.norvirix.twics.inventorymanager.ui.inventories.scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import app.dialog.BarcodeHelpDialog
import app.summary.BarcodeScanListener
import app.barcode.StringAction
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import app.device.AlertPlayer
import app.inventory.bravifen.BaseActivity
import app.scan.ScanMethod
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import preferences.AppPreferences
import scanview.setupScannerView

/**
 * Reads one code with the scanner chosen in the settings. ARG_PURPOSE decides what a code is for:
 * READ_CODE hands the code back, FIND_STOCK and STOCKTAKE look the code up and hand back the stock
 * it belongs to ("stock" extra). Several matching stocks are offered in StockSelectionActivity.
 */
class CodeScannerActivity : BaseActivity(1), ScanResultCallbacks, StringAction, View.OnClickListener {

    var scanMethod: ScanMethod = ScanMethod.CAMERA
    var lastScannedCode: String? = null
    var alertPlayer: AlertPlayer? = null
    var toast: Toast? = null

    val stockSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val stock = result.data?.getSerializableExtra("EXTRA_STOCK") as? Stock
            // A cancelled selection keeps the screen open for the next scan.
            if (result.resultCode == RESULT_OK && stock != null) {
                onStockFound(stock)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restore keeps the scanner that the restored fragments were made for.
        scanMethod = if (savedInstanceState == null) {
            AppPreferences.getScanMethod(this)
        } else {
            savedInstanceState.getSerializable(ICICLE_CURRENT_SCANNER) as ScanMethod? ?: ScanMethod.CAMERA
        }
        alertPlayer = AlertPlayer(this)
        setContentView(R.layout.activity_code_scanner)

        when (intent.getStringExtra(ARG_PURPOSE)) {
            PURPOSE_FIND_STOCK -> setTitle(R.string.title_activity_code_scanner_find_code)
            PURPOSE_STOCKTAKE -> setTitle(getString(R.string.title_activity_stocktake))
            else -> setTitle(R.string.title_activity_code_scanner_read_code)
        }
        findViewById<View>(R.id.button_setting)?.setOnClickListener(this)

        if (PURPOSE_STOCKTAKE == intent.getStringExtra(ARG_PURPOSE) && scanMethod == ScanMethod.UHF_RFID) {
            openRfidStocktake()
            return
        }
        startScanning()
    }

    override fun onResume() {
        super.onResume()
        // The beep and vibration follow the scan settings (which this screen's settings button opens).
        alertPlayer?.soundEnabled = AppPreferences.isSoundEnabled(this)
        alertPlayer?.vibrateEnabled = AppPreferences.isVibrateEnabled(this)
        // The scanner may have been changed in the settings screen meanwhile.
        val current = AppPreferences.getScanMethod(this)
        if (scanMethod != current) {
            scanMethod = current
            if (PURPOSE_STOCKTAKE == intent.getStringExtra(ARG_PURPOSE) && scanMethod == ScanMethod.UHF_RFID) {
                openRfidStocktake()
            } else {
                val manager = supportFragmentManager
                if (manager.isStateSaved) {
                    return
                }
                manager.findFragmentByTag(SCANNER_FRAGMENT_TAG)?.let {
                    manager.beginTransaction().remove(it).commit()
                }
                manager.findFragmentByTag("e")?.let { manager.beginTransaction().remove(it).commit() }
                recreate()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ICICLE_CURRENT_SCANNER, scanMethod)
    }

    /**
     * Shows the camera scanner, or the panel of the external reader or handheld terminal chosen in
     * the settings. Nothing is added while the state is saved or when the framework has already
     * restored the fragment.
     */
    fun startScanning() {
        val manager = supportFragmentManager
        if (manager.isStateSaved) {
            return
        }
        if (scanMethod == ScanMethod.EXTERNAL_SCANNER || scanMethod == ScanMethod.BHT || scanMethod == ScanMethod.FENDELIN) {
            // The reader types the code into its panel: the external reader's go to the listener, the
            // handheld terminals' to accept (this screen is their StringAction).
            setupScannerView(scanMethod, findViewById(R.id.scannerViewLayout),
                BarcodeScanListener { handleScannedCode(it) }, { BarcodeHelpDialog().R0(manager, "I8.d") }, false)
            return
        }
        if (manager.findFragmentByTag(SCANNER_FRAGMENT_TAG) == null) {
            manager.beginTransaction()
                .add(R.id.scannerViewLayout, BarcodeScanningFragment(), SCANNER_FRAGMENT_TAG)
                .commit()
        }
    }

    private fun openRfidStocktake() {
        val rfidIntent = Intent(this, CustomScanActivity::class.java)
        rfidIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        rfidIntent.putExtra(ARG_PURPOSE, PURPOSE_STOCKTAKE)
        startActivity(rfidIntent)
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.button_setting) {
            // The settings of this screen's purpose, as the Java code scanner (activity/CodeScannerActivity) passes them.
            startActivity(Intent(this, ScanSettingActivity::class.java).putExtra(ARG_PURPOSE,
                if (PURPOSE_STOCKTAKE == intent.getStringExtra(ARG_PURPOSE)) "PURPOSE_STOCKTAKE" else "PURPOSE_SEARCH"))
        }
    }

    override fun onCodeScanned(code: String?) {
        handleScannedCode(code)
    }

    override fun accept(value: String?) {
        handleScannedCode(value)
    }

    override fun onStockScanned(stock: Stock?) {
        if (stock != null) {
            onStockFound(stock)
        }
    }

    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        handleScannedCode(decodedText)
    }

    override fun onInventoriesLoaded(inventoriesSet: InventoriesSet?) {
        Toast.makeText(this, R.string.toast_inventories_reloaded, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false when the code was ignored because one of the dialogs in dialogTags is showing
     * or the code is empty.
     */
    fun handleScannedCode(code: String?): Boolean {
        if (code.isNullOrEmpty() || hasActiveDialog()) {
            return false
        }
        alertPlayer?.alert()
        lastScannedCode = code

        if (PURPOSE_READ_CODE == intent.getStringExtra(ARG_PURPOSE)) {
            val result = Intent()
            val bundle = Bundle()
            bundle.putString("code", code)
            result.putExtras(bundle)
            setResult(RESULT_OK, result)
            Toast.makeText(applicationContext, R.string.message_success_to_read, Toast.LENGTH_SHORT).show()
            finish()
            return true
        }

        val stocks = Stock.findMultiByCode(this, code)
        when {
            stocks.isEmpty() -> {
                toast?.cancel()
                toast = Toast.makeText(
                    applicationContext,
                    getString(R.string.description_not_found_stock, code),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            }
            stocks.size > 1 -> {
                val selection = Intent(this, StockSelectionActivity::class.java)
                selection.putExtra("EXTRA_STOCK_LIST", stocks)
                selection.putExtra("EXTRA_TITLE", getString(R.string.label_select_stock))
                selection.putExtra("EXTRA_INSTRACTION", getString(R.string.message_found_duplicated_code))
                stockSelectionLauncher.launch(selection)
            }
            else -> onStockFound(stocks[0])
        }
        return true
    }

    /**
     * Hands the found stock back to the screen that started the scan.
     */
    fun onStockFound(stock: Stock) {
        val result = Intent()
        val bundle = Bundle()
        bundle.putSerializable(ARG_STOCK, stock)
        result.putExtras(bundle)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun hasActiveDialog(): Boolean {
        for (tag in dialogTags) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment is DialogFragment && fragment.dialog?.isShowing == true) {
                return true
            }
        }
        return false
    }

    companion object {
        const val ARG_PURPOSE = "ARG_PURPOSE"
        const val PURPOSE_FIND_STOCK = "FIND_STOCK"
        const val PURPOSE_STOCKTAKE = "STOCKTAKE"
        const val PURPOSE_READ_CODE = "READ_CODE"
        const val ARG_STOCK = "stock"
        private const val ICICLE_CURRENT_SCANNER = "ICICLE_CURRENT_SCANNER"
        private val SCANNER_FRAGMENT_TAG: String = BarcodeScanningFragment::class.java.simpleName

        /**
         * While a dialog with one of these tags is showing, scanned codes are not handled.
         */
        @JvmField
        val dialogTags = arrayOf("pc.t1", "pc.o", "AlertDialogFragment", "Sh3000AwpDialog", "TAG_NOT_FOUNT")
    }
}
