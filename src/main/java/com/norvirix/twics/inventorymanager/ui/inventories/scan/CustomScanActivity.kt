/*
 * Runs the screen for a custom scan or a stocktake scan, depending on the ARG_PURPOSE extra.
 * onCreate picks a scanner fragment from the chosen ScanMethod, and onResume rebuilds the screen
 * when that preference changes. Codes reach the activity through several listener callbacks, which
 * all go through handleScannedCode or its stock and code handlers. Each matched stock id is stored
 * in the detectedStockIds LiveData of stocktakeViewModel, and clearScanState empties it again.
 * That view model is created in onCreate, and most other methods dereference it with !!, so they
 * must only run after onCreate.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.scan

import app.inventory.bravifen.BaseActivity
import app.callbacks.FunctionObserver
import app.barcodescanning.BarcodeScanningFragmentFactory as CameraFragments
import app.quantity.ActivityResultHandler
import app.quantity.BarcodeInputDialog
import app.quantity.CodeSearchFragment
import app.quantity.ConfirmClickListener
import app.quantity.BackPressCallback as ScanActivityCallback
import app.quantity.ScanStateListener
import app.quantity.StockRowClickListener
import app.barcode.StringHandler
import app.databinding.ScanOptionBinding
import app.base.AppDialog
import app.dialog.ItemActionListener
import app.callbacks.SwitchObserver as ViewModelObserver
import preferences.AppPreferences
import reader.TagReaderFragments
import app.dispatch5.InventoryFragment
import app.dispatch5.InventoryScanListener
import app.dispatch5.ScanFragment
import app.dispatch5.TagListFragment
import app.scan.ScanMethod
import app.quantity.ScanResultCallback
import stocktake.DetectedStockAdapter
import app.billing.StocktakeDetectionViewModel
import app.billing.StocktakeViewModelFactory
import tagreader.CodeReceiver
import tagreader.TagReaderListener
import widget.AppSnackbar
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.mellerix.scannersdk.RFID.RFIDException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.CustomScanTargetListActivity
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The activity implements the listener interfaces itself, so scanner fragments, dialogs and result
 * handlers can call back into it directly.
 */
