/*
 * Drives the scan screen for moving stock. It takes the scanner kind from preferences, sends every
 * scanned or entered code to handleCode, and turns the outcome into the next screen. With the
 * variant feature on, the code is searched as a variant in the shared view model. Otherwise stocks
 * are looked up by code: one match opens move input, none offers to create a stock, and several
 * open a selection screen whose result returns through ActivityResultHandler. onResume rebuilds
 * the scanner when the preferred kind has changed.
 */
package app.inventory.variantselect

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.adapter.MultiTypeListAdapter
import app.barcode.StringAction
import app.barcode.StringHandler
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import app.databinding.FromVariantSelectBinding
import app.binding.AccountFeature
import app.binding.ViewActionClickListener as ScannerCallbackLambda
import app.device.AppUtils
import app.dialog.MessageDialog
import preferences.AppPreferences
import app.scan.ScanMethod
import app.dispatch5.TagFilter
import inventorymanager.ui.util.ActivityUtils
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import kotlinx.coroutines.launch

class MoveScanFragment : HiltFragmentBaseSecondary(),
    ScanResultCallbacks,
    TagFilter,
    StringAction,
    StringHandler{

    companion object {
        private const val TAG_CONFIRM_CREATE_INVENTORY = "TAG_CONFIRM_CREATE_INVENTORY"
    }

    lateinit var binding: FromVariantSelectBinding
    lateinit var viewModel: FromVariantSelectViewModel
    /**
     * Held so that a later call can dismiss a dialog that is still showing.
     */
    private var dialog: MessageDialog? = null

    /**
     * Launchers are registered as field initialisers, during fragment construction, because the
     * Activity Result API needs registration before the fragment is created. The handler's mode
     * chooses how each result is read: 1 for a created stock, 2 for a stock selection, 3 for a
     * variant scan.
     */
    private val createdStockLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))

    /** Opens the create-stock screen for a scanned unknown code (SharedPrefs type 5's dialog action). */
    fun launchCreatedStock(intent: android.content.Intent) = createdStockLauncher.launch(intent)
    private val stockSelectionLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 2))
    @JvmField val variantScanLauncher =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 3))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // バインディングの初期化
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.from_variant_select_scan_fragment,
            container,
            false
        )

        // ViewModelの取得
        val hostActivity = requireActivity()
        viewModel = ViewModelProvider(
            hostActivity.viewModelStore,
            defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[FromVariantSelectViewModel::class.java]
        
        // バインディングの設定
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = MultiTypeListAdapter(requireContext(), emptyList<java.util.AbstractMap.SimpleEntry<String, String>>())
        binding.listView.adapter = adapter

        // スキャナ設定
        val scanMethod = AppPreferences.getScannerKind(requireContext())
        // setScannerKind reads binding and viewModel, so it can run only after both are set.
        setScannerKind(scanMethod)

        viewModel.errorMessage
            .observe(viewLifecycleOwner, ResultHandlerLambda(this, 0))

        // 検索中
        viewModel.searchActive
            .observe(viewLifecycleOwner, ResultHandlerLambda(this, 1))

        // 成功メッセージ
        viewModel.successMessage
            .observe(viewLifecycleOwner, ResultHandlerLambda(this, 2))

        return binding.root
    }



    /* BarcodeScanningFragmentのコールバック実装 */
    override fun onVariantScanned(
        inventoryVariant: InventoryVariant,
        decodedText: String,
    ) {
        // The inventory id is narrowed to Int for the stock lookup. If no stock is found, the
        // scanned text goes to the create dialog instead.
        val inventoryId = inventoryVariant.inventoryId.toInt()
        val stock = Stock.getByInventoryId(requireContext(), inventoryId)
        if (stock == null) {
            showCreateInventoryDialog(decodedText)
        } else {
            startActivity(
                Intent(requireContext(), MoveVariantInputActivity::class.java).apply {
                    putExtra("EXTRA_STOCK", stock)
                    putExtra("EXTRA_INVENTORY_VARIANT_ID", inventoryVariant.id)
                    // Unlike openMoveInput, this also passes the variant id, so move input
                    // receives the scanned variant along with its stock.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
            )
        }
    }

    /**
     * Every call shows the not-found toast, and the passed set is not read.
     */
    override fun onInventoriesLoaded(invMap: InventoriesSet?) {
        Toast.makeText(
            requireContext(),
            R.string.barcode_loading_stock_not_found_error,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    public override fun onResume() {
        super.onResume()
        // The toggle and scanner kind are read again on every resume, so a change made while the
        // screen was paused applies on return.
        binding.loadingIcon.setToggle(AppPreferences.getScanToggle(requireContext()))

        val currentMode = AppPreferences.getScannerKind(requireContext())
        // The scanner is rebuilt only when the saved kind differs from tabMode, which
        // setScannerKind records. The !! requires the preference to return a kind.
        if (viewModel.tabMode.value != currentMode) {
            setScannerKind(currentMode!!)
        }
    }

    /**
     * handle, accept and accept2 all feed handleCode; accept2 always returns true.
     */
    override fun handle(t: String) {
        handleCode(t)
    }

    override fun accept(obj: String) {
        handleCode(obj)
    }

    override fun accept2(obj: String) : Boolean {
        handleCode(obj)
        return true
    }

    /**
     * A raw code from the scanning fragment skips handleCode's lookup and goes straight to the
     * create dialog.
     */
    override fun onCodeScanned(qr: String) {
        showCreateInventoryDialog(qr)
    }

    override fun onStockScanned(stock: Stock) {}

    fun handleCode(code: String?) {
        // A null code becomes an empty string, so the search or lookup still runs.
        val codeText = code ?: ""
        if (viewModel.accountManager.isFunctionAvailable(AccountFeature.InventoryVariant)) {
            // バリアント機能が有効な場合はバリアントを検索
            viewModel.viewModelScope.launch { SearchVariantTask(viewModel, codeText) }
        } else {
            openStockByCode(codeText)
        }
    }

    fun openStockByCode(code: String) {
        // Example: a code shared by three stocks gives a list of size 3. That takes the else
        // branch, and the picked stock comes back through the mode 2 handler to openMoveInput.
        val stockList = Stock.findMultiByCode(requireContext(), code)

        when {
            stockList.size == 1 -> {
                val stock = stockList[0]
                openMoveInput(stock)
            }

            stockList.isEmpty() -> {
                showCreateInventoryDialog(code)
            }

            else -> {
                val intent = Intent(requireContext(), StockSelectionActivity::class.java).apply {
                    putExtra("EXTRA_STOCK_LIST", stockList)
                    putExtra(
                        "EXTRA_TITLE",
                        getString(R.string.stock_selection_title)
                    )
                    putExtra(
                        "EXTRA_INSTRACTION",
                        getString(R.string.stock_selection_instraction)
                    )
                }
                stockSelectionLauncher.launch(intent)
            }
        }
    }

    /** Opens the stock in move input; CLEAR_TOP reuses a move input screen already open. */
    fun openMoveInput(stock: Stock) {
        startActivity(
            Intent(requireContext(), MoveVariantInputActivity::class.java).apply {
                putExtra("EXTRA_STOCK", stock)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
        )
    }

    fun showCreateInventoryDialog(code: String?) {
        val message = getString(R.string.stock_scan_toast_error_message)
        (requireActivity().application as InventoryManagerApplication).logWarning("バリエーション移動スキャン", message)

        // The warning is logged on every call, and only the dialog is skipped for a null or empty
        // code.
        if (TextUtils.isEmpty(code)) return

        // Past the empty check the code is non-null, so toString yields the code itself.
        val inventoryManagerInventoryId = code.toString()

        // Dismissing the previous dialog first keeps at most one confirm dialog under
        // TAG_CONFIRM_CREATE_INVENTORY.
        dialog?.dismiss()
        dialog = null
        dialog = MessageDialog.Builder()
            .setTitle(getString(R.string.facility_register_title))
            // OK: the stock editor for a new stock with the scanned code (the screen's dialog action, SharedPrefs type 5).
            .setPositiveButtonListener(app.dispatch6.SharedPrefs(5, this, inventoryManagerInventoryId))
            .setPositiveButtonText(getString(android.R.string.ok))
            .setNegativeButtonText(getString(android.R.string.cancel))
            .create()

        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than the activity.
        dialog?.show(childFragmentManager, TAG_CONFIRM_CREATE_INVENTORY)
    }

    private fun setScannerKind(mode: ScanMethod) {
        // Removes any scanner fragment left by an earlier kind, matched by the
        // BarcodeScanningFragment class name or the "M8.z" tag. Each removal is its own commit,
        // which the fragment manager runs asynchronously.
        val scanFragments = childFragmentManager.fragments.filter { it != null &&
                (TextUtils.equals(it.tag, BarcodeScanningFragment::class.java.simpleName) ||
                        TextUtils.equals(it.tag, "M8.z")) }
        scanFragments.forEach {
            childFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
        }

        // tabMode records the active kind for onResume's comparison, and the flags follow it. For
        // example, CAMERA sets canSelectAll only when the device has a flash, loading is true only
        // for EXTERNAL_SCANNER, and canSubmit is true only for BHT.
        viewModel.tabMode.value = mode
        viewModel.loading.value = (mode == ScanMethod.EXTERNAL_SCANNER)
        viewModel.canSubmit.value = (mode == ScanMethod.BHT)
        viewModel.canSelectAll.value = (mode == ScanMethod.CAMERA && AppUtils.hasFlashFeature(requireActivity()))

        // The scanner receives an ActivityResultHandler with mode 0 as its barcode listener, so
        // every read ends in handleCode.
        ActivityUtils.setupScanner(
            activity as AppCompatActivity,
            mode,
            binding.scannerViewLayout,
            ActivityResultHandler(this, 0),
            ScannerCallbackLambda(this, 12),
            viewModel.accountManager.isFunctionAvailable(AccountFeature.InventoryVariant),
            childFragmentManager,
            binding.root
        )
    }
    
}
