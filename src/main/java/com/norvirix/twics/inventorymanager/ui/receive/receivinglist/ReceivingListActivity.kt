package com.norvirix.twics.inventorymanager.ui.receive.receivinglist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseStocktakeActivity
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
import contracts.ActivityResultContractsStart
import app.databinding.RefreshListBinding
import app.home.HomeNavigationClickListener
import app.inventory.bravifen.RecordListAdapter
import livedata.Observers
import app.purchase.PurchaseViewModel
import app.purchase.get
import inventorymanager.ui.util.ActivityUtils
import java.util.concurrent.Executors

/** 入荷一覧 */
class ReceivingListActivity : BaseStocktakeActivity() {

    // region Property

    lateinit var detailLauncher: ActivityResultLauncher<Intent>
    lateinit var filterLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: RefreshListBinding
    lateinit var adapter: RecordListAdapter

    /**
     * Set when a launched screen returns RESULT_OK. While it is true, the refresh spinner no
     * longer follows viewModel.refreshing.
     */
    @JvmField var hasPendingRefresh = false

    /**
     * Registered at construction because launchers must be registered before the activity is
     * started.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContractsStart(6)) {
            if (it.resultCode == Activity.RESULT_OK) hasPendingRefresh = true
            // The settings screen's answer (ReceivingListResultCallback kind 0): the saved total-amount choice, then a reload.
            app.purchase.ReceivingListResultCallback(this, 0).onActivityResult(it)
        }

    // endregion

    // region Override

    /**
     * Ends text entry before a dialog's answer is applied (androidx/lifecycle/h_2 kind 10 (filter)): the focused field
     * lets go of focus and the soft keyboard closes.
     */
    fun refreshList() {
        val focused = currentFocus ?: return
        app.concurrent.BindingAdapters.hideKeyboard(this)
        focused.clearFocus()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // ViewModelを関連付ける
        this.viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PurchaseViewModel::class]

        // View
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.receiving_list_activity, baseBinding.container as FrameLayout, true)
    }

    // endregion

    // region Event Handlers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = (viewModel as PurchaseViewModel).also {
            // This value is overwritten a few lines below by the saved display setting, so the
            // later write decides canExport.
            it.canExport.setValue(!it.hidePrice)
            // 画面ステートの読み込み
            it.orderedFilter.setValue(
                AppPreferences.getPreferences(this).getBoolean("SP_KEY_PURCHASE_FILTER_STATUS_PARAMS", true)
            )
            val isExportOn = AppPreferences.getPreferences(this).getBoolean(
                "SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING",
                true
            )
            it.canExport.setValue(isExportOn)
        }

        //関連付け
        binding.also { listBinding ->
            listBinding.lifecycleOwner = this
            listBinding.viewModel = viewModel
        }

        // 詳細画面に遷移
        detailLauncher = registerForActivityResult(ActivityResultContractsStart(6)) {
            if (it.resultCode == Activity.RESULT_OK) hasPendingRefresh = true
            // The details' answer (ReceivingListResultCallback kind 1): EXTRA_FORCE_REFRESH reloads the list.
            app.purchase.ReceivingListResultCallback(this, 1).onActivityResult(it)
        }

        // 絞り込み画面を起動
        filterLauncher = registerForActivityResult(ActivityResultContractsStart(6)) {
            // Filter parameters are reloaded only when the filter screen returns RESULT_OK;
            // cancelling keeps the current list.
            if (it.resultCode == Activity.RESULT_OK) viewModel.loadFilterParams(this)
            // The filter screen's answer (ReceivingListResultCallback's filter kind): its EXTRA_CHANGED_PARAMS reload the list.
            app.purchase.ReceivingListResultCallback(this, 2).onActivityResult(it)
        }

        // RecyclerView
        // 1行ずつ
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Adapter
        adapter = RecordListAdapter(viewModel, this)
        binding.recyclerView.adapter = adapter

        // 更新
        binding.refreshLayout.setOnRefreshListener {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(app.purchase.ReceivingListTask(this, 0))
            executor.shutdown()
        }

        binding.includedHeader.setListener {
            // 絞り込み
            viewModel.loadFilterParams(this)
            // The header's "ordered only" check (DispatchingClickListener kind 15): flips the status filter, saves it, reloads.
            app.cysavel.split.DispatchingClickListener(this, 15).onClick(it)
        }

        // 価格非表示の場合はメニューを隠す
        binding.topAppBar.menu.findItem(R.id.menu_switch_total_amount_visible)?.isVisible = !viewModel.hidePrice

        AppPreferences.setOnMenuItemClickListener(binding.topAppBar) { menuItem ->
            if (menuItem.itemId == R.id.menu_switch_total_amount_visible) menuItem.isChecked = !menuItem.isChecked
            // The settings item (R.id.action_setting) opens the receiving settings (ReceivingListObserver's menu kind).
            app.purchase.ReceivingListObserver(this, 4).invoke(menuItem)
        }

        // 選択時の表示を更新する
        Observers.observe(viewModel.selectedItems, this) {
            adapter.notifyDataSetChanged()
        }

        // Rows are editable only when no purchase date range is set, meaning both the from and to
        // dates are null.
        Observers.observe(viewModel.filterParams, this) { filter ->
            // フィルター設定に応じて、編集可否を決める
            adapter.editable = filter.purchasedDateTo == null && filter.purchasedDateFrom == null
        }

        // 表示するデータの変更を通知する
        Observers.observe(viewModel.purchases, this) {
            // A null list is shown as empty rather than keeping the old rows.
            adapter.items = it ?: ArrayList<Any>()
        }
        // The decompiled list observers: 0 the list with its total amount line (the settings' choice), 2 the filter
        // button's look while a filter is set, 3 the filter button's tap (refreshRequested) opens the filter screen.
        Observers.observe(viewModel.purchases, this) { app.purchase.ReceivingListObserver(this, 0).invoke(it) }
        Observers.observe(viewModel.filterParams, this) { app.purchase.ReceivingListObserver(this, 2).invoke(it) }
        Observers.observe(viewModel.refreshRequested, this) { app.purchase.ReceivingListObserver(this, 3).invoke(it) }

        // 更新中通知を表示する
        viewModel.refreshing.observe(this) {
            // Spinner updates are skipped while a refresh is pending.
            if (!hasPendingRefresh) binding.refreshLayout.isRefreshing = it
        }

        val executor = Executors.newSingleThreadExecutor()
        executor.execute(app.purchase.ReceivingListTask(this, 2))
        executor.shutdown()

        // 絞り込みを読み込み
        viewModel.loadFilterParams(this)
    }

    /** Opens a purchase's details (a list row's click, actions.ClickAction kind 29); a saved change refreshes the list on return. */
    fun openPurchase(purchase: com.norvirix.twics.inventorymanager.model.Purchase) {
        val intent = Intent(this, com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity::class.java)
        intent.putExtra("EXTRA_PURCHASE", purchase)
        detailLauncher.launch(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Zero for both animations suppresses the transition when the activity is brought back
        // with a new intent.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Marks the receiving tab in the home navigation every time the screen comes back to the
        // foreground.
        HomeNavigationClickListener(this).selectTab(R.id.receiving_list)
    }

    override fun onStart() {
        super.onStart()
        ActivityUtils.onActivityStart(this)
    }

    // endregion

    // region Companion

    companion object {

        /** 既定位置0 */
        const val DEFAULT_POSITION = 0

    }

    // endregion
}
