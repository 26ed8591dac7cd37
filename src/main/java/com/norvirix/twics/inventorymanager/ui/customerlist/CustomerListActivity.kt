package com.norvirix.twics.inventorymanager.ui.customerlist

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import app.customer.CustomerSelectionCallback as ClickActionListener
import app.customer.CustomerListViewModel
import app.purchase.get
import app.databinding.ToolbarRecyclerBindingBase2
import app.cysavel.split.DispatchingClickListener
import app.inventory.labels.DispatchLambda
import inventory.sync.UserBillLoader as CustomerLoader
import app.bravifen.ConfirmListAdapter
import app.callbacks.FunctionObserver as OnSyncListener
import tasks.BackgroundTask
import app.ui.BaseStocktakeActivity
import java.util.concurrent.Executors

class CustomerListActivity : BaseStocktakeActivity() {

    lateinit var binding: ToolbarRecyclerBindingBase2
    lateinit var adapter: ConfirmListAdapter
    val thisActivity: CustomerListActivity = this

    /**
     * Ends text entry before a dialog's answer is applied (androidx/lifecycle/h_2 kind 12 (new customer)): the focused field
     * lets go of focus and the soft keyboard closes.
     */
    fun refreshList() {
        val focused = currentFocus ?: return
        app.concurrent.BindingAdapters.hideKeyboard(this)
        focused.clearFocus()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        val viewModelProviderFactory = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        // The view model is created here, before the content view is set, so that
        // getViewModel() in onCreate finds it once super.onCreate has returned.
        viewModel = viewModelProviderFactory[CustomerListViewModel::class]
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_customer_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customerListViewModel = getViewModel() as CustomerListViewModel
        // A fresh loader is attached on every onCreate, so after a recreation the retained view
        // model gets a new loader in place of the old one.
        customerListViewModel.customerLoader = CustomerLoader(customerListViewModel.appContext, 0)
        // Both extras are optional. When they are absent, null is passed on: no customer is
        // preselected in the adapter, and the background task gets no customer type.
        val currentCustomerName =
            if (intent.hasExtra("SELECTED_CUSTOMER_NAME")) intent.getStringExtra("SELECTED_CUSTOMER_NAME") else null
        val extraCustomerType =
            if (intent.hasExtra("CUSTOMER_TYPE")) intent.getStringExtra("CUSTOMER_TYPE") else null
        adapter = ConfirmListAdapter(
            this,
            currentCustomerName ?: "",
            ClickActionListener(
                this,
                0
            )
        )
        binding.apply {
            lifecycleOwner = thisActivity
            viewModel = getViewModel() as CustomerListViewModel
        }
        binding.recyclerView.adapter = adapter
        // Each onCreate starts a new single-thread executor, shut down once it has the task. Loading runs
        // off the main thread, so the list first binds with an adapter that may still be empty.
        var thisExecutor = Executors.newSingleThreadExecutor()
        thisExecutor.execute(
                BackgroundTask(
                12,
                this,
                extraCustomerType
            )
        )
        thisExecutor.shutdown()
        val viewModel = getViewModel() as CustomerListViewModel
        viewModel.menuItems.observe(
            thisActivity,
            OnSyncListener(
                7,
                DispatchLambda(
                    3,
                    viewModel,
                    this
                )
            )
        )
        viewModel.loadingState.observe(
            thisActivity, OnSyncListener(
                7,
                ClickActionListener(
                    this,
                    1
                )
            )
        )
        // The toolbar must be the support action bar before the home item can reach
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            DispatchingClickListener(
            17,
            this
        )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        // The toolbar up button is routed through the back dispatcher, so any registered back
        // callbacks still run. Every other item is left to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            result = true
        }
        return if (result) true else super.onOptionsItemSelected(item)
    }

    companion object {
        /** A constant the Java click handlers read before acting on this screen (no flags). */
        @JvmField
        val NO_FLAGS = 0
    }
}
