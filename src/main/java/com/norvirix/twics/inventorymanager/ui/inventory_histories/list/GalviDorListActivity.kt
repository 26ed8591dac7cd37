package com.norvirix.twics.inventorymanager.ui.inventory_histories.list

import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import app.ui.BaseStocktakeActivity
import app.databinding.RefreshListToolbarBindingBase
import app.adapter.InventoryRecyclerAdapter
import galvidor.list.GalviDorListCallbacks
import galvidor.list.GalviDorListHandler
import galvidor.list.GalviDorListViewModel
import app.binding.ViewActionClickListener
import app.runnables.DispatchRunnable
import app.device.AppUtils
import livedata.observeNotNull
import java.util.concurrent.Executors

/**
 * Shows the stock history list for one stock passed in through the intent, loading it only once
 * the device is online (the view model's ready flag or the connection monitor).
 */
class GalviDorListActivity : BaseStocktakeActivity() {

    private lateinit var binding: RefreshListToolbarBindingBase
    lateinit var adapter: InventoryRecyclerAdapter
    lateinit var stock: Stock

    @JvmField
    val stockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalviDorListCallbacks(this))

    override fun inflateBinding() {
        super.inflateBinding()

        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[GalviDorListViewModel::class.java]

        // Attaches the inflated layout into the base activity's content container, so
        // super.inflateBinding() must run first to create baseBinding.
        binding = DataBindingUtil.inflate<RefreshListToolbarBindingBase>(
            layoutInflater,
            R.layout.inventory_history_list_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )

        intent.apply {
            // Throws if the extra is missing or is not a Stock, so callers must always pass
            // "EXTRA_STOCK".
            stock = getSerializableExtra("EXTRA_STOCK") as Stock
        }
    }

    fun loadHistory() {
        (viewModel as GalviDorListViewModel).apply {
            // Offline (ready not true and no connection), the load is skipped and only
            // the toast is shown.
            if (ready.value == true || connectionLiveData.isOnline()) {
                // Each call makes a single-thread executor, shut down once it holds the task, so the
                // task runs off the main thread.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(DispatchRunnable(this@GalviDorListActivity, 22))
                executor.shutdown()
            } else {
                AppUtils.showToastAndLog(
                    this@GalviDorListActivity,
                    "履歴表示"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Relies on inflateBinding having already set binding and viewModel before this point.
        binding.apply {
            lifecycleOwner = this@GalviDorListActivity
            mViewModel = (this@GalviDorListActivity.viewModel as GalviDorListViewModel)

            toolbar.setNavigationOnClickListener(ViewActionClickListener(this@GalviDorListActivity, 20))

            // リスト初期化
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@GalviDorListActivity, LinearLayoutManager.VERTICAL, false)
                addItemDecoration(
                    DividerItemDecoration(
                        this@GalviDorListActivity,
                        (layoutManager as LinearLayoutManager).orientation
                    ).apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                this@GalviDorListActivity,
                                R.drawable.divider
                            )!!
                        )
                    }
                )
                // The adapter is kept in a field as well as on the list so that later callbacks
                // can reach it.
                adapter =
                    InventoryRecyclerAdapter((this@GalviDorListActivity.viewModel as GalviDorListViewModel), this@GalviDorListActivity).also {
                        this@GalviDorListActivity.adapter = it
                    }
            }

            // スワイプリフレッシュ
            refreshLayout.setOnRefreshListener(GalviDorListCallbacks(this@GalviDorListActivity))
        }

        observeNotNull((viewModel as GalviDorListViewModel).histories, this@GalviDorListActivity, GalviDorListHandler(this@GalviDorListActivity, 0))
        observeNotNull((viewModel as GalviDorListViewModel).selectedHistory, this@GalviDorListActivity, GalviDorListHandler(this@GalviDorListActivity, 1))

        // Runs after the observers are registered, so results posted by the load are not missed.
        loadHistory()
    }

    /**
     * Shows the list's refresh indicator while the histories load.
     */
    fun showLoading() {
        // The load runs from a worker thread (DispatchRunnable kind 22): the views and LiveData
        // are touched on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            runOnUiThread { showLoading() }
            return
        }
        binding.refreshLayout.isRefreshing = true
        (viewModel as GalviDorListViewModel).isLoading.value = true
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
