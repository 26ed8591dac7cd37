/*
 * Shows the inventory stock list inside the base screen's content container and ties it to
 * InventoryListViewModel. onCreate reads binding and viewModel right after super.onCreate, so the
 * inflateBinding and onBindingReady hooks must have set both by then. It then wires the handlers,
 * adapter and recycler view, restores the stored category search text, runs the first search and
 * observes the filter, dialog and error streams. onStart may post a coach mark one second later on
 * a shared main-thread Handler that onStop clears.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.list

import app.stock.selection.StockListAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.inventory.bravifen.MultiActivityBase
import app.inventory.ui.InventoryActionListener as ActivityResultHandler
import coachmark.CoachMark
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import app.databinding.InventoryListBinding3
import app.dialog.QuantityDifferenceDialog
import app.summary.EditorActionHandler
import extensions.getInventoryAttributesOnStockList
import app.extensions.setOnMenuItemClick
import guide.GuideHelper
import app.inventory.list.InventoryListItemHandler
import app.inventory.list.StockQuantityDialogListener
import app.home.HomeNavigationClickListener
import planchange.PlanChangeObserver
import keyboard.KeyboardUtils as ScreenUtils
import app.utils.SyncScheduler
import app.sync2.SyncMode
import inventorymanager.ui.util.ActivityUtils
class InventoryListActivity : MultiActivityBase(2) {

    lateinit var binding: InventoryListBinding3

    lateinit var coachMark: CoachMark

    /**
     * Shared by onStart and onStop, so every pending coach-mark post can be cancelled together.
     */
    private val coachMarkHandler = Handler(Looper.getMainLooper())

    /**
     * Created in a field initializer because activity result launchers must be registered before
     * the activity reaches the started state.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 26))

    /** The list's search, as the category-filter observer passes it on (InventoryListItemHandler 0). */
    @JvmField
    val observer: app.inventory.search.SearchQuery = query

    /** Opens a stock's detail screen; the list is searched again on return. */
    @JvmField
    val showLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 26))

    /** Opens the list settings; the list is searched again on return. */
    @JvmField
    val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 26))

    /** The coach-mark tour shown on this screen (GuideTask's list step). */
    @JvmField
    var guideSequence: sequence.GuideSequence? = null

    /** The list is searched again (a row's quantity was changed from the list). */
    fun reloadList() = refreshSearchResults()

    /** The toolbar's search: the search conditions screen opens (SearchResultObserver 3). */
    fun openSearch() {
        (viewModel as InventoryListViewModel).showSearchConditions.value = true
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // attachToRoot is true, so the inflated layout goes straight into the base binding's
        // content container.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.inventory_list_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[InventoryListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as InventoryListViewModel
        binding.handler = listEventHandler
        binding.toolbar.setOnMenuItemClick(InventoryListItemHandler(this, 3))
        binding.includeSearch.keywordInput.setOnEditorActionListener(EditorActionHandler(this, 4))
        listAdapter = StockListAdapter(viewModel as InventoryListViewModel, this, searchQuery)
        setupRecyclerView(
            binding.includeList.recyclerView,
            createLayoutManager(),
            binding.includeList.refreshLayout
        )
        buildSortFields()
        observeViewModel()
        (viewModel as InventoryListViewModel).searchCondition.value = searchQuery.condition
        // The stored text decides the label. A stored value such as "Drinks" becomes the label,
        // and the category text, button background and icon filter switch to their filled colours.
        // A missing or empty value, whose default is "", leaves the hint string as the label.
        val lastSearchQuery = getInventoryAttributesOnStockList(this).getString("SP_KEY_LAST_INVENTORY_CATEGORY_SEARCH_QUERY", "")
        if (lastSearchQuery.isNullOrEmpty().not()) {
            (viewModel as InventoryListViewModel).categoryLabel.value = lastSearchQuery
            binding.includeSearch.categoryText.setTextColor(ContextCompat.getColor(this, R.color.color_medium_gray))
            binding.includeSearch.categoryButton.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_normal))
            binding.includeSearch.categoryButton.setColorFilter(
                ContextCompat.getColor(this, R.color.color_dark))
        } else {
            (viewModel as InventoryListViewModel).categoryLabel.value = getString(R.string.inventory_total_search_hint)
        }
        // Runs only after searchCondition and the category label are set, so the first search
        // starts with both in place.
        super.performInitialSearch()
        (viewModel as InventoryListViewModel).categoryFilter.observe(
            this,
            PlanChangeObserver(13, InventoryListItemHandler(this, 0))
        )
        observeNotNull(
            (viewModel as InventoryListViewModel).dialogEvent,
            this,
            InventoryListItemHandler(this, 1)
        )
        observeNotNull((viewModel as InventoryListViewModel).errorEvent, this, InventoryListItemHandler(this, 2))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing 0 for both animations turns off the transition when this activity is reused for
        // a new intent.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground starts an incremental sync, marks the inventory tab as
        // selected and drops any leftover focus.
        SyncScheduler.runSyncMode(this, SyncMode.INCREMENTAL)
        HomeNavigationClickListener(this).selectTab(R.id.inventory_list)
        currentFocus?.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        GuideHelper.setUp(this)
        // The stored step defaults to 0 when nothing is saved. With the guide enabled, a step
        // below 6 (for example 3) schedules the coach mark, while 6 or more skips it.
        val completedStep =
            getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", 0).getInt("SP_KEY_COACH_MARK_COMPLETED_STEP", 0)

        if (GuideHelper.isGuideEnabled(this)) {
            val views = arrayListOf<Any>()
            ScreenUtils.prepare(this)
            if (completedStep < 6) {
                // Clearing earlier posts first keeps a second onStart within the delay from
                // queuing a second coach mark.
                coachMarkHandler.removeCallbacksAndMessages(null)
                coachMarkHandler.postDelayed({
                    coachMark = CoachMark(this, views)
                    coachMark.show()
                }, 1000)
            }
        }
    }

    override fun onStop() {
        // Dropping pending posts before stopping means a coach mark still waiting is not created
        // after the screen stops.
        coachMarkHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    fun showQuantityDialog(stock: Stock) {
        // A logged-out user gets the message dialog instead, and no quantity dialog is created.
        if (ActivityUtils.isNotLoggedIn(this)) {
            ActivityUtils.showMessageDialog(this)
            return
        }
        val bundle = Bundle()
        val quantity = stock.formatQuantityForInput()
        // A null quantity or unit is stored as an empty string, so the dialog always receives both
        // keys.
        bundle.putString("INVENTORY_QUANTITY_KEY", quantity ?: "")
        bundle.putString("INVENTORY_UNIT_KEY", stock.unit ?: "")
        val positiveText = getString(android.R.string.ok)
        val listener = StockQuantityDialogListener(this, stock)
        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText)
        bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", getString(android.R.string.cancel))
        val dialog = QuantityDifferenceDialog()
        dialog.arguments = bundle
        dialog.cancelListener = null
        dialog.listener = listener
        dialog.show(supportFragmentManager, null)
    }

    override fun finish() {
        // finishAffinity also closes the activities directly below this one in the task that share
        // its affinity, so every finish call here does the same.
        finishAffinity()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 0
        const val REQUEST_CODE_NONE = 0
        const val DEFAULT_FLAGS = 0
    }
}
