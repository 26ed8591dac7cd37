/*
 * Lists a stocktake item's variants and routes adding, editing, counting and cancelling through
 * StocktakeWorkVariantAddHandler, StocktakeWorkVariantEditHandler and StocktakeVariantEditor. The
 * stock and item come lazily from the intent extras. onCreate wires the toolbar, list, adapter and
 * buttons, then subscribes to the view model's LiveData before asking it to load, so the first
 * values it posts reach the screen. Add and edit screens report back through two result launchers,
 * and the list's bottom padding follows whether the stocktake action view is shown.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InventoryRecyclerAdapter
import app.di.GeneratedActivityBase
import com.norvirix.twics.inventorymanager.R
import app.databinding.StocktakeBinding
import dev.chrisbanes.insetter.applyInsetter
import extension.setOnTouchAnimateListener
import livedata.observeNotNull
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.StocktakeVariantEditor
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.Loader

class StocktakeWorkVariantListActivity : GeneratedActivityBase(33) {
    /**
     * Set in inflateBinding, which runs before onCreate's body reads it.
     */
    lateinit var binding: StocktakeBinding
    /**
     * Assigned in onCreate; both launcher callbacks hand it to their handlers.
     */
    lateinit var adapter: InventoryRecyclerAdapter

    val stock by lazy { Loader.stockFromExtra(this) }
    val stocktakeItem by lazy { Loader.stocktakeItemFromExtra(this) }

    companion object {
        // The list keeps extra bottom padding only while the stocktake action view is hidden.
        @JvmStatic
        fun adjustBottomPadding(activity: StocktakeWorkVariantListActivity) {
            // A visible action view gives 0 padding; a hidden one gives the mlt_well_loop
            // dimension in pixels, cut by toInt, so 24.6 becomes 24.
            val paddingDimension = if (activity.binding.stocktakeActionView.visibility == View.VISIBLE) 0
            else activity.resources.getDimension(R.dimen.mlt_well_loop)
            activity.binding.itemList.setPadding(0, 0, 0, paddingDimension.toInt())
        }

        const val DEFAULT_REQUEST = 0
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Cancelled or other non-OK results are ignored.
     */
    @JvmField val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            StocktakeWorkVariantAddHandler.onResult(this@StocktakeWorkVariantListActivity, adapter, binding, viewModel as StocktakeWorkVariantListViewModel)
        }
    }

    /**
     * Same pattern as addLauncher, but for the edit screen that confirmButton opens.
     */
    @JvmField val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            StocktakeWorkVariantEditHandler.onResult(this@StocktakeWorkVariantListActivity, adapter, binding, viewModel as StocktakeWorkVariantListViewModel)
        }
    }

    override fun inflateBinding() {
        // The base inflation must run first, because the layout is attached to
        // baseBinding.container.
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.stocktake_work_variant_list_activity, baseBinding.container as FrameLayout, true
        )
    }

    /** The view model is made once the activity's saved state is restored (BaseStocktakeActivity's hook after super.onCreate). */
    override fun onBindingReady() {
        super.onBindingReady()
        createViewModel()
    }

    /**
     * Scoped to this activity, so the same instance comes back after a configuration change.
     */
    fun createViewModel() {
        viewModel = ViewModelProvider(this)[StocktakeWorkVariantListViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolBar.setNavigationOnClickListener {
            finish()
        }

        // Only the status bar inset becomes a top margin; the navigation bar inset is left alone.
        binding.toolBar.applyInsetter {
            type(statusBars = true, navigationBars = false) {
                margin()
            }
        }

        binding.itemList.run {
            layoutManager = LinearLayoutManager(
                this@StocktakeWorkVariantListActivity, LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(
                DividerItemDecoration(this@StocktakeWorkVariantListActivity, DividerItemDecoration.VERTICAL)
            )
        }

        // The cast needs viewModel to be set already by onBindingReady during super.onCreate.
        // Otherwise this line fails before the list has an adapter.
        adapter = InventoryRecyclerAdapter(viewModel as StocktakeWorkVariantListViewModel, this)

        binding.itemList.adapter = adapter

        // With no stocktake item the title stays as inflated. The variant name starts empty until
        // the customName observer fills it.
        stocktakeItem?.run {
            binding.detailTitle.text = customName
            binding.variantName.text = ""
        }

        binding.addStock.setOnTouchAnimateListener {
            // Passes addLauncher so the add screen's RESULT_OK returns to
            // StocktakeWorkVariantAddHandler.onResult.
            StocktakeWorkVariantAddHandler.onClick(
                this@StocktakeWorkVariantListActivity,
                launcher = addLauncher
            )
        }

        binding.confirmButton.setOnTouchAnimateListener {
            // editLauncher carries the edit screen's result back to
            // StocktakeWorkVariantEditHandler.onResult.
            StocktakeVariantEditor.Confirmer.editStocktakeItemVariant(
                this@StocktakeWorkVariantListActivity, binding, viewModel as StocktakeWorkVariantListViewModel, launcher = editLauncher
            )
        }

        binding.cancelButton.setOnTouchAnimateListener {
            StocktakeVariantEditor.Canceler.onCancel(this@StocktakeWorkVariantListActivity, binding)
        }

        // Closing the action view takes the same cancel path as the cancel button.
        binding.stocktakeActionView.setOnCloseButtonClickListener {
            StocktakeVariantEditor.Canceler.onCancel(this@StocktakeWorkVariantListActivity, binding)
        }

        // The stocktake button does nothing when the intent carried no stocktake item.
        binding.stocktakeActionView.setOnStocktakeButtonClickListener { _, _ ->
            stocktakeItem?.let { stocktakeItem ->
                StocktakeWorkVariantAddHandler.onStocktakeAddVariant(
                    this@StocktakeWorkVariantListActivity,
                    binding = binding,
                    viewModel = viewModel as StocktakeWorkVariantListViewModel,
                    stocktakeItem = stocktakeItem,
                    launcher = addLauncher,
                )
            }
        }

        // An empty list closes the action view, as its variant is gone; padding is
        // recomputed after the count changes.
        (viewModel as StocktakeWorkVariantListViewModel).isEmpty.observe(this) { isEmpty ->
            if (isEmpty) binding.stocktakeActionView.visibility = View.GONE
            adjustBottomPadding(this)
        }

        (viewModel as StocktakeWorkVariantListViewModel).customName.observeNotNull(this) { customName ->
            binding.variantName.text = customName
        }

        (viewModel as StocktakeWorkVariantListViewModel).isLoading.observeNotNull(this) { isLoading ->
            binding.inProgress.isVisible = isLoading
        }

        (viewModel as StocktakeWorkVariantListViewModel).message.observeNotNull(this) { message ->
            StatusToast.post(message, this)
        }

        // A tapped variant row (its selection) opens the action view on it (StocktakeWorkVariantListBinder 3).
        (viewModel as StocktakeWorkVariantListViewModel).variantList.observe(this) { variant ->
            app.stocktake.variant.StocktakeWorkVariantListBinder(this, 3).invoke(variant)
        }

        // The variant filter shows on the filter row, whose toggles it makes tappable (StocktakeWorkVariantListBinder 4).
        (viewModel as StocktakeWorkVariantListViewModel).variantFilter.observeNotNull(this) { filter ->
            app.stocktake.variant.StocktakeWorkVariantListBinder(this, 4).invoke(filter)
        }

        (viewModel as StocktakeWorkVariantListViewModel).variantItems.observeNotNull(this) { variantList ->
            adapter.setVariants(variantList)
        }

        (viewModel as StocktakeWorkVariantListViewModel).total.observeNotNull(this) { total ->
            binding.total.text = PriceFormatter.format(total)
        }

        // Variants load only when both extras are present. The lazy values are computed once, so
        // the !! reads return the same non-null values just checked. Without either extra the list
        // stays empty.
        if (stock != null && stocktakeItem != null) {
            (viewModel as StocktakeWorkVariantListViewModel).loadVariants(stock!!, stocktakeItem!!)
        }
    }

    /** Shows that a variant's count is being saved (RunnableTask before it sends): the busy state, which the save clears when it ends. */
    fun showProgress() {
        (viewModel as StocktakeWorkVariantListViewModel).busy.value = true
    }
}
