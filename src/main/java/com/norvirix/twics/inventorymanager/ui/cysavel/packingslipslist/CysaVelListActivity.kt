/*
 * Shows the packing slip list. onCreate takes the view model, seeds its flags from preferences,
 * binds the layout, and registers the result launchers, list adapter, refresh and empty-state
 * listeners and the toolbar menu. Each observed LiveData is routed to a CysaVelListHandler of a
 * given kind. onCreate needs the binding and the view model to be set by the time super.onCreate
 * returns, because both are lateinit or read right after it. The first refresh task then runs on a
 * background thread.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist

import androidx.activity.result.contract.ActivityResultContracts
import app.di.GeneratedActivityBase
import app.inventory.bravifen.RecordListAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewActionClickListener
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
import app.databinding.CysaVelListBinding
import app.ui.dispatch.CysaVelListHandler
import app.ui.dispatch.CysaVelRefreshTask
import app.ui.dispatch.CysaVelResultCallback
import inventorymanager.ui.util.ActivityUtils
import app.home.HomeNavigationClickListener
import app.callbacks.FunctionObserver
import app.callbacks.BaseActivity
import java.util.concurrent.Executors

class CysaVelListActivity : GeneratedActivityBase(18) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: CysaVelListBinding

    override fun inflateBinding() {
        super.inflateBinding()
        // Inflated into the base layout's content container with attachToParent true, so the list
        // view sits inside the shared frame.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.packing_slips_list_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    lateinit var detailsResultLauncher: ActivityResultLauncher<*>
    lateinit var filterResultLauncher: ActivityResultLauncher<*>

    @JvmField
    val createPackingSlipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { CysaVelResultCallback(this, 0).onActivityResult(it) })

    @JvmField
    var packingSlipAdapter: RecordListAdapter? = null

    /** Whether no list was delivered yet (the first one posts the refresh task, then this is cleared). */
    @JvmField
    var isFirstLoad = true
    @JvmField
    var isViewModelInitialized = false

    override fun onBindingReady() {
        // Going through the activity's viewModelStore returns the same instance after a
        // configuration change, so list state survives rotation.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(CysaVelListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = getViewModel() as CysaVelListViewModel
        model.isError.setValue(model.packingSlipRepository.isSubscriptionActive())
        model.isDisplayTotalAmount.setValue(!model.isUnitPriceHidden)
        // With no saved preference, the not-completed-only filter starts checked.
        model.isNotCompletedOnly.setValue(AppPreferences.getPreferences(this).getBoolean("SP_KEY_PACKING_SLIPS_FILTER_STATUS_PARAMS", true))
        // The stored preference, true when absent, is the value left in isDisplayTotalAmount after
        // both calls.
        model.isDisplayTotalAmount.setValue(AppPreferences.getPreferences(this).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", true))
        // Without a lifecycle owner, bound LiveData values would not update the views.
        binding.lifecycleOwner = this

        binding.viewModel = model

        //region ActivityResultLauncher
        filterResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { CysaVelResultCallback(this, 1).onActivityResult(it) })
        detailsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { CysaVelResultCallback(this, 2).onActivityResult(it) })
        //endregion

        //region RecyclerView設定
        val layoutManager = LinearLayoutManager(/* context = */ this, /* orientation */ RecyclerView.VERTICAL, /* reverseLayout */ false)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = RecordListAdapter(model, this)
        packingSlipAdapter = adapter
        binding.recyclerView.adapter = adapter
        //endregion

        //region SwipeRefreshLayout
        binding.swipeRefresh.setOnRefreshListener(CysaVelResultCallback(this, 3))
        //endregion

        binding.emptyState.setOnActionClickListener(ViewActionClickListener(this, 27))

        //region Toolbar
        binding.topAppBar.menu.findItem(R.id.action_total_amount)?.apply {
            // The total amount action is hidden whenever unit prices are hidden for the user.
            isVisible = !model.isUnitPriceHidden
        }

        AppPreferences.setToolbarMenuListener(binding.topAppBar) { CysaVelListHandler(this, 5).invoke(it) }
        //endregion

        //region observe
        BaseActivity.observeNotNull(model.cysaVel, this, CysaVelListHandler(this, 0))
        BaseActivity.observeNotNull(model.selectedPackingSlip, this, CysaVelListHandler(this, 1))
        BaseActivity.observeNotNull(model.filterParams, this, CysaVelListHandler(this, 2))
        model.isRefreshing.observe(this, FunctionObserver(22, CysaVelListHandler(this, 3)))
        // The filter button's tap (CysaVelClickListener posts clickEvent) is the same filter request (handler kind 3);
        // the event is consumed so that a re-created screen does not open the filter again.
        model.clickEvent.observe(this) { if (it == true) { model.clickEvent.value = false; CysaVelListHandler(this, 3).invoke(true) } }
        BaseActivity.observeNotNull(model.isDeleting, this, CysaVelListHandler(this, 4))
        //endregion

        val executor = Executors.newSingleThreadExecutor()
        // The task runs on a single background thread. shutdown lets the queued task finish and
        // then ends the thread, with no further tasks accepted.
        executor.execute(CysaVelRefreshTask(this, 0))
        executor.shutdown()
        // Restores saved filter parameters into the view model only when none are set yet; the
        // returned value is not used here.
        model.getFilterParams(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing zero for both animations shows the re-delivered intent without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Marks the packing slips entry in the bottom navigation on every resume, including on
        // return from other screens.
        HomeNavigationClickListener(this).select(R.id.action_packing_slips)
    }

    override fun onStart() {
        super.onStart()
        ActivityUtils.onActivityStart(this)
    }
}
