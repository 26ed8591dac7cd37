/*
 * Runs a stocktake scanning screen. Codes from the camera, an external scanner app, tag readers,
 * keyboard input and typed entry all go into handleScannedCode, which either starts the view
 * model's variant lookup or searches stocks by code. One match saves the stock through the view
 * model and shows its attributes in an overlay list. Several matches open a selection screen whose
 * pick comes back through stockSelectionLauncher. No match offers to create a stock. The variant
 * lookup answers on the view model's errorState, observed in onCreateView along with page events,
 * scan results and the continuous-scan toggle; binding, viewModel and attributeListAdapter are set
 * there and must exist before scan handling runs.
 */
package app.stocktake4

import app.adapter.MultiTypeListAdapter
import app.barcode.StringAction
import app.barcode.StringHandler
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.ScanResultCallbacks
import helper.AttributeItemWrapper
import app.binding.AccountFeature
import app.databinding.StocktakeWorkBinding3 as StocktakeWorkLayoutBinding
import app.device.AppUtils
import app.dialog.MessageDialog
import app.dialog.FragmentActionListener
import app.dispatch5.TagFilter
import app.inventory.dao.ActionDaoGroup
import preferences.AppPreferences
import app.scan.ScanMethod
import app.stocktake.work.saveStock
import app.stocktake.work.lookupStocktake
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity
import app.sync.OnSyncListener
import inventorymanager.ui.util.ActivityUtils
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.InventoriesSet
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 棚卸メイン画面 (MVVM版)
 *
 * - 入力ロジック: 即時検索と遅延検索の分岐
 * - UI更新の監視: messageEvent などを監視して状態を更新
 */
