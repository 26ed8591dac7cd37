/*
 * Shows one stock's variants as a divided list beneath a summary panel with the stock's title and
 * categories. The stock comes serialized in the launching intent under EXTRA_STOCK. It is reloaded
 * in onBindingReady and again on every resume, and each resume asks the view model to load its
 * variants; the variants LiveData then replaces all of the adapter's rows. The view model's error
 * and success messages appear as toasts, and its navigation events run as lambdas. The top bar's
 * menu opens the move screen or the variant filter with the current stock.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.list

import app.di.GeneratedActivityBase
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity
import app.databinding.SearchConditionEditBinding2 as ContentLayoutBinding
import extensions.applyWindowInsets
import app.extensions.setOnMenuItemClick
import livedata.observeNotNull
import inventory.CategoriesType as SummaryMode
import app.inventory.variants.VariantAdapter as VariantListAdapter

class InventoryVariantListActivity : GeneratedActivityBase(6) {
    /**
     * Replaced by a reloaded copy in onBindingReady and on each resume; the menu handlers read it
     * at click time, so they pass the latest copy.
     */
    lateinit var stock: Stock
    lateinit var binding: ContentLayoutBinding
    lateinit var adapter: VariantListAdapter

    /**
     * Casts on every read, so it only works once onBindingReady has stored an
     * InventoryVariantListViewModel in viewModel.
     */
    private val typedViewModel get() = viewModel as InventoryVariantListViewModel

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            2131493087,
            getBaseBinding().contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[InventoryVariantListViewModel::class.java]
        // IntentCompat returns null when the extra is missing or is not a Stock, so the !! makes
        // such a launch fail here.
        stock = IntentCompat.getSerializableExtra(intent, EXTRA_STOCK, Stock::class.java)!!
        stock = stock.reload(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.topAppBar.setNavigationOnClickListener {
            finish()
        }
        binding.topAppBar.setOnMenuItemClick { item ->
            when (item.itemId) {
                R.id.menu_move -> {
                    startActivity(
                        Intent(this, FromVariantSelectActivity::class.java)
                            .putExtra(FromVariantSelectActivity.EXTRA_STOCK, stock)
                    )
                    true
                }

                R.id.menu_inventory_variant_list_filter -> {
                    // The stock master's variant filter; the list applies it when it resumes.
                    startActivity(intents.InventoryVariantFilterIntents.createIntent(this, stock))
                    true
                }

                else -> false
            }
        }
        binding.summaryPanel.inventoryTitle.text = stock.title
        binding.summaryPanel.inventoryCategories.showCategories(
            stock.category,
            SummaryMode.NORMAL
        )
        binding.summaryPanel.inventoryCopy.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        binding.resultList.layoutManager = layoutManager
        // リストのアイテム間に区切り線を追加
        val itemDecoration = DividerItemDecoration(
            this,
            layoutManager.orientation,
        )
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, 2131231176)!!)
        binding.resultList.addItemDecoration(itemDecoration)
        adapter = VariantListAdapter(typedViewModel, stock, this)
        binding.resultList.adapter = adapter

        // Pads the root by the system bars on the top, left and right but not at the bottom, and
        // returns CONSUMED so no child view receives these insets again.
        binding.constraintRoot.applyWindowInsets { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBarsInsets.top,
                right = systemBarsInsets.right,
                left = systemBarsInsets.left,
                bottom = 0
            )
            WindowInsetsCompat.CONSUMED
        }

        // The messages are string resource ids, which Toast.makeText resolves.
        typedViewModel.errorMessage.observeNotNull(this) { res ->
            Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
        }
        typedViewModel.successMessage.observeNotNull(this) { res ->
            Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
        }
        typedViewModel.navigateEvent.observeNotNull(this) { action ->
            action()
        }
        // The loaded variants become the list's rows.
        typedViewModel.variants.observeNotNull(this) { rows ->
            adapter.items = rows
            // Every row is rebound each time a new list arrives; there is no diffing.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so changes made on the move or filter screen
        // show when the user returns. loadVariants returns at once, and the rows arrive later
        // through the variants observer.
        stock = stock.reload(this)
        typedViewModel.loadVariants(stock)
    }

    companion object {
        const val DEFAULT_SLOT = 0
        /**
         * 在庫を受け取る引数のキー定数
         */
        const val EXTRA_STOCK = "EXTRA_STOCK"
    }
}