class CustomScanActivity : BaseActivity(2), InventoryScanListener, View.OnClickListener,
    ScanResultCallback, ScanStateListener, StringHandler, CodeReceiver, TagReaderListener,
    DialogInterface.OnClickListener, ItemActionListener {

    /**
     * This stays null until onCreate runs. It is saved under "ICICLE_CURRENT_SCANNER" and compared
     * with the stored preference in onResume to detect a change of scanner.
     */
    var scanMethod: ScanMethod? = null
    @JvmField
    var stocktakeViewModel: StocktakeDetectionViewModel? = null

    /** Java callers that read the view model through its getter (the field is @JvmField for the others). */
    fun getStocktakeViewModel(): StocktakeDetectionViewModel? = stocktakeViewModel

    /** The scan list's view model, set by the inventory list fragment (InventoryFragment) when it attaches. */
    @JvmField
    var scanViewModel: app.billing.ScanViewModel? = null
    /**
     * Nothing in this class assigns this field. clearScanState clears the adapter's items only
     * when another class has set it.
     */
    var detectedStockAdapter: DetectedStockAdapter? = null

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /** The static R8 kept the screen's callbacks reading (ConfirmClickListener, ActivityResultHandler, StockRowClickListener). */
        @JvmField
        val defaultValue = 0
    }

    /**
     * These launchers are created as fields because registerForActivityResult must run before the
     * activity is started. Each passes a different second argument (0, 1 or 2) to
     * ActivityResultHandler for its own screen.
     */
    val targetListLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 0))
    val customActionLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))
    val stockSelectionLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 棚卸目的のスキャンなら、タイトルを変える
        if ("STOCKTAKE" == intent.getStringExtra("ARG_PURPOSE")) {
            title = getString(R.string.scan_title_stocktake_scan)
        } else {
            setTitle(R.string.scan_title_custom_scan)
        }


        val scanOptionBinding = DataBindingUtil.setContentView<ScanOptionBinding>(this, R.layout.activity_custom_scan)


        // Because the view model comes from this activity's viewModelStore, the same instance is
        // kept across configuration changes instead of being rebuilt.
        val factory = StocktakeViewModelFactory(this)
        val viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[StocktakeDetectionViewModel::class.java]
        stocktakeViewModel = viewModel

        // Both observers use this activity as lifecycle owner, so they receive list changes only
        // while the activity is active and are removed when it is destroyed.
        viewModel.detectedStockIds.observe(this, ViewModelObserver(viewModel, 5))

        stocktakeViewModel?.detectedStockIds?.observe(this, FunctionObserver(15, ScanActivityCallback(this, 1)))

        // The lifecycle owner must be set so that LiveData bound in the layout through viewModel
        // updates the views.
        scanOptionBinding.lifecycleOwner = this
        scanOptionBinding.viewModel = stocktakeViewModel


        // On a fresh start the method comes from preferences. On a restart, both the saved method
        // and the view model's saved state are restored from the bundle.
        if (savedInstanceState == null) {
            scanMethod = AppPreferences.getScanMethod(this)
        } else {
            scanMethod = savedInstanceState.getSerializable("ICICLE_CURRENT_SCANNER") as ScanMethod?
            stocktakeViewModel!!.restoreState(savedInstanceState)
        }


        val fragmentManager = supportFragmentManager
        val caption = findViewById<TextView>(R.id.caption)
        // Each branch adds its fragment only when none with that tag exists yet, because after a
        // restart the FragmentManager restores fragments itself and adding again would create
        // duplicates. The caption is styled in both branches because its view is new on every
        // create. For example, CAMERA gets white text on bg_scanner_caption, UHF_RFID hides the
        // caption, and a null method matches nothing.
        when (scanMethod) {
            ScanMethod.BHT -> if (fragmentManager.findFragmentByTag("u9.b") == null) {
                fragmentManager.commit { add(R.id.scanner, CodeSearchFragment(), "u9.b") }
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.black))
                caption.setBackgroundResource(android.R.color.transparent)
            } else {
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.black))
                caption.setBackgroundResource(android.R.color.transparent)
            }

            ScanMethod.EXTERNAL_SCANNER -> if (fragmentManager.findFragmentByTag("u9.q") == null) {
                fragmentManager.commit { add(R.id.scanner, BarcodeInputDialog(), "u9.q") }
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.black))
                caption.setBackgroundResource(android.R.color.transparent)
            } else {
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.black))
                caption.setBackgroundResource(android.R.color.transparent)
            }

            ScanMethod.CAMERA -> if (fragmentManager.findFragmentByTag("j") == null) {
                fragmentManager.commit { add(R.id.scanner, CameraFragments.newInstance(false, false), "j") }
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.white))
                caption.setBackgroundResource(R.color.bg_scanner_caption)
            } else {
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.white))
                caption.setBackgroundResource(R.color.bg_scanner_caption)
            }

            ScanMethod.UHF_RFID -> if (fragmentManager.findFragmentByTag("M8.B") == null) {
                fragmentManager.commit { add(R.id.scanner, InventoryFragment(), "M8.B") }
                caption.visibility = View.GONE
            } else {
                caption.visibility = View.GONE
            }

            ScanMethod.FENDELIN -> if (fragmentManager.findFragmentByTag("e") == null) {
                // This add call has no container id, so this fragment gets no place in the layout,
                // unlike the others, which go into R.id.scanner.
                fragmentManager.commit { add(TagReaderFragments.newInstance(), "e") }
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.white))
                caption.setBackgroundResource(R.color.bg_scanner_caption)
            } else {
                caption.visibility = View.VISIBLE
                caption.setTextColor(ContextCompat.getColor(this, R.color.white))
                caption.setBackgroundResource(R.color.bg_scanner_caption)
            }

            else -> {}
        }

        // The flag is read from preferences, not from the restored scanMethod. postValue delivers
        // it to observers later, not at once.
        val isUhfRfid = AppPreferences.getScanMethod(this) == ScanMethod.UHF_RFID
        stocktakeViewModel!!.isUhfRfid.postValue(isUhfRfid)
    }

    override fun onResume() {
        super.onResume()
        // The preference can change while another screen is in front, for example
        // ScanSettingActivity opened by btn_ble_settings. The screen is rebuilt only when the
        // stored method differs from the current one.
        if (scanMethod != AppPreferences.getScanMethod(this)) {
            // 永続化設定で択一されている、スキャン方法を変更する。
            scanMethod = AppPreferences.getScanMethod(this)

            // A stocktake with any scanner other than UHF_RFID is handed to CodeScannerActivity,
            // and this screen finishes. The return statement skips the fragment removal and
            // recreate below.
            if ("STOCKTAKE" == intent.getStringExtra("ARG_PURPOSE")
                && scanMethod != ScanMethod.UHF_RFID) {
                val intent = Intent(this@CustomScanActivity, CodeScannerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("ARG_PURPOSE", "STOCKTAKE")
                startActivity(intent)
                finish()
                return
            }


            // 既に載っているスキャナーのフラグメントを外す
            val fragments = supportFragmentManager.fragments
            // The old scanner fragments are removed first so the restarted activity does not
            // restore them. onCreate then finds no fragment with the new method's tag and adds the
            // right one.
            for (fragment in fragments) {
                if (fragment != null) {
                    val tag = fragment.tag
                    if (TextUtils.equals(tag, "u9.b") || TextUtils.equals(tag, "u9.q")
                        || TextUtils.equals(tag, "e")
                        || TextUtils.equals(tag, "j") || TextUtils.equals(tag, "M8.B")) {
                        supportFragmentManager.commit { remove(fragment) }
                    }
                }
            }

            // recreate calls onSaveInstanceState with the updated scanMethod, so onCreate takes
            // its restore branch with the new value.
            recreate()
        }
    }

    /**
     * The view model's saved bundle is merged into outState next to the scanner key, and onCreate
     * reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ICICLE_CURRENT_SCANNER", scanMethod)
        outState.putAll(stocktakeViewModel!!.saveState())
    }

    /**
     * The ignore-list and target-list screens get the view model's saved state as extras, so they
     * start from the current progress. Their results return through customActionLauncher and
     * targetListLauncher.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_manage_ignore_list -> {
                val intentIgnoreList = Intent(this, CustomActionSelectionActivity::class.java)
                intentIgnoreList.putExtras(stocktakeViewModel!!.saveState())
                customActionLauncher.launch(intentIgnoreList)
            }
            R.id.btn_clear_progress -> AppDialog.showConfirmDialog(
                this,
                ConfirmClickListener(this, 0),
                getString(R.string.clear_progress_title),
                getString(R.string.clear_progress_message),
                true,
            )
            R.id.btn_customise_targets -> {
                val intent = Intent(this@CustomScanActivity, CustomScanTargetListActivity::class.java)
                intent.putExtras(stocktakeViewModel!!.saveState())
                targetListLauncher.launch(intent)
            }
            R.id.btn_cancel -> AppDialog.showConfirmDialog(
                this,
                ConfirmClickListener(this, 1),
                getString(R.string.cancel_scan_title),
                getString(R.string.cancel_scan_message),
                true,
            )
            R.id.btn_ble_settings -> {
                val bleSettingsIntent = Intent(this, ScanSettingActivity::class.java)
                bleSettingsIntent.putExtra("ARG_PURPOSE", "PURPOSE_CUSTOM")
                startActivity(bleSettingsIntent)
            }
        }
    }

    /**
     * The code is first looked up as stocks, then as an inventory set. No stock and a matching set
     * leads to the set error toast, and no match at all leads to the unregistered-code snackbar.
     * One stock is recorded directly, while two or more open StockSelectionActivity. A null code
     * is passed to findMultiByCode as is, but as "" to getByCode.
     */
    fun handleScannedCode(code: String?) {
        val list = Stock.findMultiByCode(this, code)
        if (list.isEmpty()) {
            val inventoriesSet = InventoriesSet.getByCode(this, code ?: "")
            if (inventoriesSet != null) {
                onInventoriesLoaded(inventoriesSet)
            } else {
                onCodeScanned(code)
            }
        } else if (list.size == 1) {
            onStockScanned(list[0])
        } else {
            val data = ArrayList(list)
            val intent = Intent(this@CustomScanActivity, StockSelectionActivity::class.java)
            intent.putExtra("EXTRA_STOCK_LIST", data)
            intent.putExtra("EXTRA_TITLE", getString(R.string.label_title_stock_list))
            intent.putExtra("EXTRA_INSTRACTION", getString(R.string.select_stock_instructions_for_action))
            stockSelectionLauncher.launch(intent)
        }
    }

    /**
     * The list is emptied in place and then assigned back, because changing its contents alone
     * does not notify observers. Setting the value this way must happen on the main thread.
     */
    fun clearScanState() {
        stocktakeViewModel!!.detectedStockIds.let { liveData ->
            val currentList = liveData.value!!
            currentList.clear()
            liveData.value = currentList
        }
        val adapter = detectedStockAdapter
        if (adapter != null) {
            adapter.items.clear()
            adapter.refresh()
        }

        // RFID リーダー時: タグ一覧をクリアする
        val inventoryFragment = supportFragmentManager.findFragmentByTag("M8.B") as InventoryFragment?
        if (inventoryFragment != null) {
            // On the RFID path the tag list is cleared, and the reader is reset only when the
            // service reports state 6. An RFIDException is sent to Crashlytics instead of being
            // thrown, so clearing still completes.
            val tagListFragment = inventoryFragment.childFragmentManager.findFragmentByTag("M8.z") as TagListFragment
            tagListFragment.tagList.clear()
            val binder = (tagListFragment.childFragmentManager.findFragmentByTag("M8.x") as ScanFragment).scanController
            if (binder != null) {
                val service = binder.service
                if (service.state == 6) {
                    try {
                        service.scanner.reset()
                    } catch (e: RFIDException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    /**
     * A null code is passed on unchanged here, whereas accept below drops null values.
     */
    override fun handle(requestCode: String?) {
        handleScannedCode(requestCode)
    }

    override fun accept(value: String?) {
        value?.let { handleScannedCode(it) }
    }

    /**
     * Button clicks from dialogs are ignored here. The confirm dialogs in onClick send their
     * answers to ConfirmClickListener instead.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
    }

    override fun onItemOpen(dialog: DialogFragment) {
        when (dialog.tag) {
            "TAG_DISCARD_CONFIRM" -> {
                // 何もしない
            }
        }
    }

    /**
     * Only the dialog tagged "TAG_DISCARD_CONFIRM" closes the screen. Any other tag does nothing.
     */
    override fun onItemRemove(dialog: DialogFragment) {
        when (dialog.tag) {
            // 破棄確認ダイアログなら画面を閉じる
            "TAG_DISCARD_CONFIRM" -> finish()
        }
    }

    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
    }

    /**
     * Duplicate scans are not stored twice. For example, with ids [3, 7], scanning stock 7 changes
     * nothing and posts nothing, but the snackbar still appears.
     */
    override fun onStockScanned(stock: Stock) {
        // 読み取った物品のIDを登録する
        val currentList = stocktakeViewModel!!.detectedStockIds
        val id = stock.id
        val ids = currentList.value!!
        if (!ids.contains(id)) {
            ids.add(id)
            currentList.postValue(ids)
        }
        // 確認用のSnackBarを表示
        val text = String.format(getString(R.string.scan_completed), stock.title)
        val bar = AppSnackbar.make(findViewById(R.id.activity_container), text)
        // The snackbar's reset action gives StockRowClickListener the id of the stock just
        // scanned.
        bar.setAction(getString(R.string.action_reset), StockRowClickListener(this@CustomScanActivity, stock.id))
        bar.show()
    }

    /**
     * Scanning an inventory set always shows the same error toast, and the set itself is not used.
     */
    override fun onInventoriesLoaded(set: InventoriesSet?) {
        // セットのスキャン時はエラーを表示する
        Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Ends a scan pass: the detected stocks are cleared from the list (after the stocktake was
     * saved, the progress was cleared, or a custom action ran over them).
     */
    fun finishScan() = clearScanState()

    /** The stock chosen on the selection screen (several stocks matched a code) is taken as scanned. */
    fun onStockSelected(stock: Stock) = selectStock(stock)

    /** A stock that CodeSearchFragment found is recorded like a scanned one. */
    fun selectStock(stock: Stock) {
        // Selecting a stock goes through the same path as scanning it, so duplicate handling and
        // the snackbar are the same.
        onStockScanned(stock)
    }

    /** A code that CodeSearchFragment could not match is reported as unregistered. */
    fun handleUnknownCode(code: String?) {
        // Unknown codes from CodeSearchFragment get the same snackbar as codes that match nothing
        // in handleScannedCode.
        onCodeScanned(code)
    }

    /** A code typed into BarcodeInputDialog that matched no stock is reported as unregistered. */
    fun onStockNotFound(code: String?) {
        onCodeScanned(code)
    }

    override fun onCodeScanned(requestCode: String?) {
        // If requestCode is null, String.format puts the text "null" into the message.
        val message = String.format(getString(R.string.error_unregistered_code), requestCode)
        AppSnackbar.make(findViewById(R.id.activity_container), message).show()
    }
}
