/*
 * Lists stocks to pick as targets of a bulk operation, building on SearchActivity's search, sort
 * and refresh handling. The layout, the StockListAdapter and the toolbar all share one
 * StockSelectionViewModel. The view model's events drive the screen: stockSelection feeds
 * setStockSelectionAndAction, and isDone, errorMessage10 and completeEvent are handed to
 * BulkOperationListHandler kinds 3, 1 and 2. Two launchers take results from child screens. One
 * dispatches the result to the view model and closes this screen with it. The other replaces the
 * selection with the stocks kept on the target list and leaves the screen open.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.list

import livedata.observeNotNull
import app.concurrent.BindingAdapters.hideKeyboard as hideSoftwareKeyboard
import app.databinding.InventoryListMenuBindingImpl
import app.databinding.ShowBaseBinding
import app.extensions.setOnMenuItemClick
import app.inventory.ui.SearchActivity
import app.stock.selection.StockListAdapter
import app.stock.selection.StockSelectionViewModel
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R

class BulkOperationListActivity : SearchActivity() {

    /**
     * This is lateinit and assigned in inflateBinding; reading it earlier throws.
     */
    lateinit var binding: ShowBaseBinding

    /**
     * Whatever result code comes back, the result goes to bulkOperationDispatcher first, and then
     * its code and data are forwarded as this screen's result.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result -> (viewModel as? StockSelectionViewModel)?.bulkOperationDispatcher(result)
        setResult(result.resultCode, result.data)
        finish()
    }

    /**
     * The target list's result: the stocks still picked there (EXTRA_SELECTED_STOCKS) become this
     * list's selection, and the rows are redrawn with it; the list stays open for the operation.
     */
    @JvmField
    val targetListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        val kept = result.data?.getSerializableExtra("EXTRA_SELECTED_STOCKS") as? List<com.norvirix.twics.inventorymanager.model.Stock>
        // A cancelled result, or a missing or non-list extra, leaves the selection untouched; an
        // empty list is still applied.
        if (result.resultCode == RESULT_OK && kept != null) {
            (viewModel as StockSelectionViewModel).setStockSelectionAndAction(kept)
            // The whole list is redrawn, since any row's picked state may have changed.
            adapter.notifyDataSetChanged()
        }
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // The view model comes from the activity's own store, which is the instance every cast
        // below relies on.
        viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(StockSelectionViewModel::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bulk_operation_list_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = this
        (binding as InventoryListMenuBindingImpl).vm = (viewModel as StockSelectionViewModel)
        (binding as InventoryListMenuBindingImpl).dataModel = pendingRefresh
        // The navigation icon finishes without setting a result, so the caller receives Activity's
        // default RESULT_CANCELED.
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
        // Every menu item id is passed, together with this activity, to the view model to handle.
        binding.topAppBar.setOnMenuItemClick { menuItem ->
            (viewModel as StockSelectionViewModel).setOptionsMenuAction(menuItem.itemId, this)
        }
        // The adapter shares the view model and the activity's query.
        adapter = StockListAdapter((viewModel as StockSelectionViewModel), this, query)
        setupRecyclerView(binding.contentHolder.recyclerView, adapter, binding.contentHolder.refreshLayout)
        this.buildSortFields()
        // The query is restored before it is copied into the view model's searchQuery, so the view
        // model starts from the restored text.
        restoreQuery()
        (viewModel as StockSelectionViewModel).searchQuery.value = query.value
        super.observeViewModel()

        with((viewModel as StockSelectionViewModel)) {
            // The event's value is ignored; every emission hides the soft keyboard.
            hideKeyboard.observe(this@BulkOperationListActivity) { hideSoftwareKeyboard(this@BulkOperationListActivity) }
            stockSelection.observeNotNull(this@BulkOperationListActivity) {
                (viewModel as StockSelectionViewModel).setStockSelectionAndAction(it)
            }
            // Each busy-state value is passed to sendResult along with the view whose id is main.
            isBusy.observe(this@BulkOperationListActivity) { sendResult(this@BulkOperationListActivity.findViewById(R.id.main), it) }
            // The footer's register button (isDone true) opens the confirm screen for the picked stocks.
            isDone.observe(this@BulkOperationListActivity) {
                // Unlike completeEvent, every isDone value, including null, is handed to the
                // handler.
                app.stock.selection.BulkOperationListHandler(this@BulkOperationListActivity, 3).invoke(it)
            }
            // A picked or dropped row (its index posted by SelectionClickListener) is drawn again with its colour.
            errorMessage10.observeNotNull(this@BulkOperationListActivity) {
                app.stock.selection.BulkOperationListHandler(this@BulkOperationListActivity, 1).invoke(it)
            }
            // The footer's target-list button: the picked stocks on their own screen.
            completeEvent.observe(this@BulkOperationListActivity) {
                // Null values are skipped; only a non-null event reaches handler kind 2.
                if (it != null) app.stock.selection.BulkOperationListHandler(this@BulkOperationListActivity, 2).invoke(it)
            }
        }
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }

}
