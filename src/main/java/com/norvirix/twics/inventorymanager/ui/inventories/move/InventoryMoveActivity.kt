/*
 * Lets the user pick a destination stock for moving quantity away from the stock passed under
 * "EXTRA_STOCK". That extra must hold a Stock, or the cast in onCreate throws. onCreate shows the
 * source stock at the top with its quantity hidden, fills a RecyclerView through StockListAdapter
 * and seeds the keyword field with the source title. It then starts the search on the move view
 * model, which narrows results to the source's common id. Loading, message, keyword and dialog
 * updates go to numbered InventoryMoveCallback variants, and openTransfer records the chosen
 * target and launches the transfer screen with both stocks.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.move

import app.stock.selection.StockListAdapter
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cysavel.split.DispatchingClickListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import app.billing.StockDetailViewModel
import app.view.setOnSingleClickListener
import app.callbacks.FieldTextWatcher
import inventory.move.InventoryMoveCallback
import moveui.InventoryMoveResultCallback
import planchange.PlanChangeObserver
import app.di.GeneratedActivityBase
import app.inventory.search.SearchQuery
import viewbinding.ActivityInventoryMoveBinding
import java.io.Serializable

class InventoryMoveActivity : GeneratedActivityBase(29) {

    @JvmField
    var cursor: Cursor? = null
    lateinit var binding: ActivityInventoryMoveBinding
    @JvmField
    var adapter: StockListAdapter? = null
    @JvmField
    val query = SearchQuery()
    /**
     * Result launchers must be registered before the activity starts, so they are created as field
     * initializers. The transfer screen's result goes to InventoryMoveResultCallback variant 0.
     */
    val transferLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InventoryMoveResultCallback(this, 0))
    @JvmField
    val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InventoryMoveResultCallback(this, 1))

    override fun inflateBinding() {
        super.inflateBinding()
        val inflater = layoutInflater
        val root: ViewGroup = baseBinding.contentContainer as FrameLayout
        // The view is inflated without attaching and then added by hand, so the view binding is
        // bound to the view that now sits in the content container.
        val view = inflater.inflate(R.layout.inventory_move, root, false)
        root.addView(view)
        binding = ActivityInventoryMoveBinding.bind(view)
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[InventoryMoveViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel as InventoryMoveViewModel).sourceStock.value = intent.getSerializableExtra("EXTRA_STOCK") as Stock
        observeNotNull((viewModel as InventoryMoveViewModel).loadingEvent, this, InventoryMoveCallback(this, 0))
        observeNotNull(
            (viewModel as InventoryMoveViewModel).messageEvent,
            this,
            InventoryMoveCallback(this, 1)
        )
        (viewModel as InventoryMoveViewModel).keyword.observe(
            this,
            PlanChangeObserver(
                14,
                InventoryMoveCallback(this, 2)
            )
        )
        observeNotNull(
            (viewModel as InventoryMoveViewModel).dialogEvent,
            this,
            InventoryMoveCallback(this, 3)
        )

        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 24))
        val stockViewModel = StockDetailViewModel()
        // The header's StockDetailViewModel is loaded from the source stock with its quantity
        // display turned off, so the row shows the stock without its amount.
        stockViewModel.loadStock(this, (viewModel as InventoryMoveViewModel).sourceStock.value!!, null)
        stockViewModel.showQuantity.setValue(java.lang.Boolean.FALSE)
        binding.itemLayout.viewModel = stockViewModel
        binding.itemLayout.stock = stockViewModel.stock
        binding.itemLayout.setColor(
            ResourcesCompat.getColor(resources, android.R.color.transparent, null))
        InventoryCategoriesView.showCategories(
            binding.itemLayout.inventoryInfo.categoryLayout,
            stockViewModel.stock?.category
        )

        // The cast to InventoryListViewModel holds because InventoryMoveViewModel extends it,
        // which lets this screen reuse the list screen's adapter.
        adapter = StockListAdapter(viewModel as InventoryListViewModel, this, query)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager; side_nav_bar is used as the divider drawable.
        val divider = DividerItemDecoration(this, 1)
        divider.setDrawable(AppCompatResources.getDrawable(this, R.drawable.side_nav_bar)!!)
        binding.recyclerView.addItemDecoration(divider)
        binding.totalLayout.root.setOnSingleClickListener { InventoryMoveCallback(this, 4).invoke(it) }
        // The title is set before the text watcher is added, so seeding the field does not fire
        // FieldTextWatcher.
        binding.keyword.setText(stockViewModel.stock?.title)
        binding.keyword.addTextChangedListener(FieldTextWatcher(this, 8))
        (viewModel as InventoryMoveViewModel).search(applicationContext, query)
    }

    /**
     * 数量移動画面へ遷移する
     * @param stock 移動先の在庫
     */
    fun openTransfer(stock: Stock?) {
        (viewModel as InventoryMoveViewModel).targetStock.value = stock
        // The target is stored in the view model first and then read back from it. A null stock
        // fails the !! on the next lines, so callers must pass a non-null stock.
        val intent = Intent(this, InventoryQuantityTransferActivity::class.java)
        intent.putExtra("EXTRA_FROM_STOCK", (viewModel as InventoryMoveViewModel).sourceStock.value!! as Serializable)
        intent.putExtra("EXTRA_TO_STOCK", (viewModel as InventoryMoveViewModel).targetStock.value!! as Serializable)
        transferLauncher.launch(intent)
    }

    companion object {
        const val NO_FLAG = 0
        const val REQUEST_CODE_UNUSED: Int = 0
    }
}
