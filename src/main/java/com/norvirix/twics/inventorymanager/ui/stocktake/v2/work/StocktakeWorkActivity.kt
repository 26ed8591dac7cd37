/*
 * Runs the work screen for one stocktake, opened on the Stocktake put in the intent by
 * createIntent. onCreate hands the list adapter and selected stocktake to StocktakeWorkViewModel,
 * sets the toolbar and a two-tab pager (list and status), and connects the action view used to
 * enter a count. The view model's LiveData drive the rest: toasts, navigation, scan results,
 * variant mode and confirmation go to handler objects, and a picked item opens the action view.
 * onCreate reads binding and the view model right after super.onCreate, so both must already be
 * set by then.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work

import app.binding.AccountFeature
import app.binding.AppConfig
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.model.Place
import com.norvirix.twics.inventorymanager.model.Stocktake
import com.norvirix.twics.inventorymanager.model.UserFunctionalAuthority
import app.databinding.StocktakeBinding2
import app.databinding.TabItemBinding as IncludedLayouts
import listeners.EventListeners
import listeners.addListener
import livedata.observeNotNull
import app.inventory.variantselect.FromVariantPagerAdapter
import app.inventory.variantselect.TabPositionHandler
import app.inventory.bravifen.MultiActivityBase
import preferences.AppPreferences
import app.stocktake.work.StocktakeStatusObserver
import app.stocktake.work.StocktakeSubmitHandler
import app.stocktake.work.StocktakeWorkHandler
import tabs.TabConfigurator
import app.stocktake3.StocktakeWorkListAdapter
import com.norvirix.twics.inventorymanager.R

class StocktakeWorkActivity : MultiActivityBase(3) {

    /**
     * Read under the class's name as key, the same key createIntent writes; null when the extras
     * lack it.
     */
    val stocktakeArg: Stocktake? by lazy {
        intent.extras?.getParcelable<android.os.Parcelable>(Stocktake::class.java.name) as Stocktake?
    }
    lateinit var binding: StocktakeBinding2

    override fun onBindingReady() {
        val factory = defaultViewModelProviderFactory
        val store = viewModelStore
        viewModel = ViewModelProvider(store, factory, defaultViewModelCreationExtras).get(StocktakeWorkViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = requireViewModel() as StocktakeWorkViewModel

        // Created before the stocktake block below, which reads it back through getAdapter() and
        // casts it to StocktakeWorkListAdapter.
        adapter = StocktakeWorkListAdapter(viewModel, this)

        buildSortFields()

        observeViewModel()

        viewModel.hasQueryChanged.value = query.isChanged
        // Defaults to false when the preference was never saved.
        viewModel.filterBeforeStocktaking.value = AppPreferences.prefs(this).getBoolean(
            "SP_KEY_STOCKTAKE_FILTER_BEFORE_STOCKTAKING_PARAMS",
            false
        )

        // executeQuery reads selectedStocktake with !!, so searches need this block to have run on
        // a stocktake first.
        stocktakeArg?.let { stocktake ->
            val listAdapter = getAdapter()
            viewModel.selectedStocktake.value = stocktake
            viewModel.stocktakeController = listAdapter as StocktakeWorkListAdapter
            if (viewModel.checkReady()) {
                viewModel.eventBus.addListener(EventListeners(viewModel, 6))

                // 場所名一覧を取得
                if (viewModel.placeNames.isEmpty()) {
                    val context = InventoryManagerApplication.appContext
                    viewModel.placeNames = (Place.getAllValues(context) ?: emptyArray())
                        .mapNotNull { Place.getByName(context, it) }
                        .map { it.value }
                }
            }
        }

        // binding
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            goBackMenuScreen(keepScrollPosition = true)
        }
        // Empty when there is no stocktake; onPrepareOptionsMenu sets the title again each time
        // the menu is prepared.
        binding.toolbar.title = stocktakeArg?.title ?: ""
        AppPreferences.setMenuListener(binding.toolbar, StocktakeWorkHandler(this, 4))

        // ViewPager2設定
        binding.pager.adapter = FromVariantPagerAdapter(supportFragmentManager, lifecycle, 1)
        // Each tab is inflated separately, as a view can have only one parent; both views go to
        // TabPositionHandler and TabConfigurator.
        val listTab = IncludedLayouts.inflate(layoutInflater)
        (listTab.title as TextView).text = getString(R.string.stocktake_work_text_2)
        (listTab.imageView as ImageView).setImageResource(R.drawable.ic_stocktake_work_image_resource_2)
        val statusTab = IncludedLayouts.inflate(layoutInflater)
        (statusTab.title as TextView).text = getString(R.string.stocktake_work_text_4)
        (statusTab.imageView as ImageView).setImageResource(R.drawable.ic_stocktake_work_image_resource)
        binding.pager.registerOnPageChangeCallback(TabPositionHandler(this, listTab, statusTab, 1))
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping off, the page changes only through the tabs.
        binding.pager.isUserInputEnabled = false // スワイプを禁止
        TabLayoutMediator(binding.tabLayout, binding.pager, TabConfigurator(2, listTab, statusTab)).attach()
        // The starting tab comes from preferences and is 0, the list tab, when nothing was saved.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(AppPreferences.prefs(this).getInt("SP_KEY_INIT_STOCKTAKE_WORK_TAB_POSITION", 0)))

        // 棚卸アクションビューのリスナー
        binding.actionView.setOnCloseButtonClickListener {
            resetViews(this)
        }
        // The count sent is the entered after-quantity, else the item's before-quantity, else
        // zero: with nothing entered and a before-quantity of 5, it submits 5 with the entered
        // notes.
        binding.actionView.setOnStocktakeButtonClickListener { item, _ -> StocktakeSubmitHandler(this).invoke(binding.actionView.enteredAfterQuantity ?: item.beforeQuantity ?: java.math.BigDecimal.ZERO, binding.actionView.enteredNotes) }
        // Returning true consumes every touch, so taps on the action view never reach the list
        // beneath it.
        binding.actionView.setOnTouchListener { _, _ -> true }
        binding.actionView.setOnVariantStocktakeButtonClickListener(StocktakeWorkHandler(this, 5))

        // Base initialisation runs after the binding and listeners above are in place.
        // The saved query is restored; the one search on opening runs on resume (SearchActivity.onResume).
        restoreSearchQuery()

        // bind
        viewModel.toastMessage.observeNotNull(this, StocktakeWorkHandler(this, 0))
        viewModel.navigationEvent.observeNotNull(this, StocktakeWorkHandler(this, 1))
        viewModel.scanResult.observeNotNull(this, StocktakeStatusObserver(this))
        viewModel.isVariantMode.observeNotNull(this, StocktakeWorkHandler(this, 2))
        viewModel.isConfirming.observeNotNull(this, StocktakeWorkHandler(this, 3))
        // The item picked in the list (SelectItemCoroutine: the tapped row's stocktake item, read from the
        // server) opens the action view on it: its count, status and notes, and the stocktake button.
        viewModel.messageEvent.observe(this) { item ->
            if (item != null) {
                // The search result is passed only when it is a Stock; anything else becomes null
                // through as?.
                binding.actionView.bind(supportFragmentManager, viewModel.searchResult.value as? com.norvirix.twics.inventorymanager.model.Stock, item, viewModel.dialogEvent.value)
                binding.actionView.visibility = View.VISIBLE
            }
        }
    }

    override fun inflateBinding() {
        super.inflateBinding()

        // binding
        binding = StocktakeBinding2.inflate(layoutInflater, baseBinding.contentContainer as FrameLayout, true)
    }

    /**
     * Back from another screen (the stocktake settings: displayed fields, start date): the rows are
     * bound again, so they show the choices made there.
     */
    override fun onRestart() {
        super.onRestart()
        // Rebinds every row; does nothing when getAdapter() returns null.
        getAdapter()?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131623965, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // toolbar
        binding.toolbar.title = stocktakeArg?.title ?: ""

        // 一括棚卸表示/非表示
        menu?.findItem(2131296342)?.isVisible = stocktakeArg?.updateType == Stocktake.UpdateType.BULK.value

        // タブポジションに応じて棚卸メニュー表示切り替え
        when (binding.tabLayout.selectedTabPosition) {
            // Position 0 is the list tab and 1 the status tab; any other position, such as none
            // selected, leaves these items as they were.
            0 -> {
                menu?.findItem(2131296341)?.isVisible = false
                menu?.findItem(2131296339)?.isVisible = true
                menu?.findItem(2131296344)?.isVisible = false
            }

            1 -> {
                menu?.findItem(2131296341)?.isVisible = true
                menu?.findItem(2131296339)?.isVisible = false
                menu?.findItem(2131296344)?.isVisible = false
            }
        }

        // 権限確認
        AppConfig.ensureLoaded((requireViewModel() as StocktakeWorkViewModel).authorityProvider.context)
        // The stocktake authority decides one item here and, for bulk stocktakes, the bulk item
        // too; as that item is hidden for every other update type, it shows only for a bulk
        // stocktake when the user has the authority.
        val result = UserFunctionalAuthority.hasAuthority(AppConfig.current.functionalAuthorities, AccountFeature.Stocktake.authority)
        menu?.findItem(2131296343)?.isVisible = result
        if (stocktakeArg?.updateType == Stocktake.UpdateType.BULK.value) {
            // 一括棚卸の場合は権限に応じて表示
            menu?.findItem(2131296342)?.isVisible = result
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Shows the loading state before a stocktake action starts (StocktakeActionRunner); the
     * launched coroutine ends it. Posted, as the runner runs off the main thread.
     */
    fun showProgress() {
        (requireViewModel() as StocktakeWorkViewModel).showLoading.postValue(true)
    }

    fun goBackMenuScreen(keepScrollPosition: Boolean) {
        finish()
    }

    companion object {
        /** Companion constant the compiled callers read before using this screen (unused value). */
        const val DEFAULT_TAB = 0

        /** The companion read as a static int by compiled callers (StocktakeStatusObserver, TouchConsumeListener); unused value. */
        const val INSTANCE = 0

        /** The intent that opens this screen on [stocktake] (read back as [stocktakeArg]). */
        @JvmStatic
        fun createIntent(context: android.content.Context, stocktake: Stocktake): android.content.Intent =
            android.content.Intent(context, StocktakeWorkActivity::class.java)
                .putExtra(Stocktake::class.java.name, stocktake as android.os.Parcelable)

        /**
         * Closing the action view clears the search result, picked item and variant before hiding
         * it, so the next pick starts empty.
         */
        @JvmStatic
        fun resetViews(activity: StocktakeWorkActivity) {
            val viewModel = activity.requireViewModel() as StocktakeWorkViewModel
            viewModel.searchResult.value = null
            viewModel.messageEvent.value = null
            viewModel.dialogEvent.value = null
            activity.binding.actionView.visibility = View.GONE
        }
    }
}
