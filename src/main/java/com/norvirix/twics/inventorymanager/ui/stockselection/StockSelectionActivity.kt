/*
 * Shows the stocks passed in the intent as a selectable list and returns the picked one to the
 * caller. The base class's inflateBinding sets the view model and binding; onCreate reads both
 * after super.onCreate, so they must exist by then. The adapter reports a choice through the view
 * model's selectedStockId event. The activity answers each event once by finishing: a null id
 * finishes with no result set, and a real id is returned with RESULT_OK.
 */
package com.norvirix.twics.inventorymanager.ui.stockselection

import adapter.StockSelectionAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseStocktakeActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import app.callbacks.BaseActivity
import app.databinding.RecyclerToolbarBindingBase


class StockSelectionActivity : BaseStocktakeActivity() {
    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: RecyclerToolbarBindingBase

    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[StockSelectionViewModel::class.java]
        // attachToRoot is true, so the selection layout is added straight into the base layout's
        // container.
        val contentBinding = DataBindingUtil.inflate<RecyclerToolbarBindingBase>(
            layoutInflater, R.layout.stock_selection_activity,
            baseBinding.container as FrameLayout, true
        )
        binding = contentBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The extra must be an ArrayList; a missing extra fails the cast. filterIsInstance drops
        // any element that is not a Stock.
        val stocks = (intent.getSerializableExtra("EXTRA_STOCK_LIST") as ArrayList<*>).filterIsInstance<Stock>()
        binding.recyclerView.adapter = StockSelectionAdapter(stocks, viewModel as StockSelectionViewModel, this)
        val instraction = intent.getStringExtra("EXTRA_INSTRACTION") ?: ""
        binding.titleText.text = instraction
        binding.toolbar.setNavigationOnClickListener { finish() }
        val title = intent.getStringExtra("EXTRA_TITLE") ?: ""
        binding.toolbar.title = title
        val vm = viewModel as StockSelectionViewModel
        BaseActivity.observeEvent(vm.selectedStockId, this) { id: Long? ->
            if (id == null) {
                finish()
                return@observeEvent
            }
            val data = Intent()
            data.putExtra("EXTRA_STOCK_ID", id)
            // The scan screens that open the selection read the picked stock itself.
            data.putExtra("EXTRA_STOCK", stocks.firstOrNull { it.id == id })
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
