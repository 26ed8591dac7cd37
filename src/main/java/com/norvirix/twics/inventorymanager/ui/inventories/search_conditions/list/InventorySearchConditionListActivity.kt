/*
 * Shows the conditions of an inventory search query as a list and returns that query to the caller
 * when the screen is left. The query comes in through the intent and is restored from the saved
 * instance state after recreation. The view model's condition list is filled from the query, or
 * from its saved-state handle when it has one. Four LiveData values are observed through numbered
 * callbacks. The back key and the toolbar's navigation button both end the screen through
 * sendResultAndFinish, which always reports RESULT_OK with the current query.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListToolbarBindingBase
import contracts.ActivityResultContractsStart
import livedata.observeNotNull
import app.listeners.ResultCallbackAdapter
import app.ui.BaseStocktakeActivity
import app.ui.listeners.MixedItemAdapter
import inventory.search.SearchConditionListCallback
import inventory.search.SearchConditionListViewModel
import app.util.trackEvent
import com.norvirix.twics.inventorymanager.R
import app.inventory.search.SearchQuery
class InventorySearchConditionListActivity : BaseStocktakeActivity() {

    companion object {
        const val DEFAULT_REQUEST = 0
        const val DEFAULT_CODE = 0
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContractsStart(6), ResultCallbackAdapter(this, 6))

    lateinit var binding: ListToolbarBindingBase
    lateinit var adapter: MixedItemAdapter
    lateinit var currentInventorySearchQuery: SearchQuery
    /**
     * Taken from EXTRA_IS_STOCKTAKE_SEARCH, and false when the caller leaves it out.
     */
    @JvmField
    var isStocktakeSearch = false

    override fun onBindingReady() {

        // SavedStateViewModelFactory gives the view model a SavedStateHandle, which is read below
        // through savedStateHandle and hasSavedState.
        viewModel = ViewModelProvider(this, SavedStateViewModelFactory(application, this, null))[SearchConditionListViewModel::class.java]

        // With attachToRoot true, the inflated layout is added to the base binding's content
        // container instead of replacing it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_search_condition_list_activity, getBaseBinding().contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is read straight after super.onCreate, so it must be inflated by then; an unset
        // lateinit read throws.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as SearchConditionListViewModel

        val intent = intent
        // The caller must supply EXTRA_SEARCH_QUERY; if the extra is missing, the null fails the
        // non-null cast and throws.
        currentInventorySearchQuery = intent.getSerializableExtra("EXTRA_SEARCH_QUERY") as SearchQuery
        isStocktakeSearch = intent.getBooleanExtra("EXTRA_IS_STOCKTAKE_SEARCH", false)

        binding.topAppBar.setNavigationOnClickListener { sendResultAndFinish() }
        binding.topAppBar.trackEvent(SearchConditionListCallback(this, 4))

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_horizontal_divider)!!)
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter = MixedItemAdapter(viewModel as SearchConditionListViewModel, this)
        binding.recyclerView.adapter = adapter

        (viewModel as SearchConditionListViewModel).canSearch.observeNotNull(this, SearchConditionListCallback(this, 0))
        (viewModel as SearchConditionListViewModel).searchConditionList.observeNotNull(this, SearchConditionListCallback(this, 1))
        (viewModel as SearchConditionListViewModel).canEdit.observeNotNull(this, SearchConditionListCallback(this, 2))
        (viewModel as SearchConditionListViewModel).loadingState.observeNotNull(this, SearchConditionListCallback(this, 3))

        // After recreation, the query saved in onSaveInstanceState overrides the intent's one, so
        // changes made on this screen are kept.
        if (savedInstanceState != null) {
            currentInventorySearchQuery = savedInstanceState.getSerializable("CURRENT_INVENTORY_SEARCH_QUERY") as SearchQuery
        }

        (viewModel as SearchConditionListViewModel).searchConditionList.value = currentInventorySearchQuery.listedConditions()

        // A list kept in the saved state replaces the one built from the query
        if ((viewModel as SearchConditionListViewModel).hasSavedState == true) {
            (viewModel as SearchConditionListViewModel).searchConditionList.value = (viewModel as SearchConditionListViewModel).savedStateHandle.get("SEARCH_CONDITION_LIST")
        }
    }

    override fun onBackPressed() = sendResultAndFinish()

    /** The navigation button's click (app/stocktake4/ClickHandler kind 1): [sendResultAndFinish]. */
    fun handleButtonClick() = sendResultAndFinish()

    /**
     * Called from both onBackPressed and the navigation button, so every exit returns RESULT_OK
     * with EXTRA_SEARCH set to true.
     */
    fun sendResultAndFinish() {
        val data = Intent()
        data.putExtra("EXTRA_SEARCH_QUERY", currentInventorySearchQuery)
        data.putExtra("EXTRA_SEARCH", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key is read back in onCreate; this is the only place the query is persisted across
        // recreation.
        outState.putSerializable("CURRENT_INVENTORY_SEARCH_QUERY", currentInventorySearchQuery)
    }
}
