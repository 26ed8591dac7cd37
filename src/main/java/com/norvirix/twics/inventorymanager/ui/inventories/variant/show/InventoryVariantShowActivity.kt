/*
 * Shows one inventory variant of a stock: the Stock and the variant id come from the launching
 * intent, and the header is filled from the Stock at once. The variant itself is loaded in the
 * background. onCreate wires the toolbar, swipe refresh and three LiveData observers to
 * VariantShowHandler instances, then launches the loader block in the view model's scope.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.show

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.di.GeneratedActivityBase
import inventory.CategoriesType as CategoryDisplayMode
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import app.databinding.EditFormBinding
import kotlinx.coroutines.launch
import app.binding.ViewActionClickListener
import livedata.observeNotNull
import inventory.variant.show.StockVariantLoader as LoadVariantBlock
import inventory.variant.show.VariantShowHandler
import app.extensions.setOnMenuItemClick

class InventoryVariantShowActivity : GeneratedActivityBase(12) {
    /**
     * Read on first access; the intent must carry EXTRA_STOCK as a Stock, or the cast throws at
     * that point.
     */
    val stock: Stock by lazy { intent.getSerializableExtra("EXTRA_STOCK") as Stock }

    /**
     * Taken from EXTRA_VARIANT_ID and is 0 when that extra is absent; this is the id handed to the
     * loader.
     */
    val stockId: Long by lazy { intent.getLongExtra("EXTRA_VARIANT_ID", 0L) }

    @JvmField
    var variant: InventoryVariant? = null

    lateinit var binding: EditFormBinding

    override fun inflateBinding() {
        super.inflateBinding()

        // baseBinding is read only after super.inflateBinding() has run; with attachToParent true
        // the layout is added straight into the content container.
        binding = DataBindingUtil.inflate(
          layoutInflater,
          R.layout.inventory_variant_show_activity,
          baseBinding.contentContainer as FrameLayout,
          true
        )
    }

    override fun onBindingReady() {
        viewModel = viewModels<InventoryVariantShowViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so inflateBinding must have run within super.onCreate; otherwise
        // this access throws.
        binding.apply {
            lifecycleOwner = this@InventoryVariantShowActivity
            topAppBar.setNavigationOnClickListener(ViewActionClickListener(this@InventoryVariantShowActivity, 18))
            topAppBar.setOnMenuItemClick(VariantShowHandler(this@InventoryVariantShowActivity, 3))
            (contentLayout.titleView as TextView).text = stock.title
            (contentLayout.categoriesView as InventoryCategoriesView).showCategories(stock.category, CategoryDisplayMode.NORMAL)
            (contentLayout.inventoryCopy as LinearLayout).visibility = View.GONE
        }
        binding.swipeRefresh.setOnRefreshListener { VariantShowHandler(this, 4).invoke(null) }

        // Each cast assumes viewModel still holds the InventoryVariantShowViewModel set in
        // onBindingReady.
        observeNotNull((viewModel as InventoryVariantShowViewModel).stockData, this, VariantShowHandler(this, 0))
        observeNotNull((viewModel as InventoryVariantShowViewModel).isLoading, this, VariantShowHandler(this, 1))
        observeNotNull((viewModel as InventoryVariantShowViewModel).hasError, this, VariantShowHandler(this, 2))

        with(viewModel as InventoryVariantShowViewModel) {
            // Inside with, this is the view model, so the loader gets the view model, the Stock
            // and the variant id; the job is cancelled with viewModelScope.
            viewModelScope.launch(
              block = LoadVariantBlock(this, stock, stockId),
            )
        }
    }

    /** Before a request of this screen (save, delete): the keyboard is put away. */
    fun onBeforeRequest() {
        keyboard.KeyboardUtils.hide(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
