/*
 * Lists a packing slip's items so the user can see and edit the loading quantity already scanned
 * for each one, and returns the edited quantities when the user leaves. inflateBinding creates the
 * PackingSlipViewState view model and inflates the layout into the base content container.
 * onCreate then fills the view model's text map from the intent, sets up the toolbar and the
 * RecyclerView, and starts the view model. onBackPressed does the reverse: it parses each text
 * back into a BigDecimal and returns the slip and the map with RESULT_OK.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.list

import app.adapter.InventoryRecyclerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlip
import app.binding.ViewActionClickListener
import app.databinding.RecyclerToolbarDetailBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import app.device.AppUtils
import java.math.BigDecimal
import livedata.observeNotNull
import app.ui.BaseStocktakeActivity
import app.velriren.PackingSlipViewState

class ZenbeRelScanListActivity : BaseStocktakeActivity() {

    private lateinit var binding: RecyclerToolbarDetailBinding

    private lateinit var inventoryAdapter: InventoryRecyclerAdapter

    /** The list's adapter, for the callbacks that refresh it (LambdaDispatch kind 7). */
    val adapter: InventoryRecyclerAdapter get() = inventoryAdapter

    /**
     * onCreate reads both viewModel and binding right after super.onCreate returns, so both must
     * be assigned by then.
     */
    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(PackingSlipViewState::class.java)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.unloading_check_scan_list_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onBackPressed() {
        val packingSlip = (viewModel as PackingSlipViewState).packingSlip
        val intent = Intent()
        intent.putExtra("EXTRA_PACKING_SLIP", packingSlip)

        val viewModel = viewModel as PackingSlipViewState
        // Entries for which parseSignedNumber gives null are left out. A null map LiveData yields
        // an empty result map.
        val result = HashMap<Int, BigDecimal>()
        if (viewModel.scannedLoadingQuantityMap.value != null) {
            for ((key, value) in viewModel.scannedLoadingQuantityMap.value!!) {
                AppUtils.parseSignedNumber(value)?.let { number ->
                    result[key] = number
                }
            }
        }
        intent.putExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP", result)

        // RESULT_OK is set even when nothing was scanned, so the caller gets a map in every case.
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        // The caller must pass both extras. A missing slip throws here, and a missing map fails
        // the non-null cast below.
        val packingSlip = intent.getParcelableExtra<PackingSlip>("EXTRA_PACKING_SLIP")!!

        val viewModel = viewModel as PackingSlipViewState
        viewModel.packingSlip = packingSlip
        // 出庫済み数値を表示
        val scannedLoadingQuantityMap = intent.getSerializableExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP") as HashMap<Int, BigDecimal>
        // Only undelivered items that have an id get an entry. For example, if id 5 maps to 3 in
        // the intent map, entry 5 holds formatCurrency(3); id 6 with no mapping gets "". The
        // value!! assumes the view model has already created the map.
        packingSlip.packingSlipItems?.forEach {
            if (!it.isDelivered && it.id != null) {
                val quantity = if (scannedLoadingQuantityMap.containsKey(it.id!!)) AppUtils.formatCurrency(scannedLoadingQuantityMap[it.id!!] as BigDecimal) else ""
                viewModel.scannedLoadingQuantityMap.value!![it.id] = quantity
            }
        }

        val model = viewModel as PackingSlipViewState
        // Toolbar
        binding.toolbar.setNavigationOnClickListener(
                ViewActionClickListener(this, 6))
        // RecyclerView
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.itemList.layoutManager = layoutManager
        val decoration = DividerItemDecoration(this, layoutManager.orientation)
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_divider)!!)
        binding.itemList.addItemDecoration(decoration)
        // The adapter shares the view model's packing slip and the view model itself, so its rows
        // reflect the same map that onBackPressed reads.
        inventoryAdapter = InventoryRecyclerAdapter(model.packingSlip, model, this)
        binding.itemList.adapter = inventoryAdapter


        // This path finishes without calling setResult, unlike onBackPressed.
        observeNotNull(model.finishEvent, this) { finish() }
        // The rows the view model builds (itemList) go to the adapter (the decompiled list
        // observer, LambdaDispatch kind 7), before start builds them.
        observeNotNull(model.itemList, this) { app.sync.LambdaDispatch(this, 7).invoke(it) }
        viewModel.start(this)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
