/*
 * Runs the loading or unloading scan screen. A code read by the camera, a handheld panel, an
 * external reader, an RFID tag list or a scanner device goes through onCodeScanned2 to a stock, an
 * inventory variant or a set, and the list header shows its quantity before and after. A held
 * stock stays in foundStock (or a set in inventoriesSet) until the loading button or auto-submit
 * moves it into loadingStocks, where equal stocks are merged and set totals are tallied in
 * loadingSets. The collected list goes by intent extras to the list, check and confirm screens and
 * comes back through activity results, which reset the scan state. With the weight scale enabled,
 * selecting a stock first asks the scale for a weight, and onWeightReceived turns that weight into
 * loadingAmount before the stock is held.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen

import app.binding.AccountFeature
import app.binding.AccountManager
import app.binding.ViewActionClickListener
import app.adapter.MultiTypeListAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import app.barcode.BhtFragment
import app.barcode.StringAction
import app.barcode.StringHandler
import app.databinding.BraviFenContentBinding
import camera.CameraFragmentFactory
import app.concurrent.BindingAdapters
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.InventoriesSetItem
import com.norvirix.twics.inventorymanager.model.LoadingStock
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView
import app.device.ActionListener
import app.device.AlertPlayer
import app.device.AppUtils
import dialog.ConfirmDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BarcodeHelpDialog
import app.dialog.LoadingAmountDialog
import app.dialog.MessageDialog
import app.dialog.MessageItem
import app.dialog.SimpleButtonItem
import io.github.muddz.styleabletoast.StyleableToast
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.AbstractMap
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import inventorymanager.ui.util.ActivityUtils
import preferences.AppPreferences
import inventory.sync.DataRepository as InventoryRepository
import inventory.sync.DatabaseRepository as VariantSettingsRepository
import app.scan.ScanMethod
import app.inventory.bravifen.BaseActivity
import app.inventory.bravifen.BraviFenSubmitAction
import scanstate.LoadingAmountListener
import app.inventory.bravifen.BraviFenEventHandler
import app.inventory.bravifen.BraviFenTask
import app.inventory.bravifen.LoadingStockHolder
import scanunit.ScanUnitSetting
import scanunit.getStringDefault
import stockfield.StockFieldUtils
import app.utils.SyncScheduler
import reader.TagReaderFragments
import app.sync2.SyncMode
import app.dispatch5.MultiRoleHandler
import app.dispatch5.TaggedHandler
import app.dispatch5.TagFilter
import app.dispatch5.TagListFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import app.imageloader.CancellableTask
import upgrade.PlanUpgradeSheet
import app.weightscale.ScanListener
import weightscale.Sh3000AwpDialog
import app.weightscale.WeightListener
import app.weightscale.WeightScaleFragment
import app.inventory.bravifen.FragmentInitializer
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class BraviFenActivity : BaseActivity(0), View.OnClickListener, AdapterView.OnItemClickListener,
    CompoundButton.OnCheckedChangeListener, ScanResultCallbacks, StringAction, TagFilter, ScanListener,
    WeightListener, StringHandler, ActionListener {
    /**
     * Gates two features: variant scanning (AccountFeature.InventoryVariant) and sets
     * (AccountFeature.InventoriesSet). It also limits which submit buttons the skip-confirm dialog
     * offers, based on isSubscriptionActive.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Looks up variants by id or by code. Every call here runs inside runBlocking, so the calling
     * callback waits until the lookup returns.
     */
    @Inject
    lateinit var inventoryRepository: InventoryRepository

    /**
     * Supplies the variant masters of a stock, which applyInventoryVariant needs to build a
     * VariantAttribute.
     */
    @Inject
    lateinit var variantSettingsRepository: VariantSettingsRepository

    /**
     * Inflated at the start of onCreate and set to null in onDestroy. Every binding!! access
     * assumes the call comes between those two points.
     */
    @JvmField
    internal var binding: BraviFenContentBinding? = null
    /**
     * The stock shown in the header, or null when none is held. addLoadingStock sets isSelected
     * once its amount is in loadingStocks. updateStockDisplay reads isFlag and isSelected to
     * decide whether the held amount is already counted in the list.
     */
    @JvmField var foundStock: LoadingStockHolder? = null
    /**
     * The set shown in the header. onInventoriesLoaded only sets it in unloading mode, and
     * resetScanState clears it.
     */
    @JvmField var inventoriesSet: InventoriesSet? = null
    /**
     * A copy of the auto-submit preference. It is read in onCreate on a fresh start and refreshed
     * in every onResume. When true, setFoundStock and onInventoriesLoaded add a scan straight to
     * the list instead of holding it for the loading button.
     */
    @JvmField var autoSubmit = false
    /**
     * Drives the enabled state of buttonLoading through updateCheckButtonState. It becomes true
     * when a stock or set is held for manual confirmation, and false once it is added or reset.
     */
    @JvmField var isConfirmable = false

    /**
     * Comes from ARG_LOADING_SCAN_IN and defaults to true. It decides the sign of every amount put
     * on a LoadingStock: positive for loading, negated for unloading.
     */
    @JvmField var isLoadingMode = false
    /**
     * The scan source this screen was built for. onResume compares it with the preference and
     * recreates the activity when the two differ.
     */
    private var currentScanner: ScanMethod? = null

    /**
     * At most one create-stock dialog is open: showCreateStockDialog dismisses the previous one
     * before showing a new one.
     */
    private var createStockDialog: MessageDialog? = null
    /**
     * True from writeStockToScale until a weight arrives, the wait times out or the read fails.
     * onWeightReceived ignores readings while it is false.
     */
    private var isWaitingWeight = false
    /**
     * The stock that becomes held once the requested weight arrives. onWeightTimeout and
     * onWeightReadFailed clear it.
     */
    private var pendingStock: Stock? = null
    /**
     * Set by showCreateStockDialog each time a code matches nothing.
     */
    private var pendingCode: String? = null

    /** The code of the last unknown scan, kept for a new stock (the create dialog's OK: MultiRoleHandler kind 9). */
    val scannedCode: String?
        get() = pendingCode

    /** Whether this screen runs a loading scan (else an unloading one). */
    fun isLoadingScan(): Boolean = isLoadingMode

    /** Opens a screen whose result comes back to the scan list (the new stock's edit screen). */
    fun launchScanList(intent: android.content.Intent) = scanListLauncher.launch(intent)

    /**
     * Opens the list of the stocks scanned so far (BraviFenListActivity); the edited list comes back
     * through scanListLauncher (BraviFenEventHandler kind 1).
     */
    fun startLoadingStocksLoad() {
        // The list screen receives the mode and the current entries. Its result replaces
        // loadingStocks in scanListLauncher.
        val intent = android.content.Intent(this, BraviFenListActivity::class.java)
        intent.putExtra("ARG_IS_LOADING", isLoadingMode)
        // ArrayList(...) copies the list, and a null list is sent as an empty one.
        intent.putExtra("ARG_LOADING_STOCK_LIST", ArrayList(loadingStocks ?: ArrayList<LoadingStock>()))
        scanListLauncher.launch(intent)
    }

    /**
     * The result intent of the confirm screen when it came back cancelled with a list. It is
     * passed on as ARG_SAVED_INTENT to the confirm screen and to ListLoadingActivity.
     */
    private var savedIntent: Intent? = null
    /**
     * Created in onCreate and alerted on each scan. Its sound and vibration flags are refreshed
     * from preferences in onResume.
     */
    private var feedbackHelper: AlertPlayer? = null

    /**
     * Disposed in onDestroy, after super.onDestroy.
     */
    val disposables = CompositeDisposable()

    /**
     * Pairs of set title and the unsigned amount added for that set. addInventorySetItems adds an
     * amount to an existing title rather than adding a duplicate. The pairs feed updateSetDisplay,
     * the list switcher extra and the confirm memo.
     */
    private var loadingSets = ArrayList<Pair<String?, BigDecimal>>()
    /**
     * The unsigned amount applied per scan. It starts at DEFAULT_AMOUNT, may be set to zero by
     * resetLoadingAmountIfNeeded, and is replaced by a weight reading or by applyLoadingAmount.
     * validateLoadingStock rejects a scan while it is null.
     */
    var loadingAmount: BigDecimal? = DEFAULT_AMOUNT
    /**
     * The entries collected so far. Result handlers replace it wholesale, and it becomes null if a
     * result lacks RESULT_LOADING_STOCK_LIST. Most callers dereference it with !!.
     */
    @JvmField
    var loadingStocks: ArrayList<LoadingStock>? = ArrayList()

    /**
     * Started by restartTimer after each header display, paused in onPause and cancelled in
     * onDestroy.
     */
    private val timer = CancellableTask()

    /**
     * Receives the stock picked on StockSelectionActivity when several stocks share one code. -1
     * stands in for a missing id. A null lookup ends the callback without changing the screen.
     */
    private val stockSelectionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val selectedStock =
                    Stock.findById(this, result.data?.getLongExtra("EXTRA_STOCK_ID", -1L))
                        ?: return@registerForActivityResult
                // The picked stock goes through selectStock like a direct match, so the
                // weight-scale path applies to it too.
                selectStock(selectedStock, null)
            }
        }

    /**
     * Receives the list edited on BraviFenListActivity from startLoadingStocksLoad or
     * launchScanList. The list replaces loadingStocks, and the scan state is reset so no held
     * stock refers to the old list.
     */
    private val scanListLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The unchecked cast trusts the extra to be a list of LoadingStock. A missing
                // extra makes loadingStocks null.
                @Suppress("UNCHECKED_CAST")
                loadingStocks =
                    result.data?.getSerializableExtra("RESULT_LOADING_STOCK_LIST") as ArrayList<LoadingStock>?
                resetScanState()
            }
        }

    /**
     * Receives the picker result when several variants share a code. RESULT_OK carries the chosen
     * variant id and the code. RESULT_NONE carries only the code.
     */
    private val variantSelectLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // An id of -1 from a missing extra is looked up like any other. A null variant or
                // code skips applyInventoryVariant.
                val selectedVariant = result.data?.getLongExtra("EXTRA_INVENTORY_VARIANT_ID", -1L)?.let { id -> runBlocking { inventoryRepository.findVariantById(id) } }
                val code = result.data?.getStringExtra("EXTRA_CODE")
                if (selectedVariant != null && code != null) {
                    applyInventoryVariant(selectedVariant, code)
                }
            } else if (result.resultCode == InventoryVariantVelroBexActivity.RESULT_NONE) {
                val code = result.data?.getStringExtra("EXTRA_CODE")
                if (code != null) {
                    // false keeps the stock search from falling back to scanInventoryVariant,
                    // which would open this picker again for the same code. Instead, an unknown
                    // code ends at the create-stock dialog.
                    searchStockByCode(code, false)
                }
            }
        }

    /**
     * Connection changes only refresh the amount field, which shows the scale status while no
     * stock is held.
     */
    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice) {
        Timber.d("onDeviceConnected")
        updateWeightStatus()
    }

    override fun onDeviceConnecting(bluetoothDevice: BluetoothDevice) {
    }

    override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice) {
        Timber.d("onDeviceDisconnected")
        updateWeightStatus()
    }

    /**
     * Always reports the text as handled. accept2 returns this value to the RFID tag list.
     */
    fun onScanned(scannedText: String): Boolean {
        onCodeScanned2(scannedText)
        return true
    }

    override fun onError(bluetoothDevice: BluetoothDevice, message: String, errorCode: Int) {
    }

    /**
     * Below API 31, the location settings with BLE are checked before the scale is connected. From
     * API 31 on, the scale is connected directly.
     */
    fun onPermissionGranted() {
        if (Build.VERSION.SDK_INT < 31) {
            val requests = ArrayList<LocationRequest>()
            requests.add(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            requests.add(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
            val task = LocationServices.getSettingsClient(this).checkLocationSettings(
                LocationSettingsRequest.Builder()
                    .addAllLocationRequests(requests)
                    .setNeedBle(true)
                    .build(),
            )
            // Settings are already satisfied, so the scale dialog opens at once.
            task.addOnSuccessListener { connectWeightScale() }
            // A resolvable failure shows the system settings dialog under request code 999.
            // onActivityResult connects on RESULT_OK. Other failures leave the scale unconnected.
            task.addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    e.startResolutionForResult(this, 999)
                }
            }
        } else {
            connectWeightScale()
        }
    }

    /**
     * Acts only for a weight that writeStockToScale requested, so unrequested readings are
     * dropped. Example: a reading of 1256 with a container weight of 50 gives 1206. With a unit
     * weight of 12, 1206/12 = 100.5, which HALF_EVEN at scale 0 rounds to 100 pieces.
     */
    fun onWeightReceived(weight: BigDecimal) {
        var decimal = weight
        Timber.d("onWeightReceived: $weight")
        if (isWaitingWeight) {
            isWaitingWeight = false
            dismissSh3000Dialog()
            // pendingStock is set together with isWaitingWeight, and each path that clears the
            // flag also clears the stock.
            val stock = pendingStock!!
            // Both attributes are applied only when they parse as numbers greater than zero. A
            // missing or zero container weight leaves the reading as is, and a missing or zero
            // unit weight keeps the amount in grams.
            if (stock.getOptionalAttribute() != null) {
                // Subtract the container weight, then convert the net weight into pieces
                if (stock.findOptionalAttribute("容器重量[g]")?.toBigDecimalOrNull() != null &&
                    stock.findOptionalAttribute("容器重量[g]")?.toBigDecimalOrNull()!!.compareTo(BigDecimal.ZERO) > 0
                ) {
                    decimal = decimal.subtract(stock.findOptionalAttribute("容器重量[g]")?.toBigDecimalOrNull())
                }
                if (stock.findOptionalAttribute("単位重量[g]")?.toBigDecimalOrNull() != null &&
                    stock.findOptionalAttribute("単位重量[g]")?.toBigDecimalOrNull()!!.compareTo(BigDecimal.ZERO) > 0
                ) {
                    decimal = decimal.divide(
                        stock.findOptionalAttribute("単位重量[g]")?.toBigDecimalOrNull(),
                        0,
                        RoundingMode.HALF_EVEN,
                    )
                }
            }
            // The derived amount becomes loadingAmount before setFoundStock signs it. The variant
            // argument is null, so no variant attribute is attached on this path.
            loadingAmount = decimal
            setFoundStock(pendingStock, null)
            pendingStock = null
            updateLoadingAmountText(false)
        }
    }

    override fun onBondingRequired(bluetoothDevice: BluetoothDevice) {
    }

    /**
     * contains and indexOf use LoadingStock's equality, so a stock that is already listed has its
     * amount summed instead of being added twice. Example: a listed -2 plus a new -3 gives -5. The
     * first variant attribute of the new entry is merged with the unsigned loadingAmount.
     */
    private fun addLoadingStock(stock: LoadingStock) {
        if (loadingStocks!!.contains(stock)) {
            val existingItem = loadingStocks!![loadingStocks!!.indexOf(stock)]
            existingItem.mAmount = existingItem.mAmount.add(stock.mAmount)
            val attributes = stock.mVariantAttributes
            if (attributes != null) {
                val variant = attributes.firstOrNull()
                if (variant != null) {
                    existingItem.addVariantAttribute(variant, this.loadingAmount)
                }
            }
        } else {
            loadingStocks!!.add(stock)
        }

        val name = stock.mStock?.getName() ?: ""
        if (isLoadingMode) {
            trackEventWithParams("入庫スキャンから対象一覧に追加", name, null)
        } else {
            trackEventWithParams("出庫スキャンから対象一覧に追加", name, null)
        }

        // After the add, the held stock counts as in the list (isSelected), so updateStockDisplay
        // stops adding its amount again, and the loading button is disabled.
        isConfirmable = false
        if (foundStock != null) {
            foundStock!!.isSelected = true
        }
        updateButtons()
    }

    /**
     * launchWhenCreated defers showing the dialog until the lifecycle is at least CREATED.
     * dismissSh3000Dialog finds the dialog by this tag.
     */
    private fun connectWeightScale() {
        lifecycleScope.launchWhenCreated {
            Sh3000AwpDialog().show(supportFragmentManager, "Sh3000AwpDialog")
        }
    }

    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        applyInventoryVariant(inventoryVariant, decodedText)
    }

    /**
     * Resets the header to zeros and fades the title container over duration ms. The end listener
     * makes the container INVISIBLE, so it keeps its layout space.
     */
    private fun hideDetailViews(duration: Int) {
        binding!!.listHeader.buttonLoading.setEnabled(false)
        binding!!.listHeader.textTitle.setText("")
        binding!!.listHeader.textQuantityBefore.setText("0")
        binding!!.listHeader.textQuantityBefore.setEnabled(false)
        binding!!.listHeader.textQuantityAfter.setText("0")
        binding!!.listHeader.textQuantityAfter.setEnabled(false)
        binding!!.listHeader.textQuantityAfter.setTextColor(ContextCompat.getColor(this@BraviFenActivity, R.color.light_color))
        binding!!.listHeader.textQuantityAfter.setTypeface(Typeface.DEFAULT)
        binding!!.listHeader.unitBefore.setVisibility(View.GONE)
        binding!!.listHeader.unitAfter.setVisibility(View.GONE)
        binding!!.listHeader.quantityAutoConversionButton.setVisibility(View.GONE)

        val container = binding!!.listHeader.containerTitle
        container.animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        container.visibility = View.INVISIBLE
                    }
                },
            )
    }

    /**
     * Drops the held stock, set and confirmable flag and hides both the header details and the
     * attribute list. loadingStocks and loadingSets are left as they are.
     */
    private fun resetScanState() {
        foundStock = null
        inventoriesSet = null
        isConfirmable = false

        // The attribute list ends as GONE, unlike the title container, so it gives up its space
        // until fadeInView shows it again.
        hideDetailViews(50)

        val attributesContainer = binding!!.listDetectedItemAttributesContainer
        attributesContainer.animate()
            .alpha(0f)
            .setDuration(50)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        attributesContainer.visibility = View.GONE
                    }
                },
            )

        // With the weight scale enabled, this shows the scale status instead of the amount.
        updateLoadingAmountText(false)
    }

    fun onToastNotFound() {
        StyleableToast
            .makeText(this, "SH-3000AWPが見つかりませんでした", Toast.LENGTH_LONG, R.style.WarningToast)
            .show()
    }

    /**
     * A dialog that is not added, or absent, is left alone. A found dialog is dismissed and also
     * removed in a separate transaction.
     */
    private fun dismissSh3000Dialog() {
        val fm = supportFragmentManager
        val existingDialog =
            fm.findFragmentByTag("Sh3000AwpDialog") as DialogFragment?
        if (existingDialog != null && existingDialog.isAdded) {
            existingDialog.dismiss()
            val ft = fm.beginTransaction()
            ft.remove(existingDialog)
            ft.commit()
        }
    }

    /**
     * Passes the device found by the scale search to the fragment tagged "T8.h". The !! requires
     * that fragment to be present, which only holds while the weight scale is enabled.
     */
    fun onDeviceScanned(bluetoothDevice: BluetoothDevice, code: String) {
        Timber.d("onDeviceScanned")
        val fm = supportFragmentManager
        val fragment =
            fm.findFragmentByTag("T8.h") as WeightScaleFragment<*>?
        fragment!!.connectDevice(bluetoothDevice, code)
    }

    /**
     * No variant leads to a stock search without fallback, which ends at the create-stock dialog.
     * One variant is applied at once. Two or more open the picker, whose result returns through
     * variantSelectLauncher.
     */
    private fun scanInventoryVariant(code: String) {
        val variants = runBlocking {
            inventoryRepository.findVariantsByCode(code)
        }

        if (variants.isEmpty()) {
            searchStockByCode(code, false)
        } else if (variants.size == 1) {
            applyInventoryVariant(variants[0], code)
        } else {
            this.variantSelectLauncher.launch(InventoryVariantVelroBexActivity.createIntent(this, code))
        }
    }

    /**
     * A null code is passed on as an empty string.
     */
    override fun accept(code: String?) {
        onCodeScanned2(code ?: "")
    }

    /**
     * One stock is selected at once, and several open StockSelectionActivity. With none,
     * fallbackToVariant decides between trying variants and offering to create a stock.
     */
    private fun searchStockByCode(code: String, fallbackToVariant: Boolean) {
        val stocks = Stock.findMultiByCode(this, code)
        if (stocks.isEmpty()) {
            if (fallbackToVariant) {
                scanInventoryVariant(code)
            } else {
                showCreateStockDialog(code)
            }
        } else if (stocks.size == 1) {
            selectStock(stocks[0], null)
        } else {
            val intent = Intent(this, StockSelectionActivity::class.java)
            intent.putExtra("EXTRA_STOCK_LIST", stocks)
            intent.putExtra("EXTRA_TITLE", getString(R.string.title_scan))
            intent.putExtra(
                "EXTRA_INSTRACTION",
                getString(R.string.same_code_stocks_found_msg),
            )
            stockSelectionLauncher.launch(intent)
        }
    }

    override fun onStockScanned(stock: Stock) {
        selectStock(stock, null)
    }

    /**
     * Every scan path ends here. When the variant feature is available and the scan input mode is
     * 1, variants are searched first. Otherwise stocks are searched first, with a fallback to
     * variants only when the feature is available. Example: feature on and mode 0 means stock
     * search, then variant search, then the create dialog.
     */
    private fun onCodeScanned2(text: String) {
        if (feedbackHelper != null) feedbackHelper!!.alert()

        val isStarter =
            accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)

        if (isStarter && AppPreferences.getScanInputMode(this) == 1) {
            scanInventoryVariant(text)
        } else {
            searchStockByCode(text, isStarter)
        }
    }

    /**
     * Sets can only be sent out, so loading mode refuses them with a toast. Without the
     * InventoriesSet feature, the upgrade sheet is shown instead.
     */
    override fun onInventoriesLoaded(inventories: InventoriesSet) {
        if (isLoadingMode) {
            Toast.makeText(this, R.string.cannot_loading_inventory_set, Toast.LENGTH_SHORT).show()
            return
        }

        if (this.accountManager.isFunctionAvailable(AccountFeature.InventoriesSet)) {
            // A previously held stock or set is cleared first, so the set replaces it. With the
            // reset preference on, the amount drops to zero before the set is held.
            resetScanState()

            resetLoadingAmountIfNeeded()

            this.inventoriesSet = inventories

            if (this.autoSubmit) {
                addInventorySetItems()
            } else {
                this.isConfirmable = true
                updateSetDisplay()
                updateButtons()
            }

            val app =
                applicationContext as InventoryManagerApplication
            app.logGeneralEvent("セット品出庫スキャン", "")
        } else {
            PlanUpgradeSheet(this, AccountFeature.InventoriesSet)
                .show()
        }
    }

    /**
     * Finds the stock through the variant's inventoryId, truncated to Int. The attribute is typed
     * PURCHASE for loading and DELIVERY for unloading. It carries the unsigned loadingAmount,
     * which must be non-null here. With no stock, the code goes to the create-stock dialog.
     */
    fun applyInventoryVariant(variant: InventoryVariant, code: String) {
        val stock = Stock.getByInventoryId(this, variant.inventoryId.toInt())
        if (stock != null) {
            val masters = runBlocking { variantSettingsRepository.getVariantMasters(stock) }
            val variantAttr =
                VariantAttribute.createFromInventoryVariant(
                    stock,
                    variant,
                    masters,
                    if (this.isLoadingMode)
                        VariantAttribute.VariantAttributeType.PURCHASE
                    else
                        VariantAttribute.VariantAttributeType.DELIVERY,
                    loadingAmount!!,
                )
            selectStock(stock, variantAttr)
        } else {
            showCreateStockDialog(code)
        }
    }

    /**
     * With the weight scale enabled, the stock waits for a weight instead of being held now. If
     * the scale fragment is absent, nothing happens. If its service is not bound yet, the write is
     * retried once after 3 s, and writeStockToScale shows a toast if it is still unbound.
     */
    fun selectStock(
        stock: Stock?,
        variant: VariantAttribute?,
    ) {
        // 重量計連携の確認
        if (AppPreferences.isWeightScaleEnabled(this)) {
            val fm = supportFragmentManager
            val fragment =
                fm.findFragmentByTag("T8.h") as WeightScaleFragment<*>?
            if (fragment != null) {
                if (fragment.isServiceBound()) {
                    writeStockToScale(fragment, stock)
                } else {
                    // 未接続の場合は少し待ってから再試行
                    Handler().postDelayed({ writeStockToScale(fragment, stock) }, 3000L)
                }
            }
        } else {
            // With the reset preference on, the stock is held with amount zero. The amount field
            // then reads empty until a value comes through applyLoadingAmount.
            resetLoadingAmountIfNeeded()

            // 重量計なしの場合はそのまま設定
            setFoundStock(stock, variant)
        }
    }

    /**
     * The create-stock dialog. onCodeScanned, onFieldChanged and failed searches all lead here.
     */
    private fun showCreateStockDialog(code: String) {
        val message = getString(R.string.not_found_message)

        (application as InventoryManagerApplication).logWarning("コードスキャン", message)

        if (createStockDialog != null) {
            createStockDialog!!.dismiss()
            createStockDialog = null
        }

        // The code is kept so the dialog's OK handler can read it through scannedCode.
        pendingCode = code

        val bundle = Bundle()
        bundle.putString("TITLE_KEY", getString(R.string.ask_create_stock))

        val positiveText = getString(android.R.string.ok)
        val listener = MultiRoleHandler(this, 9)
        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)

        val negativeText = getString(android.R.string.cancel)
        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText)

        val dialog = MessageDialog()
        dialog.arguments = bundle
        dialog.confirmListener = listener
        dialog.linkListener = null
        dialog.links = null
        dialog.dismissListener = null
        createStockDialog = dialog

        dialog.show(supportFragmentManager, "TAG_CONFIRM_CREATE_NEW_STOCK")
    }

    /**
     * Each set item becomes a LoadingStock of loadingAmount times item.quantity, signed by mode.
     * Items whose stock no longer exists are skipped in both passes. A validation failure leaves
     * the run block early, skipping the adds, and still reaches updateButtons.
     */
    private fun addInventorySetItems() {
        val items = InventoriesSetItem
            .getInventorySetItemsBySetId(this, inventoriesSet!!.id)
        // Every item is validated before any of them is added
        run addItems@{
            for (item in items) {
                val stock = Stock.get(this, item.commonId)
                if (stock == null) continue
                // Example: unloading with amount 2 and item quantity 1.5 gives -3.0, which
                // setScale(4) makes -3.0000 and stripTrailingZeros makes -3. A zero result becomes
                // BigDecimal.ZERO rather than a stripped zero.
                val amount = (if (this.isLoadingMode) loadingAmount!! else loadingAmount!!.negate()).multiply(item.quantity)
                    .setScale(4, RoundingMode.HALF_UP).let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                val ls = LoadingStock(stock, amount)
                if (!validateLoadingStock(ls)) {
                    resetScanState()
                    return@addItems
                }
            }
            for (item in items) {
                val stock = Stock.get(this, item.commonId)
                if (stock == null) continue
                val amount = (if (this.isLoadingMode) loadingAmount!! else loadingAmount!!.negate()).multiply(item.quantity)
                    .setScale(4, RoundingMode.HALF_UP).let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                addLoadingStock(LoadingStock(stock, amount))
            }

            // Marks the set as added after all of its items are in the list.
            if (inventoriesSet != null) {
                inventoriesSet!!.isAdded = true
            }

            updateSetDisplay()

            // loadingSets stores the unsigned amount per title. A repeat of title "A" with a
            // stored 2 and an amount of 3 becomes ("A", 5).
            val title = inventoriesSet!!.title
            val amount = loadingAmount!!
            val newSet = Pair(title, amount)
            var existingItem: Pair<String?, BigDecimal>? = null
            for (item in loadingSets) {
                if (item.first == title) {
                    existingItem = item
                    break
                }
            }
            if (existingItem != null) {
                val index = loadingSets.indexOf(existingItem)
                loadingSets[index] = Pair(existingItem.first, existingItem.second.add(amount))
            } else {
                loadingSets.add(newSet)
            }
        }
        updateButtons()
    }

    /**
     * Requests one weight reading and marks the stock as pending. onWeightReceived,
     * onWeightTimeout or onWeightReadFailed ends the wait.
     */
    fun writeStockToScale(
        fragment: WeightScaleFragment<*>,
        stock: Stock?,
    ) {
        if (!fragment.isServiceBound()) {
            Toast.makeText(this, "重量計に接続されていません。", Toast.LENGTH_LONG).show()
            return
        }

        // 計測開始
        isWaitingWeight = true
        pendingStock = stock

        if (!fragment.isServiceBound()) return

        val binder = fragment.binder
        if (binder != null) {
            binder.service.manager.requestWeight()
        }

        // Two BraviFenTask callbacks are posted, at 1 s and 5 s. If the weight has already arrived
        // by then, isWaitingWeight is false when they run.
        Handler().postDelayed(BraviFenTask(this, 0), 1000L)
        Handler().postDelayed(BraviFenTask(this, 1), 5000L)
    }

    /**
     * The preference defaults to false, so without it the amount carries over from one scan to the
     * next.
     */
    private fun resetLoadingAmountIfNeeded() {
        if (AppPreferences
                .getPreferences(this)
                .getBoolean("SP_KEY_RESET_LOADING_AMOUNT_WHEN_ADDED_LOADING_STOCK", false)
        ) {
            loadingAmount = BigDecimal.ZERO
        }
    }

    /**
     * A failed device search only refreshes the status text.
     */
    fun onDeviceNotFound(bluetoothDevice: BluetoothDevice) {
        updateWeightStatus()
    }

    /** An analytics event with optional parameters (= trackEventWithParams), as the Java submit action logs. */
    fun logAnalyticsEvent(action: String, label: String?, parameters: List<String>?) =
        trackEventWithParams(action, label, parameters)

    /**
     * The icon and text colour mark whether auto-submit is on.
     */
    fun updateScanIcon(autoSubmit: Boolean) {
        val scanIcon = findViewById<ImageView>(R.id.scarn_error_icon)
        val scanText = findViewById<TextView>(R.id.scanning_text)
        if (autoSubmit) {
            scanIcon.setImageResource(R.drawable.icon_alert_scaning)

            scanText.setTextColor(ResourcesCompat.getColor(resources, R.color.standard_color, null))
        } else {
            scanIcon.setImageResource(R.drawable.icon_scanning)

            scanText.setTextColor(ResourcesCompat.getColor(resources, R.color.dark_color, null))
        }
    }

    /** Whether the weight-scale progress dialog is due (a weight was requested and has not come yet). */
    fun getAwpDialogEnabled(): Boolean = isWaitingWeight

    /** The weight did not arrive in time: stop waiting and close the scale's progress dialog. */
    fun onWeightTimeout() {
        if (isWaitingWeight) {
            isWaitingWeight = false
            pendingStock = null
            dismissSh3000Dialog()
        }
    }

    /** The periodic restart of the scan (BraviFenTask kind 2): the scan state is reset after delayMs. */
    fun restartScan(delayMs: Int) {
        // Posted on the main looper, so the reset runs on the UI thread after delayMs.
        Handler(android.os.Looper.getMainLooper()).postDelayed({ resetScanState() }, delayMs.toLong())
    }

    /**
     * The timer fires BraviFenTask kind 2. The shared CancellableTask.defaultDelay is set to 10 s
     * before starting and set back to 0 in onDestroy.
     */
    private fun restartTimer() {
        timer.callback = BraviFenTask(this, 2)
        CancellableTask.defaultDelay = 10000L
        timer.startTask()
    }

    /**
     * A confirmed discard is handled by TaggedHandler kind 9.
     */
    fun showDiscardDialog() {
        ConfirmDialogBuilder().show(
            fragmentManager = supportFragmentManager,
            tag = "BraviFenActivity",
            title = getString(R.string.message_ask_discard_data),
            listener = TaggedHandler(this, 9),
            positiveText = getString(R.string.action_discard),
            negativeText = getString(android.R.string.cancel),
        )
    }

    /**
     * Text from a field is handled exactly like a scanned code.
     */
    fun onFieldText(text: String) {
        onCodeScanned2(text)
    }

    /**
     * Shows message under the inventory error title, with a single OK button.
     */
    override fun showErrorDialog(message: String?) {
        ConfirmDialogBuilder().show(
            fragmentManager = supportFragmentManager,
            tag = "BraviFenActivity",
            icon = R.drawable.icon_error,
            title = getString(R.string.inventory_error),
            message = message,
            positiveText = getString(R.string.action_ok),
        )
    }

    /**
     * unitChanged true converts both the listed and the held amount by the stock's conversion
     * factor, and false leaves them as they are. With null, they are converted only if the listed
     * entry is a quantity summary, or if nothing is listed, in loading mode, and the stock has
     * auto conversion.
     */
    fun updateStockDisplay(unitChanged: Boolean?) {
        val stock = foundStock!!.loadingStock.mStock

        binding!!.listHeader.textQuantityBefore.setEnabled(true)
        binding!!.listHeader.textQuantityAfter.setEnabled(true)

        updateCheckButtonState()
        var existingItem: LoadingStock? = null
        if (loadingStocks != null) {
            for (item in loadingStocks!!) {
                // The listed entry is found with the same equality that addLoadingStock uses to
                // merge.
                if (item == foundStock?.loadingStock) {
                    existingItem = item
                    break
                }
            }
        }
        var existingAmount = if (existingItem != null && existingItem.mAmount != null) existingItem.mAmount else BigDecimal.ZERO
        var currentAmount = foundStock!!.loadingStock.mAmount
        if (unitChanged == true) {
            existingAmount = existingAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
            currentAmount = currentAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
        } else if (unitChanged == false) {
            // 何もしない
        } else if (existingItem != null) {
            if (existingItem.isQuantitySummary()) {
                existingAmount = existingAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
                currentAmount = currentAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
            }
        } else if (isLoadingMode && stock.isAutoConversionUnitEnabled()) {
            existingAmount = existingAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
            currentAmount = currentAmount.multiply(stock.getQuantityAutoConversionByUnitFactor())
        }

        binding!!.listHeader.textTitle.setText(stock!!.getTitle())
        // When the held amount is already in the list (isFlag and isSelected), it is taken back
        // out of "before". Otherwise it is added to "after". Example: quantity 10, listed -3, held
        // -2 not yet added gives before 7 and after 5.
        val q = if (stock.getQuantity() != null) stock.getQuantity() else BigDecimal.ZERO
        val currentStock = if (foundStock!!.isFlag && foundStock!!.isSelected) q.add(existingAmount).subtract(currentAmount) else q.add(existingAmount)
        val loadingStockAmount = if (foundStock!!.isFlag && foundStock!!.isSelected) q.add(existingAmount) else q.add(existingAmount).add(currentAmount)
        binding!!.listHeader.textQuantityBefore.setText(AppUtils.formatNumber(currentStock))

        binding!!.listHeader.textQuantityAfter.setText(
            AppUtils.formatNumber(loadingStockAmount),
        )
        // An "after" value below zero is shown in bold in the warning colour.
        if (loadingStockAmount.compareTo(BigDecimal.ZERO) >= 0) {
            binding!!.listHeader.textQuantityAfter
                .setTextColor(ContextCompat.getColor(this@BraviFenActivity, R.color.light_color))
            binding!!.listHeader.textQuantityAfter.setTypeface(Typeface.DEFAULT)
        } else {
            binding!!.listHeader.textQuantityAfter
                .setTextColor(ContextCompat.getColor(this@BraviFenActivity, R.color.warning_color))
            binding!!.listHeader.textQuantityAfter.setTypeface(Typeface.DEFAULT_BOLD)
        }

        binding!!.listHeader.unitBefore.setText(stock.getUnit())
        binding!!.listHeader.unitAfter.setText(stock.getUnit())
        binding!!.listHeader.unitBefore.setVisibility(View.VISIBLE)
        binding!!.listHeader.unitAfter.setVisibility(View.VISIBLE)

        fadeInView(binding!!.listHeader.containerTitle)

        val relatedUnitsContainer = binding!!.listHeader.quantityAutoConversionButton
        relatedUnitsContainer.visibility = if (stock.isAutoConversionUnitEnabled()) View.VISIBLE else View.GONE

        // A stock that is already listed keeps the listed unit and the unit button is disabled, so
        // merged amounts share one unit. Otherwise the popup offers the base unit and the
        // conversion unit.
        if (stock.isAutoConversionUnitEnabled()) {
            if (existingItem != null) {
                binding!!.listHeader.quantityAutoConversionButton.setEnabled(false)
                binding!!.listHeader.quantityAutoConversionButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this@BraviFenActivity, R.color.weak_mono_color)),
                )
                foundStock?.loadingStock?.mSelectedUnit = existingItem.mSelectedUnit
                binding!!.listHeader.quantityAutoConversionButton.setText(existingItem.mSelectedUnit)
            } else {
                binding!!.listHeader.quantityAutoConversionButton.setEnabled(true)
                binding!!.listHeader.quantityAutoConversionButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this@BraviFenActivity, R.color.accent_color)),
                )

                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.list_item_menu,
                        listOf(stock.getUnit(), stock.getQuantityAutoConversionByUnitName()),
                    )

                val listPopupWindow =
                    ListPopupWindow(
                        this,
                        null,
                        R.attr.listPopupWindowStyle,
                    )
                listPopupWindow.setAnchorView(binding!!.listHeader.quantityAutoConversionButton)
                listPopupWindow.setAdapter(adapter)
                listPopupWindow.setModal(true)

                AppPreferences.setViewListener(binding!!.listHeader.quantityAutoConversionButton) { listPopupWindow.show() }

                // Choosing any unit other than the base unit redraws with unitChanged true, so the
                // amounts are shown converted.
                listPopupWindow.setOnItemClickListener { parent: AdapterView<*>, _: View?, position: Int, _: Long ->
                    val selectedUnit = parent.getItemAtPosition(position).toString()
                    binding!!.listHeader.quantityAutoConversionButton.setText(selectedUnit)
                    foundStock!!.loadingStock.mSelectedUnit = selectedUnit
                    updateStockDisplay(selectedUnit != stock.getUnit())
                    listPopupWindow.dismiss()
                }
            }
        }

        // Each display restarts the countdown for the periodic scan restart.
        restartTimer()
    }

    /**
     * The default unit preference is read per mode. When it maps to 2 and the stock has auto
     * conversion, the held stock takes the conversion unit and the display is converted. Otherwise
     * it takes the base unit. foundStock must be non-null for the attribute list below.
     */
    fun updateUnitSelection() {
        if (this.isLoadingMode) {
            if (ScanUnitSetting
                    .toInt(
                        AppPreferences
                            .getPreferences(this)
                            .getString(
                                "SP_KEY_LOADING_SCAN_DEFAULT_UNIT",
                                AppPreferences
                                    .getStringDefault(
                                        this,
                                        "SP_KEY_LOADING_SCAN_DEFAULT_UNIT",
                                        R.string.related_units,
                                    ),
                            ),
                    ) == 2 && foundStock != null && foundStock!!.loadingStock != null &&
                foundStock!!.loadingStock.mStock != null &&
                foundStock!!.loadingStock.mStock!!.isAutoConversionUnitEnabled()
            ) {
                foundStock?.loadingStock?.mSelectedUnit = foundStock?.loadingStock?.mStock?.getQuantityAutoConversionByUnitName()
                binding!!.listHeader.quantityAutoConversionButton.text =
                    (if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getQuantityAutoConversionByUnitName() else null)
                updateStockDisplay(true)
            } else {
                foundStock?.loadingStock?.mSelectedUnit = if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getUnit() else null
                binding!!.listHeader.quantityAutoConversionButton.text =
                    (if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getUnit() else null)
                updateStockDisplay(false)
            }
        } else {
            if (ScanUnitSetting
                    .toInt(
                        AppPreferences
                            .getPreferences(this)
                            .getString(
                                "SP_KEY_UNLOADING_SCAN_DEFAULT_UNIT",
                                AppPreferences
                                    .getStringDefault(
                                        this,
                                        "SP_KEY_UNLOADING_SCAN_DEFAULT_UNIT",
                                        R.string.related_units,
                                    ),
                            ),
                    ) == 2 && foundStock != null && foundStock!!.loadingStock != null &&
                foundStock!!.loadingStock.mStock != null &&
                foundStock!!.loadingStock.mStock!!.isAutoConversionUnitEnabled()
            ) {
                foundStock?.loadingStock?.mSelectedUnit = foundStock?.loadingStock?.mStock?.getQuantityAutoConversionByUnitName()
                binding!!.listHeader.quantityAutoConversionButton.text =
                    (if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getQuantityAutoConversionByUnitName() else null)
                updateStockDisplay(true)
            } else {
                foundStock?.loadingStock?.mSelectedUnit = if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getUnit() else null
                binding!!.listHeader.quantityAutoConversionButton.text =
                    (if (foundStock != null && foundStock!!.loadingStock.mStock != null) foundStock!!.loadingStock.mStock!!.getUnit() else null)
                updateStockDisplay(false)
            }
        }

        // The attribute list is filled unless the camera is the scanner and barcode select mode is
        // on.
        if (currentScanner != ScanMethod.CAMERA || !AppPreferences.getPreferences(this).getBoolean("SP_KEY_USE_BARCODE_SELECT_MODE", false)) {
            val stock =
                foundStock!!.loadingStock.mStock!!
            val cursor = ArrayList<AbstractMap.SimpleEntry<String, String>>()
            for (s in Stock.getStockAttributeNamesForScan(this)) {
                // A scan attribute name starting with "_" names an optional attribute, looked up
                // without the underscore. Other names are stock fields shown under their localized
                // name. A missing value is shown as an empty string.
                if (s.startsWith("_")) {
                    val attrName = s.substring(1)
                    val value = stock.findOptionalAttribute(attrName)
                    cursor.add(
                        AbstractMap.SimpleEntry(
                            attrName,
                            value ?: "",
                        ),
                    )
                } else {
                    val value = stock.getDisplayValueByFieldName(s)
                    cursor.add(
                        AbstractMap.SimpleEntry(
                            StockFieldUtils.getLocalizedName(this, s),
                            value ?: "",
                        ),
                    )
                }
            }

            val adapter = MultiTypeListAdapter(this, cursor)
            binding!!.listView.setAdapter(adapter)
            fadeInView(binding!!.listDetectedItemAttributesContainer)
        }
    }

    /**
     * Field text goes straight to the create-stock dialog, without a stock search.
     */
    fun onFieldChanged(text: String?) {
        showCreateStockDialog(text ?: "")
    }

    override fun onCodeScanned(code: String) {
        showCreateStockDialog(code)
    }

    /**
     * "Before" is the set's available delivery quantity minus what is already loaded for this
     * title, and "after" also subtracts loadingAmount. Example: available 10, loaded 3 and amount
     * 2 show 7 and 5.
     */
    private fun updateSetDisplay() {
        updateCheckButtonState()
        binding!!.listHeader.textTitle.setText(inventoriesSet!!.title)
        val setItems = InventoriesSetItem
            .getInventorySetItemsBySetId(this, inventoriesSet!!.id)
        val qty = BigDecimal(inventoriesSet!!.availableDeliveryQuantity(this, setItems))
        var loading = BigDecimal(0)
        var existingItem: Pair<String?, BigDecimal>? = null
        for (slot in loadingSets) {
            if (slot.first == inventoriesSet!!.title) {
                existingItem = slot
                break
            }
        }
        if (existingItem != null) {
            loading = existingItem.second
        }
        // 現在のセット品display仕様: available_qty - loading_set_qty
        binding!!.listHeader.textQuantityBefore.setText(AppUtils.formatNumber(qty.subtract(loading)))
        binding!!.listHeader.textQuantityAfter.setText(AppUtils.formatNumber(qty.subtract(loading).subtract(this.loadingAmount!!)))
        fadeInView(binding!!.listHeader.containerTitle)

        restartTimer()
    }

    /**
     * The count badge and both menu items are disabled while the list is empty. The complete item
     * reads as list or edit depending on the skip-confirm preference for the current mode.
     */
    private fun updateButtons() {
        updateCheckButtonState()
        updateLoadingAmountText(false)
        binding!!.listHeader.textLoadingCount.setText(loadingStocks!!.size.toString())
        if (loadingStocks!!.isEmpty()) {
            binding!!.listHeader.menuItemCheck.setClickable(false)
            binding!!.listHeader.textLoadingCount
                .setBackgroundResource(R.drawable.background_partially_rounded_square_disable)
            binding!!.listHeader.textCheck
                .setTextColor(ContextCompat.getColor(this, R.color.disable_color))
            binding!!.listHeader.imageCheck.setImageResource(R.drawable.icon_arrow_down)
        } else {
            binding!!.listHeader.menuItemCheck.setClickable(true)
            binding!!.listHeader.textLoadingCount
                .setBackgroundResource(R.drawable.background_partially_rounded_square_yellow)
            binding!!.listHeader.textCheck
                .setTextColor(ContextCompat.getColor(this, R.color.black_color))
            binding!!.listHeader.imageCheck.setImageResource(R.drawable.icon_arrow_up)
        }

        // Complete button label depends on the skip-confirm settings
        if ((isLoadingMode &&
                AppPreferences.getPreferences(this).getBoolean("SP_KEY_SKIP_LOADING_CONFIRM", false)) ||
            (!isLoadingMode &&
                AppPreferences.getPreferences(this).getBoolean("SP_KEY_SKIP_UNLOADING_CONFIRM", false))
        ) {
            binding!!.listHeader.textComplete.setText(R.string.title_list)
        } else {
            binding!!.listHeader.textComplete.setText(R.string.title_edit)
        }

        // Update Confirm Button
        if (loadingStocks!!.isEmpty()) {
            binding!!.listHeader.menuItemComplete.setClickable(false)
            binding!!.listHeader.imageComplete.setImageResource(R.drawable.icon_configuration_disabled)
            binding!!.listHeader.textComplete
                .setTextColor(ContextCompat.getColor(this, R.color.disable_color))
        } else {
            binding!!.listHeader.menuItemComplete.setClickable(true)
            binding!!.listHeader.imageComplete.setImageResource(R.drawable.icon_configuration)
            binding!!.listHeader.textComplete
                .setTextColor(ContextCompat.getColor(this, R.color.black_color))
        }
    }

    /**
     * The button is enabled only while a held stock or set waits for manual confirmation.
     */
    fun updateCheckButtonState() {
        binding!!.listHeader.buttonLoading.setEnabled(this.isConfirmable)
    }

    override fun onLinkLossOccurred(bluetoothDevice: BluetoothDevice) {
        Timber.d("onLinkLossOccurred")
        updateWeightStatus()
    }

    /**
     * With the weight scale enabled, the field shows the scale status. Otherwise a zero amount
     * shows as an empty field, which makes the loading button refuse with the missing-amount
     * toast.
     */
    private fun updateLoadingAmountText(isConfirmable: Boolean) {
        if (AppPreferences.isWeightScaleEnabled(this)) {
            updateWeightStatus()
            return
        }
        binding!!.listHeader.inputLoadingAmount.text =
            if (!isConfirmable && loadingAmount == BigDecimal.ZERO
            ) {
                ""
            } else {
                AppUtils.formatNumber(loadingAmount)
            }
    }

    /**
     * The dialog is dismissed in any case. The toast only appears while a weight was awaited.
     */
    fun onWeightReadFailed() {
        dismissSh3000Dialog()
        if (isWaitingWeight) {
            isWaitingWeight = false
            pendingStock = null
            Toast.makeText(this, "重量計からデータを取得できませんでした。", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A held stock shows its amount. Without one, the field shows either the prompt to read from
     * the scale or the not-connected note, depending on whether the scale fragment's service is
     * bound.
     */
    fun updateWeightStatus() {
        val fm = supportFragmentManager
        val weightScaleFragment =
            fm.findFragmentByTag("T8.h") as WeightScaleFragment<*>?

        if (foundStock != null) {
            binding!!.listHeader.inputLoadingAmount.isEnabled = true
            binding!!.listHeader.inputLoadingAmount
                .setText(AppUtils.formatNumber(loadingAmount))
        } else if (weightScaleFragment != null && weightScaleFragment.isServiceBound()) {
            val builder = SpannableStringBuilder()
            AppUtils.appendStyledText(this, builder, "重量計\nから取得", R.style.MediaFont18)

            binding!!.listHeader.inputLoadingAmount.text = builder
            binding!!.listHeader.inputLoadingAmount.setLines(2)
            binding!!.listHeader.inputLoadingAmount.setAllCaps(false)
        } else {
            val builder = SpannableStringBuilder()
            AppUtils.appendStyledText(this, builder, "重量計に\n接続されていません", R.style.MediaFont18)
            binding!!.listHeader.inputLoadingAmount.text = builder
            binding!!.listHeader.inputLoadingAmount.setLines(2)
            binding!!.listHeader.inputLoadingAmount.setAllCaps(false)
        }
    }

    /**
     * With the weight scale enabled, a disconnect goes through the permission and location checks
     * again before reconnecting.
     */
    fun onDisconnected() {
        if (AppPreferences.isWeightScaleEnabled(this)) {
            ActivityUtils.requestLocationPermissions(this, ::onPermissionGranted, null)
        }
    }

    /**
     * The light toggle is shown only for the camera on devices with a flash, and it reflects the
     * stored light setting. For every scanner, the scan icon follows the auto-submit preference.
     */
    private fun showPermissionRequest() {
        if (this.currentScanner == ScanMethod.CAMERA) {
            binding!!.iconToggleLight
                .setVisibility(if (AppUtils.hasFlashFeature(this)) View.VISIBLE else View.GONE)
            val isEnabled =
                AppPreferences.isLightEnabled(this)
            val lightIcon = findViewById<BraviFenOptionIconWithLabelView>(R.id.icon_toggle_light)
            lightIcon.setToggle(isEnabled)
            updateScanIcon(AppPreferences.isAutoSubmitEnabled(this))
        } else {
            binding!!.iconToggleLight.setVisibility(View.GONE)
            updateScanIcon(AppPreferences.isAutoSubmitEnabled(this))
        }
    }

    fun onBarcodeRead(bluetoothDevice: BluetoothDevice) {
    }

    /**
     * Builds the holder with the amount signed by mode. Loading passes loadingAmount as is, even
     * when null, and unloading requires it non-null. With auto-submit, the unit is chosen
     * (conversion unit for loading, base unit for unloading) and the stock is validated and added,
     * or the scan is reset. Without auto-submit, the stock waits for the loading button.
     */
    private fun setFoundStock(
        stock: Stock?,
        variant: VariantAttribute?,
    ) {
        val currentAmount = if (this.isLoadingMode) loadingAmount else loadingAmount!!.negate()
        val loadingStock = LoadingStockHolder(stock, currentAmount, this.autoSubmit)
        this.foundStock = loadingStock
        if (variant != null) {
            loadingStock.loadingStock?.mVariantAttributes = listOf(variant)
            // A stock scanned by its variant's code has variants: the check list offers its breakdown.
            loadingStock.loadingStock?.mIsVariantEnabled = true
        }
        if (this.autoSubmit) {
            val ls = foundStock!!.loadingStock
            if (stock != null && stock.isAutoConversionUnitEnabled()) {
                ls.mSelectedUnit = if (this.isLoadingMode) stock.getQuantityAutoConversionByUnitName() else stock.getUnit()
            }
            if (validateLoadingStock(ls)) {
                addLoadingStock(ls)
                updateUnitSelection()
            } else {
                resetScanState()
            }
        } else {
            this.isConfirmable = true
            updateUnitSelection()
        }
        updateButtons()
    }

    /**
     * Request code 2 is the check list from menu_item_check, 4 is the confirm screen and 999 is
     * the location settings resolution from onPermissionGranted.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                @Suppress("UNCHECKED_CAST")
                loadingStocks =
                    data?.getSerializableExtra("RESULT_LOADING_STOCK_LIST") as ArrayList<LoadingStock>?
                resetScanState()
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                // A confirmed submit closes the scan screen.
                finish()
            } else if (resultCode == RESULT_CANCELED) {
                // A cancel that carries a list keeps that list and the whole result for
                // ARG_SAVED_INTENT. A cancel without one clears the collected list.
                if (data != null && data.hasExtra("RESULT_LOADING_STOCK_LIST")) {
                    @Suppress("UNCHECKED_CAST")
                    loadingStocks = data.getSerializableExtra("RESULT_LOADING_STOCK_LIST") as ArrayList<LoadingStock>?
                    savedIntent = data
                } else {
                    loadingStocks!!.clear()
                    savedIntent = null
                }
                updateButtons()
                resetScanState()
            }
        } else if (requestCode == 999 && resultCode == RESULT_OK) {
            connectWeightScale()
        }
    }

    /**
     * A non-empty list is discarded only after the dialog confirms.
     */
    override fun onBackPressed() {
        if (loadingStocks!!.isNotEmpty()) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
    }

    /**
     * Clicks from the header, the toolbar panels and the scanner panels all arrive here, keyed by
     * view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.help_button -> {
                BarcodeHelpDialog().show(supportFragmentManager, "I8.d")
            }

            R.id.button_loading -> {
                // An empty amount field, as shown for zero, blocks adding.
                if (binding!!.listHeader.inputLoadingAmount.text.isNullOrEmpty()) {
                    val errorMsg = getString(R.string.missing_loading_amount)
                    StyleableToast
                        .makeText(this, errorMsg, Toast.LENGTH_LONG, R.style.WarningToast)
                        .show()
                    return
                }

                // A held stock is validated and added, or otherwise a held set is added. Either
                // way, the scan state is reset afterwards.
                val holder = foundStock
                if (holder != null) {
                    val stock = holder.loadingStock
                    if (validateLoadingStock(stock)) {
                        addLoadingStock(stock)
                    } else {
                        resetScanState()
                    }

                    logEvent(this, "入出庫")
                } else if (inventoriesSet != null) {
                    addInventorySetItems()
                    logEvent(this, "セット品の出庫")
                }
                resetScanState()
            }

            // The new light state is stored first, so the camera fragment reads it in
            // applyLightSetting.
            R.id.icon_toggle_light -> {
                val isNewState = !AppPreferences.isLightEnabled(this)
                AppPreferences.setLightEnabled(this, isNewState)
                val transaction = supportFragmentManager
                val cameraFragment =
                    transaction.findFragmentByTag(
                        BarcodeScanningFragment::class.java.simpleName,
                    ) as BarcodeScanningFragment?
                cameraFragment?.applyLightSetting()
                val lightIcon = findViewById<BraviFenOptionIconWithLabelView>(R.id.icon_toggle_light)
                lightIcon.setToggle(isNewState)
            }

            // The dialog receives the mode and the current amount. LoadingAmountListener receives
            // the confirmed value.
            R.id.input_loading_amount -> {
                val bundle = Bundle().apply {
                    putBoolean("IS_LOAINDG_KEY", isLoadingMode)
                    putSerializable("LOAINDG_AMOUNT_KEY", loadingAmount!!)
                    putString("TITLE_KEY", getString(if (isLoadingMode) R.string.update_loading_quantity else R.string.update_unloading_quantity))
                    putString("POSITIVE_BUTTON_TEXT_KEY", getString(R.string.action_ok))
                    putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
                }
                LoadingAmountDialog().apply {
                    arguments = bundle
                    confirmListener = LoadingAmountListener(this@BraviFenActivity)
                    linkListener = null
                    show(supportFragmentManager, "LoadingAmountDialog")
                }
                logEvent(this, "入出庫数")
            }

            // Hands the whole scan state to ListLoadingActivity and finishes this screen. Without
            // auto-submit, the held stock goes along as well. When it is already listed, matched
            // by commonId, the listed entry is sent. Otherwise the held entry is sent with its
            // amount set to zero.
            R.id.list_switcher -> {
                val intent = Intent(this, ListLoadingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("EXTRA_IS_LOADING", isLoadingMode)
                intent.putExtra("EXTRA_LOADING_STOCKS", this.loadingStocks)
                intent.putExtra("EXTRA_LOADING_AMOUNT", loadingAmount)
                if (!this.autoSubmit && this.loadingStocks != null) {
                    var existingStockInList: LoadingStock? = null
                    for (ls in loadingStocks!!) {
                        if (foundStock?.loadingStock?.mStock?.getCommonId() == ls.mStock.getCommonId()) {
                            existingStockInList = ls
                            break
                        }
                    }
                    if (existingStockInList != null) {
                        intent.putExtra("EXTRA_LOADING_STOCK", existingStockInList)
                    } else {
                        if (foundStock?.loadingStock != null) {
                            foundStock?.loadingStock?.mAmount = BigDecimal.ZERO
                        }
                        intent.putExtra("EXTRA_LOADING_STOCK", foundStock?.loadingStock)
                    }
                }
                intent.putExtra("EXTRA_LOADING_SET_LIST", loadingSets)
                if (savedIntent != null) {
                    intent.putExtra("ARG_SAVED_INTENT", savedIntent)
                }
                startActivity(intent)
                overridePendingTransition(
                    R.anim.animate_slide_up_enter,
                    R.anim.animate_slide_up_exit,
                )
                finish()
            }

            // The check list's result returns through onActivityResult with request code 2.
            R.id.menu_item_check -> {
                val intent = Intent(this, BraviFenListActivity::class.java)
                intent.putExtra("ARG_IS_LOADING", this.isLoadingMode)
                intent.putExtra("ARG_LOADING_STOCK_LIST", loadingStocks)
                intent.putExtra("ARG_HAS_SET", !loadingSets.isEmpty())
                startActivityForResult(intent, 2)
                logEvent(this, "確認")
            }

            // An empty list only warns. With skip-confirm on, a dialog offers BraviFenSubmitAction
            // kind 1 and, in loading mode or without an active subscription, also kind 0.
            // Otherwise the confirm screen opens with request code 4.
            R.id.menu_item_complete -> {
                if (loadingStocks!!.isEmpty()) {
                    val errorMsg = getString(R.string.message_missing_loading_amount)
                    StyleableToast
                        .makeText(this, errorMsg, Toast.LENGTH_LONG, R.style.WarningToast)
                        .show()

                    sendTriggerEvent("入庫スキャン 確定", "入出庫対象がない")
                } else if (isLoadingMode && AppPreferences.getPreferences(this).getBoolean("SP_KEY_SKIP_LOADING_CONFIRM", false) ||
                    !isLoadingMode && AppPreferences.getPreferences(this).getBoolean("SP_KEY_SKIP_UNLOADING_CONFIRM", false)
                ) {
                    val options = arrayListOf(SimpleButtonItem(getString(R.string.confirm_loading), BraviFenSubmitAction(this, 1)))

                    val otherAction =
                        getString(if (isLoadingMode) R.string.subtitle_set_loading else R.string.subtitle_set_unloading)
                    if (isLoadingMode || !accountManager.isSubscriptionActive()) {
                        options.add(
                            SimpleButtonItem(
                                otherAction,
                                R.color.button_text_color,
                                R.color.dark_button_color,
                                R.color.button_text_color,
                                BraviFenSubmitAction(this, 0),
                            ),
                        )
                    }

                    ConfirmDialogBuilder().show(
                        fragmentManager = supportFragmentManager,
                        tag = "BraviFenActivity",
                        title = getString(R.string.loading_confirm_message),
                        negativeText = getString(android.R.string.cancel),
                        topMessages = arrayListOf(MessageItem(getString(R.string.dialog_confirm_message), null)),
                        simpleButtonItems = options,
                        bottomDividerVisible = true,
                    )
                } else {
                    val intent = Intent(this, BraviFenConfirmActivity::class.java)
                    intent.putExtra("ARG_IS_LOADING", isLoadingMode)
                    intent.putExtra("ARG_LOADING_STOCK_LIST", loadingStocks)
                    intent.putExtra("ARG_HAS_SET", !loadingSets.isEmpty())
                    // Sets with a zero amount go last, then shorter titles come first, then
                    // alphabetical order. Example: ("B", 0), ("AA", 1), ("C", 2) sort to C 2, AA
                    // 1, B 0. The sort changes loadingSets itself.
                    loadingSets.sortWith { s1, s2 ->
                        if ((BigDecimal.ZERO == s1.second) != (
                                BigDecimal.ZERO == s2.second
                            )
                        ) {
                            return@sortWith if (BigDecimal.ZERO == s1.second) 1 else if (BigDecimal.ZERO == s2.second) -1 else 0
                        }
                        val name1 = s1.first.orEmpty()
                        val name2 = s2.first.orEmpty()
                        if (name1.length != name2.length) {
                            return@sortWith Integer.compare(name1.length, name2.length)
                        }
                        name1.compareTo(name2)
                    }
                    // The memo has one "title amount" line per set, so with no sets it is empty.
                    val content =
                        loadingSets.joinToString("\n") { a ->
                            "${a.first} ${a.second}"
                        }
                    intent.putExtra(
                        "ARG_MEMO",
                        if (content.length > 0) content else "",
                    )
                    if (savedIntent != null) {
                        intent.putExtra("ARG_SAVED_INTENT", savedIntent)
                    }
                    startActivityForResult(intent, 4)
                }

                logEvent(this, getString(R.string.confirm_button))
            }
        }
    }

    /**
     * Sets up the mode and the default amount, restores or reads the scan state, installs the
     * panel for the current scanner and finally clears the header while keeping what is held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate<BraviFenContentBinding?>(
                layoutInflater,
                R.layout.activity_loading_scan,
                null,
                false,
            )

        isLoadingMode = intent.getBooleanExtra("ARG_LOADING_SCAN_IN", true)
        val defaultLoadingAmount = BigDecimal.ONE
        loadingAmount = defaultLoadingAmount
        feedbackHelper = AlertPlayer(this)

        // On a fresh start, the state comes from the intent, as sent by ListLoadingActivity's
        // hand-back. After recreation, it comes from the bundle that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            currentScanner = AppPreferences.getScanMethod(this)

            this.autoSubmit = AppPreferences.isAutoSubmitEnabled(this)
            if (!this.autoSubmit) {
                // In manual mode, an entry passed in becomes the held stock.
                val stock = intent.getSerializableExtra("EXTRA_LOADING_STOCK") as? LoadingStock
                if (stock != null) {
                    val holder = LoadingStockHolder(
                        stock.mStock,
                        stock.mAmount,
                        AppPreferences.isAutoSubmitEnabled(this),
                    )
                    foundStock = holder
                    if (this.autoSubmit) {
                        holder.isSelected = true
                    }
                }
            }

            val amount = intent.getSerializableExtra("EXTRA_LOADING_AMOUNT") as? BigDecimal
            @Suppress("UNCHECKED_CAST")
            val listValue = intent.getSerializableExtra("EXTRA_LOADING_STOCKS") as? ArrayList<LoadingStock>
            loadingStocks = listValue ?: ArrayList()
            @Suppress("UNCHECKED_CAST")
            val setListValue = intent.getSerializableExtra("EXTRA_LOADING_SET_LIST") as? ArrayList<Pair<String?, BigDecimal>>
            loadingSets = setListValue ?: ArrayList()
            savedIntent = intent.getParcelableExtra<Intent?>("ARG_SAVED_INTENT")

            // When an amount was passed in, the held stock is selected again with it, which may
            // start a weight request.
            if (amount == null) {
                loadingAmount = defaultLoadingAmount
            } else {
                loadingAmount = amount
                val holder = foundStock
                if (holder != null && !this.autoSubmit) {
                    selectStock(holder.loadingStock?.mStock, null)
                }
            }
        } else {
            val saved = savedInstanceState.getBundle(SAVED_ACTIVITY_STATE_KEY)
            if (saved != null) {
                @Suppress("UNCHECKED_CAST")
                loadingStocks =
                    saved.getSerializable(LOADING_STOCKS_KEY) as ArrayList<LoadingStock>?
                loadingAmount = saved.getSerializable(LOADING_AMOUNT_KEY) as BigDecimal?
                foundStock = saved.getSerializable(FOUND_STOCK_KEY) as LoadingStockHolder?
                inventoriesSet = saved.getParcelable(FOUND_SET_KEY)
                currentScanner = saved.getSerializable(CURRENT_SCANNER_KEY) as ScanMethod?
            }
        }

        // 入出庫スキャンへの移動をログ出力
        if (this.isLoadingMode) {
            // Also stores "Scan" as the tab to reopen for this mode.
            trackEventWithParams("", "入庫一覧から入庫スキャンへ移動", null)

            // スキャンタブを保存
            AppPreferences.getPreferences(this).edit()
                .putString("SP_KEY_INIT_LOADING_SCAN_TAB", "Scan")
                .apply()
        } else {
            trackEventWithParams("", "出庫一覧から出庫スキャンへ移動", null)

            // スキャンタブを保存
            AppPreferences.getPreferences(this).edit()
                .putString("SP_KEY_INIT_UNLOADING_SCAN_TAB", "Scan")
                .apply()
        }

        // Every change of syncStatus is passed to BraviFenEventHandler kind 0.
        val statusHandler = BraviFenEventHandler(this, 0)
        // Status changes are forwarded to BraviFenEventHandler action 0.
        syncStatus.observe(this) { statusHandler(it) }

        // With the reset preference on, the amount starts at zero whatever the intent or the
        // bundle supplied.
        this.resetLoadingAmountIfNeeded()

        binding!!.topAppBar.setTitle(if (this.isLoadingMode) R.string.title_loading else R.string.title_unloading)
        binding!!.topAppBar.setNavigationOnClickListener(
            ViewActionClickListener(this, 23),
        )
        AppPreferences.setToolbarListener(binding!!.topAppBar, BraviFenEventHandler(this, 2))
        val resetButton = binding!!.topAppBar.getMenu().findItem(R.id.menu_loading_scan_reset).actionView
        if (resetButton != null) {
            AppPreferences.setViewListener(resetButton, BraviFenEventHandler(this, 3))
        }
        // The content view is set only after the toolbar listeners are installed.
        setContentView(binding!!.getRoot())
        // With the weight scale in use, the scale's headless scanner and fragment (T8.f, T8.h).
        if (AppPreferences.isWeightScaleEnabled(this)) {
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launchWhenCreated(FragmentInitializer(this, null) as suspend CoroutineScope.() -> Unit)
        }
        updateScanIcon(AppPreferences.isAutoSubmitEnabled(this))
        binding!!.searchInclude.scanIndicator
            .setVisibility(View.VISIBLE)
        binding!!.searchInclude.scanIcon
            .setColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.highlight_color,
                    null,
                ),
            )
        binding!!.searchInclude.scanLabel
            .setTextColor(ResourcesCompat.getColor(resources, R.color.highlight_color, null))

        BindingAdapters.setOnClick(binding!!.listHeader.menuItemCheck, this)
        BindingAdapters.setOnClick(binding!!.listHeader.menuItemComplete, this)
        BindingAdapters.setOnClick(binding!!.listHeader.buttonLoading, this)
        BindingAdapters.setOnClick(binding!!.listHeader.inputLoadingAmount, this)
        BindingAdapters.setOnClick(binding!!.iconToggleLight, this)
        BindingAdapters.setOnClick(binding!!.searchInclude.scanSwitcher, this)
        BindingAdapters.setOnClick(
            binding!!.searchInclude.listSwitcher,
            this,
        )

        val container = binding!!.rootView

        // Panels are inserted at index 0 of the root view. Fragments are added only when their tag
        // is not present yet, since the FragmentManager restores them after recreation. The BHT
        // and scanner-device fragments are added with container 0, so they have no view of their
        // own.
        when (currentScanner) {
            ScanMethod.BHT -> {
                val bhtView =
                    layoutInflater.inflate(R.layout.layout_pannel_content_bht, container, false)
                container.addView(bhtView, 0)
                // How to scan on the handheld's panel opens the scanning help, as the external reader's does.
                bhtView.findViewById<View>(R.id.help_button).setOnClickListener(this)

                supportFragmentManager
                    .beginTransaction()
                    .add(0, BhtFragment(), "Z8.b")
                    .commit()
                showPermissionRequest()
                binding!!.listDetectedItemAttributesContainer
                    .setBackgroundColor(
                        ContextCompat.getColor(this@BraviFenActivity, R.color.light_background_color),
                    )
            }

            ScanMethod.EXTERNAL_SCANNER -> {
                val view =
                    layoutInflater.inflate(R.layout.layout_pannel_content_barcode_reader, container, false)
                container.addView(view, 0)
                // The input catcher passes each code from the external reader to onCodeScanned2.
                findViewById<BarcodeReaderInputCatcherView>(
                    R.id.input_receiver,
                )
                    .setOnScanListener { code -> onCodeScanned2(code) }
                BindingAdapters.setOnClick(
                    findViewById<View>(R.id.help_button),
                    this,
                )
                showPermissionRequest()
                binding!!.listDetectedItemAttributesContainer
                    .setBackgroundColor(
                        ContextCompat.getColor(this@BraviFenActivity, R.color.light_background_color),
                    )
            }

            ScanMethod.CAMERA -> {
                if (supportFragmentManager
                        .findFragmentByTag(
                            BarcodeScanningFragment::class.java.simpleName,
                        ) ==
                    null
                ) {
                    // The camera fragment is told whether variant scanning is available.
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.cameraCaptureLayout,
                            CameraFragmentFactory.buildCameraFragment(
                                true,
                                this.accountManager.isFunctionAvailable(
                                    AccountFeature.InventoryVariant,
                                ),
                            ),
                            BarcodeScanningFragment::class.java.simpleName,
                        ).commit()
                }
                showPermissionRequest()
                binding!!.listDetectedItemAttributesContainer
                    .setBackgroundColor(
                        ContextCompat.getColor(this@BraviFenActivity, R.color.camera_background_color),
                    )
            }

            ScanMethod.UHF_RFID -> {
                if (supportFragmentManager.findFragmentByTag("M8.z") == null) {
                    // The RFID tag list sends its reads to accept2 through the TagFilter
                    // interface.
                    val fragment = TagListFragment.newInstance(true, false)
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.cameraCaptureLayout, fragment, "M8.z")
                        .commit()
                }
                showPermissionRequest()
                binding!!.listDetectedItemAttributesContainer
                    .setBackgroundColor(
                        ContextCompat.getColor(this@BraviFenActivity, R.color.light_background_color),
                    )
            }

            ScanMethod.FENDELIN -> {
                val scannerView =
                    layoutInflater.inflate(R.layout.layout_pannel_content_scanner_device, container, false)
                container.addView(scannerView, 0)
                scannerView.findViewById<View>(R.id.help_button).setOnClickListener(this)

                if (supportFragmentManager.findFragmentByTag("e") == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .add(0, TagReaderFragments.newInstance(), "e")
                        .commit()
                }
                showPermissionRequest()
                binding!!.listDetectedItemAttributesContainer
                    .setBackgroundColor(
                        ContextCompat.getColor(this@BraviFenActivity, R.color.light_background_color),
                    )
            }

            else -> {}
        }
        // A stock or set restored or passed in above stays held across the reset below.
        val heldStock = foundStock
        val heldSet = inventoriesSet
        val heldConfirmable = isConfirmable
        // The reset still blanks the header. onResume redraws the held stock or set through
        // updateUnitSelection or updateSetDisplay.
        this.resetScanState()
        foundStock = heldStock
        inventoriesSet = heldSet
        isConfirmable = heldConfirmable
    }

    /**
     * The shared default delay goes back to 0 once the timer is cancelled. The binding is set to
     * null last.
     */
    override fun onDestroy() {
        timer.cancelTask()
        CancellableTask.defaultDelay = 0L
        super.onDestroy()
        disposables.dispose()
        binding = null
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        v: View,
        position: Int,
        id: Long,
    ) {
        // The list adapter's item must be a Cursor, which Stock.getByCursor reads.
        val cursor = (parent as ListView).getAdapter().getItem(position) as Cursor
        selectStock(Stock.getByCursor(cursor), null)
    }

    /**
     * The scale service is released while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        timer.pause()
        val fm = supportFragmentManager
        val fragment =
            fm.findFragmentByTag("T8.h") as WeightScaleFragment<*>?
        if (fragment != null) {
            val binder = fragment.binder
            binder?.releaseService()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // A granted location permission leads to onPermissionGranted, which checks the settings
        // and connects the scale.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ActivityUtils.handlePermissionResult(
            this,
            requestCode,
            grantResults,
            ::onPermissionGranted,
        )
    }

    override fun onResume() {
        super.onResume()
        // When the scanner preference changed while away, the old scanner fragments are removed
        // and the activity is recreated. The return skips the rest of this method, since onCreate
        // builds the new panel.
        if (this.currentScanner !=
            AppPreferences.getScanMethod(this)
        ) {
            this.currentScanner =
                AppPreferences.getScanMethod(this)
            this.resetScanState()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null) {
                    val tag = fragment.tag
                    if (TextUtils.equals(tag, BarcodeScanningFragment::class.java.simpleName) ||
                        TextUtils.equals(tag, "e") ||
                        TextUtils.equals(tag, "M8.z")
                    ) {
                        supportFragmentManager
                            .beginTransaction()
                            .remove(fragment)
                            .commit()
                    }
                }
            }
            this.recreate()
            return
        }

        // The sign in the header follows the mode.
        if (this.isLoadingMode) {
            binding!!.listHeader.textSign.setText(
                "+",
            )
        } else {
            binding!!.listHeader.textSign.setText(
                "-",
            )
        }
        updateButtons()
        showPermissionRequest()
        if (this.foundStock != null) {
            updateUnitSelection()
        } else if (this.inventoriesSet != null) {
            updateSetDisplay()
        }

        // autoSubmit is refreshed only after the held stock has been redrawn.
        this.autoSubmit = AppPreferences.isAutoSubmitEnabled(this)

        // Each resume starts an incremental sync.
        SyncScheduler
            .runSyncMode(this, SyncMode.INCREMENTAL)
        if (feedbackHelper != null) {
            feedbackHelper!!.soundEnabled = AppPreferences.isSoundEnabled(this)
        }
        if (feedbackHelper != null) {
            feedbackHelper!!.vibrateEnabled = AppPreferences.isVibrateEnabled(this)
        }
    }

    /**
     * The held stock, the held set, the amount, the list and the scanner are stored under one
     * nested bundle, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        bundle.putSerializable(FOUND_STOCK_KEY, foundStock)
        bundle.putParcelable(FOUND_SET_KEY, inventoriesSet)
        bundle.putSerializable(LOADING_AMOUNT_KEY, loadingAmount)
        bundle.putSerializable(LOADING_STOCKS_KEY, loadingStocks)
        bundle.putSerializable(CURRENT_SCANNER_KEY, currentScanner)
        outState.putBundle(SAVED_ACTIVITY_STATE_KEY, bundle)
        super.onSaveInstanceState(outState)
    }

    /**
     * With the weight scale enabled, permissions are requested on each start, and a grant connects
     * through onPermissionGranted.
     */
    override fun onStart() {
        super.onStart()
        if (AppPreferences.isWeightScaleEnabled(this)) {
            // Use helper to request permissions for WeightScale connection
            ActivityUtils.requestLocationPermissions(this, ::onPermissionGranted, null)
        }
    }

    /**
     * A null amount fails with a toast. When the stock has a quantity, the signed amount plus that
     * quantity must pass isWithinCapacity. Example: quantity 5 and an unloading of -7 check -2. A
     * stock without a quantity always passes.
     */
    fun validateLoadingStock(loading: LoadingStock): Boolean {
        if (loadingAmount == null) {
            val text = getString(R.string.message_invalid_loading_amount)
            StyleableToast
                .makeText(this, text, Toast.LENGTH_LONG, R.style.WarningToast)
                .show()

            return false
        } else if (loading.mStock.getQuantity() != null) {
            val total = loading.mAmount.add(loading.mStock.getQuantity())
            return StockFieldUtils.isWithinCapacity(this, total)
        }
        return true
    }

    fun onDeviceBonded(bluetoothDevice: BluetoothDevice) {
    }

    fun onDeviceUnbonded(bluetoothDevice: BluetoothDevice) {
    }

    fun onDeviceChanged(bluetoothDevice: BluetoothDevice?) {
    }

    fun onDeviceSelected(bluetoothDevice: BluetoothDevice?) {
    }

    /**
     * Whether the device is online; submitting the scanned stocks needs the server, so
     * BraviFenSubmitAction refuses while this is false. Kept up to date from [syncStatus].
     */
    @JvmField
    var hasPendingFlag: Boolean? = false

    /** The connection state the screen watches before it submits. */
    val syncStatus: LiveData<Boolean>
        get() = connectionLiveData

    /** The amount confirmed in LoadingAmountDialog becomes the loading amount shown and used. */
    fun applyLoadingAmount(amount: BigDecimal) {
        loadingAmount = amount
        updateLoadingAmountText(false)
        if (foundStock != null) {
            if (!foundStock!!.isSelected) {
                // The held stock (not yet added) takes the new amount, signed as setFoundStock signs it.
                foundStock!!.loadingStock.mAmount = if (isLoadingMode) amount else amount.negate()
                // Its lot part, made at the read with the amount then shown, takes it too (unsigned, as made).
                foundStock!!.loadingStock.mVariantAttributes?.firstOrNull()?.quantity = amount
            }
            // null lets updateStockDisplay choose the unit conversion from the listed entry or the
            // mode.
            updateStockDisplay(null)
        }
        updateButtons()
    }

    // ScanListener: the weight-scale search found the scale, or found none.
    override fun onDeviceFound(device: BluetoothDevice, deviceName: String) = onDeviceScanned(device, deviceName)

    /**
     * The scale search found no device, so a warning toast is shown.
     */
    override fun onDeviceNotFound() = onToastNotFound()

    // WeightListener: readings and connection state of the weight scale.
    override fun onWeightChanged(weight: BigDecimal) = onWeightReceived(weight)

    /**
     * Each scale state change below only refreshes the amount field, except the unsupported-device
     * case, which ends the weight wait.
     */
    override fun onConnected() = updateWeightStatus()

    /** Bluetooth was switched on at the scale fragment's request: check location, then connect. */
    override fun onBluetoothEnabled() = onPermissionGranted()

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
    }

    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
    }

    override fun onDeviceReady(device: BluetoothDevice) = updateWeightStatus()

    override fun onBonded(device: BluetoothDevice) = onDeviceBonded(device)

    override fun onBondingFailed(device: BluetoothDevice) = updateWeightStatus()

    override fun onDeviceNotSupported(device: BluetoothDevice) = onWeightReadFailed()

    /** TagFilter: an RFID tag read by the tag list is handled like a scanned code. */
    override fun accept2(tag: String): Boolean = onScanned(tag)

    /** StringHandler: text read by a handheld scanner is handled like a scanned code. */
    override fun handle(value: String) = onFieldText(value)

    /** ActionListener: the camera permission was granted. */
    override fun onAction() = onPermissionGranted()

    /**
     * Shared constants and helpers. The keys name the entries of the nested bundle that
     * onSaveInstanceState writes and onCreate reads back.
     */
    companion object {
        @JvmField
        val DEFAULT_AMOUNT: BigDecimal = BigDecimal.ONE

        private const val SAVED_ACTIVITY_STATE_KEY =
            "SAVED_ACTIVITY_STATE"
        private const val LOADING_STOCKS_KEY = "LOADING_STOCKS"
        private const val LOADING_AMOUNT_KEY = "LOADING_AMOUNT"
        private const val FOUND_STOCK_KEY = "FOUND_STOCK"
        private const val FOUND_SET_KEY = "FOUND_SET"
        private const val CURRENT_SCANNER_KEY = "CURRENT_SCANNER"

        // Logs a menu click on this screen under one event name, with tag naming the item.
        @JvmStatic
        fun logEvent(
            activity: BraviFenActivity,
            tag: String,
        ) {
            (activity.applicationContext as InventoryManagerApplication)
                .logGeneralEvent("入出庫スキャンメニュークリック", tag)
        }

        // Starts from alpha 0 so the view always fades in fully, whatever its alpha was before.
        @JvmStatic
        fun fadeInView(view: View) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // The listener is cleared so the end callback set by hideDetailViews or
            // resetScanState, which hides the view, does not run at the end of this fade-in.
            view.animate().alpha(1f).setDuration(100).setListener(null)
        }
    }
}
