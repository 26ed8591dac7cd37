package com.norvirix.twics.inventorymanager.ui.bravifen

import app.binding.AccountManager
import account.ClickActions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.FunctionObserver
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock
import app.databinding.BraviFenBindingBase
import com.norvirix.twics.inventorymanager.dialog.ActionSheet
import dialogitem.ActionItem
import dialogitem.ChoiceItem
import app.inventory.bravifen.MultiActivityBase
import scan.DialogActionHandler
import scan.ListLoadingCallbacks
import scan.ListLoadingFactory
import app.inventory.bravifen.LoadingResultCallback
import app.summary.EditorActionHandler
import preferences.AppPreferences
import util.setOnSingleClickListener
import java.math.BigDecimal

/**
 * 積込リスト編集画面のActivity
 */
class ListLoadingActivity :
    MultiActivityBase(0) {

    lateinit var binding: BraviFenBindingBase

    var helper: AccountManager? = null

    var savedIntent: Intent? = null

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. The second argument tells the shared callback which
     * launcher returned.
     */
    val stockPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoadingResultCallback(this, 0).onActivityResult(it) }
    )

    val scanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { LoadingResultCallback(this, 1).onActivityResult(it) }
    )

    override fun inflateBinding() {
        super.inflateBinding()
        // Passing true attaches the inflated layout straight into the base screen's content
        // container, so no separate addView is needed.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.loading_scan,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        // ViewModelProvider returns the same instance across configuration changes, so values
        // restored from the Intent below survive rotation.
        viewModel = ViewModelProvider(this)[ListLoadingViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.contentBinding.signText.text = if ((viewModel as ListLoadingViewModel).isAddMode) "+" else "-"
        helper = AccountManager(this)

        // 値の初期化 (Intentから)
        (viewModel as ListLoadingViewModel).loadingStockList.value = (intent.getSerializableExtra("EXTRA_LOADING_STOCKS") as? ArrayList<LoadingStock>)
            ?: ArrayList()
        // Falls back to one when the extra is missing or not a BigDecimal.
        (viewModel as ListLoadingViewModel).loadingQuantity.value = (intent.getSerializableExtra("EXTRA_LOADING_AMOUNT") as? BigDecimal) ?: BigDecimal.ONE
        if ((viewModel as ListLoadingViewModel).isBulkMode.value == false) {
            // The single stock's status is only set outside bulk mode, but currentStock below is
            // read from the same extra in every mode.
            (viewModel as ListLoadingViewModel).loadingStockInventoryStatus.value = intent.getSerializableExtra("EXTRA_LOADING_STOCK") as? LoadingStock
        }
        (viewModel as ListLoadingViewModel).currentStock = intent.getSerializableExtra("EXTRA_LOADING_STOCK") as? LoadingStock

        (viewModel as ListLoadingViewModel).loadingSetList.value = (intent.getSerializableExtra("EXTRA_LOADING_SET_LIST") as? ArrayList<LoadingStock>)
            ?: ArrayList()
        // Null when the caller passed no saved intent.
        savedIntent = intent.getParcelableExtra("ARG_SAVED_INTENT")

        (viewModel as ListLoadingViewModel).run {
            isAddMode = intent.getBooleanExtra("EXTRA_IS_LOADING", true)
            // isAddMode is assigned first in this block. If totalQuantity has no value yet,
            // currentTotalQuantity becomes null rather than a number.
            currentTotalQuantity.value = this.totalQuantity.value?.add(getSignedUnit())
            // lastAddedQuantity is +1 when adding and -1 when removing, so later arithmetic can
            // add it without checking the mode.
            lastAddedQuantity = if (isAddMode) BigDecimal.ONE else BigDecimal.ONE.negate()
        }

        if ((viewModel as ListLoadingViewModel).isAddMode) {
            showToast("入庫スキャンから入庫一覧へ移動", "", null)
            // Stores "List" under the key for this direction only, so adding and removing each
            // remember their own starting tab.
            AppPreferences.getPreferences(this).edit().putString("SP_KEY_INIT_LOADING_SCAN_TAB", "List").apply()
        } else {
            showToast("出庫スキャンから出庫一覧へ移動", "", null)
            AppPreferences.getPreferences(this).edit().putString("SP_KEY_INIT_UNLOADING_SCAN_TAB", "List").apply()
        }

        // Rebuilds the options menu now that isAddMode is known.
        invalidateOptionsMenu()

        // バインディング初期化
        binding.viewModel = viewModel
        binding.contentState = contentState

        // 方式ごとの追加処理
        if ((viewModel as ListLoadingViewModel).isAddMode) {
            binding.contentBinding.signText.text = "+"
        } else {
            binding.contentBinding.signText.text = "-"
        }

        // レイアウト初期化
        val title = if ((viewModel as ListLoadingViewModel).isAddMode) R.string.editor_title_new_lading else R.string.editor_title_new_unloading
        val toolbar = binding.toolbar
        toolbar.setTitle(title)
        toolbar.setNavigationOnClickListener(ClickActions(this, 22))
        AppPreferences.setOnMenuItemClick(toolbar, ListLoadingCallbacks(this, 18))

        // Only menu items with an action view have one; without it, no click listener is attached.
        val actionView = toolbar.menu.findItem(R.id.action_edit).actionView
        if (actionView != null) {
            setOnSingleClickListener(actionView, ListLoadingCallbacks(this, 19))
        }

        val statusBinding = binding.statusBinding
        (statusBinding.trailingIcon as ImageView).visibility = View.VISIBLE
        (statusBinding.icon as ImageView).setColorFilter(ResourcesCompat.getColor(resources, 2131100545, null))
        (statusBinding.titleText as TextView).setTextColor(ResourcesCompat.getColor(resources, 2131100545, null))
        binding.listBinding.keywordInput.setOnEditorActionListener(
            EditorActionHandler(this, 4)
        )

        setOnSingleClickListener(binding.statusBinding.containerView as LinearLayout, ListLoadingCallbacks(this, 13))
        val contentBinding = binding.contentBinding
        setOnSingleClickListener(contentBinding.operation, ListLoadingCallbacks(this, 14))
        setOnSingleClickListener(contentBinding.listContainer, ListLoadingCallbacks(this, 15))
        setOnSingleClickListener(contentBinding.detailContainer, ListLoadingCallbacks(this, 16))
        setOnSingleClickListener(contentBinding.deleteButton, ListLoadingCallbacks(this, 17))

        val source = listSource
        // The factory is built from the same source that seeds adapterList below, so both read one
        // item set.
        listFactory = ListLoadingFactory(
            viewModel, this, source
        )
        val recyclerView = binding.listContent.recyclerView
        val adapter = createAdapter()
        val refreshLayout = binding.listContent.refreshLayout
        bindRecycler(recyclerView, adapter, refreshLayout)
        loadFirst()
        loadSecond()

        // Seeds the adapter list with whatever the source already holds before any observer runs.
        (viewModel as ListLoadingViewModel).adapterList.value = source.currentItems()
        // Observers are attached after every value above is set. LiveData delivers the latest
        // value once the owner is started, so each callback first sees the initialized state, not
        // an empty one.
        super.observeViewModel()

        // ライフサイクルと紐づくLiveDataのObserve
        (viewModel as ListLoadingViewModel).uiEvent.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 4)))
        (viewModel as ListLoadingViewModel).isBulkMode.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 5)))
        (viewModel as ListLoadingViewModel).totalQuantity.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 6)))
        (viewModel as ListLoadingViewModel).loadingQuantity.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 7)))
        (viewModel as ListLoadingViewModel).currentTotalQuantity.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 8)))
        (viewModel as ListLoadingViewModel).isConfirmed.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 9)))
        (viewModel as ListLoadingViewModel).loadingStockList.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 10)))
        (viewModel as ListLoadingViewModel).loadingStocks.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 11)))
        (viewModel as ListLoadingViewModel).loadingStockInventoryStatus.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 12)))
        (viewModel as ListLoadingViewModel).canConfirm.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 0)))
        (viewModel as ListLoadingViewModel).canDelete.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 1)))
        (viewModel as ListLoadingViewModel).canEdit.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 2)))
        (viewModel as ListLoadingViewModel).isInitialized.observe(this, FunctionObserver(16, ListLoadingCallbacks(this, 3)))
    }

    // ------------------------------
    // UI制御
    // ------------------------------

    fun showSaveConfirmDialog() {
        // ダイアログ設定
        val actions = arrayListOf(ActionItem(getString(2131887586), DialogActionHandler(this, 1)))
        val titleStr = if ((viewModel as ListLoadingViewModel).isAddMode) getString(R.string.caution_highlander_w) else getString(R.string.caution_highlander_uw)
        // With no helper, the subscription counts as active, which hides the extra action when
        // removing.
        val subscriptionActive = helper?.isSubscriptionActive() ?: true
        // The extra action always appears when adding. When removing, it appears only if the
        // subscription is inactive.
        if ((viewModel as ListLoadingViewModel).isAddMode || !subscriptionActive) {
            actions.add(ActionItem(titleStr, 2131100509, 2131100534, 2131100509, DialogActionHandler(this, 0)))
        }
        val sheet = ActionSheet(1)
        val fragmentManager = supportFragmentManager
        val title = getString(R.string.common_notice)
        val choices = arrayListOf(ChoiceItem(getString(2131886295), null))
        val cancelText = getString(android.R.string.cancel)
        sheet.show(
            fragmentManager,
            "ListLoadingActivity",
            null,
            title,
            null,
            null,
            null,
            cancelText,
            0,
            null,
            false,
            choices,
            null,
            actions,
            true
        )
    }
}