class StocktakeWorkFragment : HiltBaseFragment(),
    ScanResultCallbacks,
    TagFilter,
    StringAction,
    StringHandler,
    OnSyncListener
{

    // Assigned in onCreateView and read by showStockDetails, setScannerKind and onResume, so
    // reading it before the view exists throws UninitializedPropertyAccessException.
    lateinit var binding: StocktakeWorkLayoutBinding
    // Taken from the host activity's ViewModelStore, so it outlives this fragment's view and is
    // shared by anything else in that activity asking for the same class.
    lateinit var viewModel: StocktakeWorkViewModel

    // Backs the attribute list; showStockDetails replaces its items on every stock shown.
    lateinit var attributeListAdapter: MultiTypeListAdapter
    // Holds the create dialog now on screen, so the next unmatched scan can dismiss it before
    // showing another and dialogs never stack.
    var createInventoryDialog: MessageDialog? = null
    // When set, onScannerResumed shows this stock after a delay; @JvmField exposes it to Java as a
    // plain field without accessors.
    @JvmField
    var pendingStock: Stock? = null

    /** The child fragment manager, under the name the compiled result handler calls (ActivityResultHandler kind 0 adds the SyncFragment there, so this fragment is its parent and gets onSync). */
    fun M(): androidx.fragment.app.FragmentManager = childFragmentManager

    /** getString(resId) under the name the compiled result handler calls. */
    fun R(resId: Int): String = getString(resId)

    // 外部ランチャーの登録
    val scannerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 外部アプリからのスキャン結果は共通ハンドラへ
            val scanned = result.data?.dataString
            // TextUtils.isEmpty is true for null as well, so a cancelled scan with no data and an
            // empty data string are both ignored.
            if (!TextUtils.isEmpty(scanned)) handleScannedCode(scanned)
        }

    // Receives the stock picked when a code matched several stocks; a cancel or a missing or
    // non-Stock extra yields null and nothing is shown.
    val stockSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val stock = result.data?.getSerializableExtra("EXTRA_STOCK") as? Stock
            if (stock != null) {
                showStockDetails(stock, null)
            }
        }

    // Launched by the create dialog's confirm; on return the scan-success toast appears without
    // the returned result being read.
    val inventoryResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Toast.makeText(requireContext(), R.string.msg_scan_success, Toast.LENGTH_SHORT).show()
        }

    /** The variant choice of a code that several variants share: its pick goes to ActivityResultHandler kind 2, which shows that variant's count view. */
    val variantPickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this, 2).onActivityResult(it) }

    // 内部リスナーの実装 (各Listenerインターフェースの実装を集約)

    fun onCodeSubmitted(code: String?): Boolean {
        // Returning true tells the caller the code was taken; accept2 passes this value straight
        // back.
        handleScannedCode(code)
        return true
    }

    // 在庫バリアントのスキャン時
    override fun onVariantScanned(inventoryVariant: InventoryVariant, decodedText: String) {
        // The variant's inventoryId is narrowed to Int for the stock lookup; a variant with no
        // stock falls through to the offer to create one for the decoded text.
        val stock = Stock.getByInventoryId(requireContext(), inventoryVariant.inventoryId.toInt())
        if (stock != null) {
            showStockDetails(stock, inventoryVariant)
        } else {
            showCreateInventoryDialog(decodedText)
        }
    }

    // スキャン時 (handleScannedCodeへ統合)
    override fun onCodeScanned(code: String?) { handleScannedCode(code) }

    // 統合された入力ロジック
    fun handleScannedCode(code: String?) {
        // A null code becomes the empty string. For example, a null code with the variant feature
        // off finds no stocks (if findMultiByCode returns none for it) and reaches
        // showCreateInventoryDialog, which then only logs.
        val scanCode = code ?: ""

        // スイッチの状態を判定
        // 1. 在庫バリアントスイッチON (AccountFeature.InventoryVariant)
        // 2. 入力モード設定が 1
        val isVariantEnabled = viewModel.authorityProvider.isAllowed(AccountFeature.InventoryVariant)

        // With the variant feature on and input mode 1, the local code search is skipped and the
        // answer arrives later through errorState. With the feature on and any other mode, the
        // local search runs first and the lookup starts only when it finds nothing.
        if (isVariantEnabled && AppPreferences.getInputMode(requireContext()) == 1) {
            // 条件が揃ったら、既存の「コード検索」をスキップして直接「遅延検索」へ
            viewModel.viewModelScope.launch {
                // Runs in viewModelScope, which belongs to the activity-scoped view model, so the
                // lookup is not tied to this fragment's view.
                viewModel.lookupStocktake(scanCode)
            }
            return // ここで終了
        }

        // それ以外の処理: 通常の同期的な検索へ
        searchStockByCode(scanCode, viewModel.authorityProvider.isAllowed(AccountFeature.InventoryVariant))
    }

    // Branches on the number of stocks matching the code. The errorState observer passes false for
    // variantEnabled when the lookup found no variant, so an unknown code goes to the create offer
    // instead of starting the same lookup again, which would cycle without end.
    fun searchStockByCode(code: String, variantEnabled: Boolean) {
        val stocks = Stock.findMultiByCode(requireContext(), code)

        if (stocks.isEmpty()) {
            // ヒットなし

            // バリアント権限がある場合のみ遅延検索を行う
            if (variantEnabled) {
                viewModel.viewModelScope.launch {
                    viewModel.lookupStocktake(code)
                }
            } else {
                // 権限がなければ即座にダイアログ表示 (作成へ誘導)
                showCreateInventoryDialog(code)
            }

        } else if (stocks.size == 1) {
            // ヒットあり1件 -> 詳細画面へ
            showStockDetails(stocks[0], null)
        } else {
            // ヒットあり複数件 -> 選択画面へ
            val intent = Intent(requireContext(), StockSelectionActivity::class.java).apply {
                // The picked stock comes back as EXTRA_STOCK to stockSelectionLauncher; these key
                // strings, spelling included, must match what the selection screen reads.
                putExtra("EXTRA_STOCK_LIST", stocks)
                putExtra("EXTRA_TITLE", getString(R.string.title_select_stock))
                putExtra("EXTRA_INSTRACTION", getString(R.string.instruction_select_stock))
            }
            stockSelectionLauncher.launch(intent)
        }
    }


    // The save is launched asynchronously while the overlay is filled at once, so the list can
    // appear before the save finishes. A null stock saves nothing, empties the list and hides the
    // container.
    fun showStockDetails(stock: Stock?, variant: InventoryVariant?) {
        viewModel.viewModelScope.launch {
            if (stock != null) viewModel.saveStock(stock, variant)
        }

        // UIをプレビュー表示するための状態をセットする
        binding.container.setBackgroundColor(Color.parseColor("#99000000"))

        // 属性データを生成してリストにセット (プレビュー用)
        val items = if (stock != null) AttributeItemWrapper.create(requireContext(), stock) else emptyList()
        // The view model and the adapter are given the same list. notifyDataSetChanged is needed
        // because the adapter's items are replaced directly rather than through a diffing update.
        viewModel.itemsList.value = items
        attributeListAdapter.items = items
        attributeListAdapter.notifyDataSetChanged()
        // An empty attribute list hides the overlay even though its dimmed background was just
        // set.
        binding.container.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }


    fun showCreateInventoryDialog(code: String?) {
        // The warning is logged on every call, including calls with an empty code that show no
        // dialog.
        val errorMessage = getString(R.string.msg_item_create_failed)
        InventoryManagerApplication.instance.logWarning("棚卸スキャン", errorMessage)

        // Null or empty codes show no dialog, since a new stock needs a code to carry.
        if (!TextUtils.isEmpty(code)) {
            val codeText = code.toString()

            // The earlier dialog is dismissed first, so a second unmatched scan replaces the first
            // offer rather than stacking on it.
            if (createInventoryDialog != null) {
                createInventoryDialog?.dismiss()
                createInventoryDialog = null
            }

            val args = Bundle().apply {
                putString("TITLE_KEY", getString(R.string.dialog_title_confirm_create_new))
                putString("POSITIVE_BUTTON_TEXT_KEY", getString(android.R.string.ok))
                putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
            }

            // リスナーを設定
            createInventoryDialog = MessageDialog().also {
                // MessageDialog reads its title and button labels from these argument keys.
                it.arguments = args

                // 「はい」が押されたら在庫編集画面へ
                it.confirmListener = FragmentActionListener { _ ->
                    // A new stock carrying the scanned code, edited and saved on the edit screen.
                    val newStock = Stock.create(requireContext()).also { created -> created.mCode = codeText }
                    // The new stock is not stored here; it is passed to the edit screen, and the
                    // return lands in inventoryResultLauncher.
                    val intent = Intent(requireContext(), InventoryEditActivity::class.java)
                        .putExtra("EXTRA_STOCK", newStock)
                    inventoryResultLauncher.launch(intent)
                }

                // With no cancel listener, the negative button only closes the dialog.
                it.cancelListener = null
                it.linkListener = null
                it.links = null
            }
            createInventoryDialog?.show(childFragmentManager, "TAG_CONFIRM_CREATE_INVENTORY")
        }
    }


    /**
     * スキャナー方式を切り替える
     */
    fun setScannerKind(kind: ScanMethod) {
        // 既存のフラグメントを削除
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment != null) {
                // Scanner fragments under the BarcodeScanningFragment simple name or the other
                // fixed tag are removed before a new scanner is set up, so switching kinds does
                // not leave two scanners attached.
                val fragmentTag = fragment.tag
                if (TextUtils.equals(fragmentTag, BarcodeScanningFragment::class.java.simpleName) ||
                    TextUtils.equals(fragmentTag, "M8.z")) {
                    // Each match gets its own transaction; commit schedules it rather than
                    // applying it at once.
                    childFragmentManager.beginTransaction().apply {
                        remove(fragment)
                        commit()
                    }
                }
            }
        }

        // Kept so onResume can compare it with the stored preference and skip rebuilding when the
        // kind is unchanged.
        viewModel.cameraMode.value = kind
        // Each flag follows the kind. For example, CAMERA on a device with a flash gives
        // isSelectionMode true and the other two false, while EXTERNAL_SCANNER sets only isBusy.
        viewModel.isBusy.value = kind == ScanMethod.EXTERNAL_SCANNER
        viewModel.isRefreshing.value = kind == ScanMethod.BHT
        viewModel.isSelectionMode.value = kind == ScanMethod.CAMERA && AppUtils.hasFlashFeature(requireActivity())

        // Every scanner's reads go into handleScannedCode; the cast throws if the host activity is
        // not an AppCompatActivity.
        ActivityUtils.setupScanner(
            activity as AppCompatActivity,
            kind,
            binding.scannerViewLayout,
            { code -> handleScannedCode(code) },
            null,
            viewModel.authorityProvider.isAllowed(AccountFeature.InventoryVariant),
            childFragmentManager,
            binding.root
        )
    }

    // Shows the stock without a variant; a null stock hides the overlay.
    fun onStockFound(stock: Stock?) {
        showStockDetails(stock, null)
    }

    // The received set is not read; only the success toast is shown.
    fun onInventoriesSetReceived(set: InventoriesSet?) {
        Toast.makeText(requireContext(), R.string.msg_scan_success, Toast.LENGTH_SHORT).show()
    }

    fun onCodeDetected(code: String?) {
        handleScannedCode(code)
    }

    // Null or empty codes only log a warning.
    fun onStockNotFound(code: String?) {
        showCreateInventoryDialog(code)
    }

    /** An RFID tag read by the tag list: taken as a scanned code. */
    override fun accept2(tag: String?): Boolean = onCodeSubmitted(tag)

    /** The camera scanner found the stock of the scanned code. */
    override fun onStockScanned(stock: Stock) = onStockFound(stock)

    // The loaded set is not read; only the success toast is shown.
    override fun onInventoriesLoaded(inventoriesSet: InventoriesSet) = onInventoriesSetReceived(inventoriesSet)

    /** A code read by a tag reader. */
    override fun accept(value: String?) = onCodeDetected(value)

    /** A code typed or read by a keyboard-wedge reader. */
    override fun handle(value: String?) = onCodeDetected(value)


    // Order matters here: binding and viewModel are assigned before setScannerKind, which reads
    // both, and the adapter is created before any scan can call showStockDetails.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        // 1. レイアウトとViewModelの初期化
        val binding = DataBindingUtil.inflate<StocktakeWorkLayoutBinding>(layoutInflater,
            R.layout.stocktake_work_scan_fragment, container, false)
        this.binding = binding
        val hostActivity = requireActivity()
        // The activity's ViewModelStore and creation extras scope the view model to the activity,
        // not to this fragment.
        val viewModel = ViewModelProvider(
            hostActivity.viewModelStore,
            defaultViewModelProviderFactory,
            hostActivity.defaultViewModelCreationExtras
        )[StocktakeWorkViewModel::class.java]
        this.viewModel = viewModel

        // 2. DataBinding を有効化 (viewModel と lifecycleOwner)
        binding.lifecycleOwner = this.viewLifecycleOwner
        // Binding the view model lets the layout observe its LiveData through viewLifecycleOwner.
        binding.viewModel = this.viewModel

        // 3. 属性リスト (listView) の準備
        // フラグメントのメンバ変数 (this.attributeListAdapter) に保存
        val adapter = MultiTypeListAdapter(requireContext(), emptyList())
        this.attributeListAdapter = adapter
        binding.listView.setAdapter(adapter)

        // 4. スキャナーのセットアップ
        setScannerKind(AppPreferences.getScannerKind(requireContext()))

        // フラグメントのメンバ変数 (this.viewModel) から取得
        viewModel.pageEvent.observe(this.viewLifecycleOwner) { event ->
            val content = event?.getContentIfNotHandled() ?: return@observe
            // Events that add no text show no toast.
            val message = StringBuilder()

            // FinishWithActionPerformed reports RESULT_OK before finishing; NavigateToDetailView
            // finishes without setting a result, so the caller receives the default.
            when (content) {
                // 終了処理: setResult と finish() を呼び出す
                is StocktakeWorkViewModel.StocktakeEvent.FinishWithActionPerformed -> {
                    this@StocktakeWorkFragment.requireActivity().setResult(android.app.Activity.RESULT_OK)
                    this@StocktakeWorkFragment.requireActivity().finish()
                }

                is StocktakeWorkViewModel.StocktakeEvent.NavigateToDetailView -> {
                    this@StocktakeWorkFragment.requireActivity().finish()
                }

                // ListenerからのUI表現
                is StocktakeWorkViewModel.StocktakeEvent.StockSelectionDialogNeeded -> {
                    // This event only produces a toast here; no dialog is opened.
                    message.append("点数を入力しますか？")
                }

                // エラー処置
                is StocktakeWorkViewModel.StocktakeEvent.ItimLookupFailed -> {
                    message.append("アイテム検索に失敗しました。")
                    message.append("\nシステムエラー。")
                    message.append("\nネットワークまたは認証設定を確認してください。")
                }
            }

            // 簡易的に Toast で message を表示
            if (message.isNotEmpty()) {
                Toast.makeText(this@StocktakeWorkFragment.requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        // A null scan result clears the text, so the last result shown never lingers.
        viewModel.scanResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                binding.lastResultText.text = result.toString()
            } else {
                binding.lastResultText.text = ""
            }
        }
        // The variant lookup of a scanned code (lookupStocktake -> PublishItemsCoroutine) posts (code, variants found)
        // to errorState; the compiled observer of it (StateObserver kind 2) is out of the build, so it is handed on
        // here as that observer does: no variant -> the code is searched among the stocks (and, matching nothing,
        // offered for a new stock); one -> its stock's details (or the offer); several -> the variant choice, whose pick goes on to that variant's count view.
        viewModel.errorState.observe(viewLifecycleOwner) { result ->
            val found = result as? Pair<*, *> ?: return@observe
            // Values that are not a (String, List) pair are ignored.
            val code = found.first as? String ?: return@observe
            val variants = found.second as? List<*> ?: return@observe
            // Reset right after reading so the same result is handled once. The null this posts
            // comes back through this observer and stops at the pair check.
            viewModel.errorState.value = null
            when {
                variants.isEmpty() -> searchStockByCode(code, false)
                variants.size == 1 -> {
                    // The element is cast without a check, so a list holding any other type throws
                    // here.
                    val variant = variants[0] as InventoryVariant
                    val stock = Stock.getByInventoryId(requireContext(), variant.inventoryId.toInt())
                    if (stock != null) showStockDetails(stock, variant) else showCreateInventoryDialog(code)
                }
                else -> variantPickLauncher.launch(
                    com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity.createIntent(requireContext(), code)
                )
            }
        }
        // A tap on "Continuous scan" (StocktakeToggleClickListener sets toggleState) is taken once, as its compiled
        // observer StateObserver kind 0 (out of the build) does: the stored option flipped, the camera refreshed, the toggle set.
        viewModel.toggleState.observe(viewLifecycleOwner) { tapped ->
            if (tapped == null) return@observe
            // Cleared at once so the tap is taken once; the null that returns here is skipped by
            // the check above.
            viewModel.toggleState.value = null
            // The stored option is flipped, for example from true to false, then the camera
            // fragment refreshes and the icon follows the new value.
            val enabled = !AppPreferences.isScanOptionEnabled(requireContext())
            AppPreferences.setScanOptionEnabled(requireContext(), enabled)
            (childFragmentManager.findFragmentByTag(BarcodeScanningFragment::class.java.simpleName) as? BarcodeScanningFragment)?.refreshScanOption()
            binding.scanOptionIcon.setToggle(enabled)
        }
        viewModel.hasMoreItems.observe(viewLifecycleOwner) {
        }
        viewModel.filterState.observe(viewLifecycleOwner) {
        }

        // Returns the field, which was assigned from the local binding above.
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // The toggle icon is restored from the stored setting, since it may have changed while the
        // screen was away.
        val isToggle = AppPreferences.isScannerToggleEnabled(requireContext())
        binding.scanOptionIcon.setToggle(isToggle)
        val newMethod = AppPreferences.getScannerKind(requireContext())
        // The scanner is rebuilt only when the stored kind differs from the one last applied,
        // avoiding a needless teardown on each resume.
        if (viewModel.cameraMode.value != newMethod) {
            setScannerKind(newMethod)
        }
    }

    // Does nothing when pendingStock is null.
    fun onScannerResumed() {
        pendingStock?.let {
            val handler = Handler(Looper.getMainLooper())
            // The stock is captured when posted and shown on the main thread 1000 ms later.
            handler.postDelayed({ onStockFound(it) }, 1000)
        }
    }
}
