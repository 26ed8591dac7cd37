/*
 * Shows the items of a purchase passed in through the intent, each with its scanned loading
 * quantity, and hands those quantities back to the caller when the user leaves. In onCreate, the
 * purchase and the incoming id-to-quantity map seed the view model. Each item not yet purchased
 * gets a text entry in the view model's scannedLoadingQuantityMap. The list adapter then reads
 * that purchase and view model, scanResults is observed, and load is called. On back, the text
 * quantities are parsed back to BigDecimal and returned with the purchase.
 */
package com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list

import android.view.ViewGroup
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Purchase
import app.adapter.InventoryRecyclerAdapter as LoadingCheckScanListAdapter
import app.databinding.RecyclerToolbarBinding2 as ActivityLoadingCheckScanListBinding
import app.device.AppUtils
import app.lambda.SwitchingLambda as ActivityObserver
import app.binding.ViewActionClickListener as ActivityClickListener
import livedata.observeNotNull
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.list.GalreViaScanListViewModel
import app.ui.BaseStocktakeActivity
import java.math.BigDecimal
import java.util.HashMap

class GalreViaScanListActivity : BaseStocktakeActivity() {

    private lateinit var binding: ActivityLoadingCheckScanListBinding
    lateinit var adapter: LoadingCheckScanListAdapter

    /**
     * onCreate reads binding and viewModel right after super.onCreate, so both must be assigned by
     * then.
     */
    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[GalreViaScanListViewModel::class.java]

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.loading_check_scan_list_activity,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    override fun onBackPressed() {
        // 数値にできない入力は結果に含めない
        val data = Intent().apply {
            putExtra("EXTRA_PURCHASE", (viewModel as GalreViaScanListViewModel).purchase)
            // Keys are purchase item ids; an entry is dropped whenever parseDecimal gives null for
            // its text.
            val scannedLoadingQuantityMap = HashMap<Int , BigDecimal>().apply {
                (viewModel as GalreViaScanListViewModel).scannedLoadingQuantityMap.value?.forEach {
                    AppUtils.parseDecimal(
                        it.value
                    )?.also { quantity ->
                        this[it.key] = quantity
                    }
                }
            }
            putExtra("EXTRA_SCANNED_LOADING_QUANTITY_MAP", scannedLoadingQuantityMap)
        }
        // RESULT_OK is set on every back press, so the caller gets the map even when nothing
        // changed.
        setResult(RESULT_OK, data)
        finish()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@GalreViaScanListActivity

            // Both extras are required: a missing purchase fails at the !!, and a missing map
            // fails at the cast.
            val purchase = intent.getParcelableExtra<Purchase>("EXTRA_PURCHASE")!!
            val scannedLoadingQuantityMap = intent.getSerializableExtra(
                "EXTRA_SCANNED_LOADING_QUANTITY_MAP"
            ) as HashMap<Int, BigDecimal>
            (this@GalreViaScanListActivity.viewModel as GalreViaScanListViewModel).apply {
                this.purchase = purchase
                // Purchased items get no entry at all, and a null purchaseItems list adds nothing.
                purchase.purchaseItems?.forEach { item ->
                    if (!item.isPurchased()) {
                        // With an incoming map {5 → 2}, item 5 gets formatCurrency(2), while item
                        // 6, absent from the map, gets an empty string.
                        val quantity = if (scannedLoadingQuantityMap.contains(item.id)) {
                            AppUtils.formatCurrency(scannedLoadingQuantityMap[item.id])
                        } else {
                            ""
                        }
                        // The view model's LiveData must already hold a map here, or the !!
                        // throws.
                        this.scannedLoadingQuantityMap.value!![item.id] = quantity
                    }
                }
            }

            toolbar.setNavigationOnClickListener(ActivityClickListener(this@GalreViaScanListActivity, 21))

            // リスト初期化
            itemList.apply {
                layoutManager = LinearLayoutManager(this@GalreViaScanListActivity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(DividerItemDecoration(this@GalreViaScanListActivity, (layoutManager as LinearLayoutManager).orientation).apply {
                    setDrawable(ContextCompat.getDrawable(this@GalreViaScanListActivity, R.drawable.divider)!!)
                })
                // The adapter is built only after the purchase was stored in the view model above,
                // since it is handed that purchase.
                adapter = LoadingCheckScanListAdapter(
                    (this@GalreViaScanListActivity.viewModel as GalreViaScanListViewModel).purchase,
                    (this@GalreViaScanListActivity.viewModel as GalreViaScanListViewModel),
                    this@GalreViaScanListActivity
                ).also {
                    this@GalreViaScanListActivity.adapter = it
                }
            }
        }

        (viewModel as GalreViaScanListViewModel).apply {
            observeNotNull(scanResults, this@GalreViaScanListActivity, ActivityObserver(this@GalreViaScanListActivity, 4))
            load(this@GalreViaScanListActivity)
        }
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
