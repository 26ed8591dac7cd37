/*
 * List screen for the same flow. It reads the purchase, packing slip and isLoading from its intent
 * into its own select view model, builds the searchable, filterable stock list and runs the first
 * search. That search passes the commonIds already on the purchase or packing slip to the query. A
 * tapped row sends its stock, with the same three extras, to the line input screen, and that
 * screen's result goes to LoadReceivingDetailsCoroutine. isScanMode is never set here, so the
 * tracking title is the list-screen one.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import android.view.ViewGroup
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import backpress.ConfirmDialogFragment
import app.callback.LoadReceivingDetailsCoroutine
import androidx.core.content.ContextCompat
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.InventorySelectBindingBase
import app.summary.EditorActionHandler
import app.cysavel.split.DispatchingClickListener
import livedata.observeNotNull
import app.inventory.bravifen.MultiActivityBase
import app.callbacks.FunctionObserver
import packingslip.SelectActivityLambda
import preferences.AppPreferences
import app.stock.selection.StockListAdapter as StockSelectionPresenter

@AndroidEntryPoint
class InventoryAddCysaVelAndReceiveSelectActivity :
    MultiActivityBase(1) {

    companion object {
        const val defaultFlag = 0
    }

    private lateinit var binding: InventorySelectBindingBase

    /**
     * Attaches the select layout to the base content container; binding is lateinit, so this must
     * run before onCreate reads it.
     */
    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.inventory_add_packing_slips_and_receive_select_activity,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    /**
     * Uses this activity's own ViewModelStore, so this is a separate instance from the scan
     * screen's, even though the class is the same.
     */
    override fun onBindingReady() {
        val factory = defaultViewModelProviderFactory
        val storeOwner = this
        viewModel = ViewModelProvider(
            storeOwner.viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[InventoryAddCysaVelAndReceiveSelectViewModel::class.java]
    }

    /**
     * Registered at construction, before the activity starts; each result is handed to a new
     * LoadReceivingDetailsCoroutine built with this activity.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { LoadReceivingDetailsCoroutine(this, 25).onActivityResult(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).purchase = IntentCompat.getParcelableExtra(intent, "EXTRA_PURCHASE",
            Purchase::class.java
        )
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).packingSlip = IntentCompat.getParcelableExtra(intent, "EXTRA_PACKING_SLIP",
            PackingSlip::class.java
        )
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).isLoading = intent.getBooleanExtra("is_loading", false)
        // The extras are copied into the view model before initView and searchItems, because
        // executeQuery takes the ids it passes to the query from isLoading, purchase and
        // packingSlip; with them still unset, it would pass an empty list.
        super.initView()

        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).filterLiveData.observe(this, FunctionObserver(10, SelectActivityLambda(this, 0)))

        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).listTitle, this, SelectActivityLambda(this, 1))
        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).message, this, SelectActivityLambda(this, 2))
        // A tapped row (the list's dialogEvent) opens the line input for its stock, as a scanned
        // stock does on the scan screen; the input's result closes this screen (resultLauncher).
        observeNotNull((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).dialogEvent, this) { stock: Any ->
            val model = viewModel as InventoryAddCysaVelAndReceiveSelectViewModel
            resultLauncher.launch(Intent(this, InventoryAddCysaVelAndReceiveInputActivity::class.java)
                .putExtra("is_loading", model.isLoading)
                .putExtra("EXTRA_PURCHASE", model.purchase)
                .putExtra("EXTRA_PACKING_SLIP", model.packingSlip)
                .putExtra("stock", stock as java.io.Serializable))
        }
        // Makes the framework rebuild the options menu now that the view model's fields are set.
        invalidateOptionsMenu()
        // Giving the binding the view model, lifecycle owner and presenter lets layout expressions
        // follow the LiveData values.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.presenter = presenter
        binding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 20))
        AppPreferences.setOnToolbarClick(binding.toolbar, SelectActivityLambda(this, 3))

        // Receives the same searchQuery object that later goes to searchItems, so the presenter
        // and the first search share one keyword and one set of conditions.
        selectionPresenter = StockSelectionPresenter(viewModel, this, searchQuery)

        binding.searchBar.keywordInput.setOnEditorActionListener(EditorActionHandler(this, 4))

        // The recycler view, adapter and refresh layout are wired before initSearchBar and
        // initFilter, and the keyword is copied from searchQuery into the view model before the
        // first search.
        val recyclerView = this.binding.listView.recyclerView
        val adapter = createAdapter()
        val srl = binding.listView.refreshLayout
        initRecyclerView(recyclerView, adapter, srl)
        initSearchBar()
        initFilter()
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).keyword.value = searchQuery.keyword

        binding.footerBinding.let { bph ->
            bph.btnBack.visibility = View.VISIBLE
            bph.btnSearch.setColorFilter(ContextCompat.getColor(this, R.color.imSecondText))
            bph.groupTitle.setTextColor(ContextCompat.getColor(this, R.color.imSecondText))
            AppPreferences.setOnClickListenerSafe(bph.llFooter, SelectActivityLambda(this, 4))
        }

        // While enabled, this OnBackPressedCallback receives back presses in place of the default
        // finish.
        onBackPressedDispatcher.addCallback(ConfirmDialogFragment(this, 4))
        (viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).searchItems(
            applicationContext,
            searchQuery
        )

        // Sent after the search starts; because isScanMode is false, getScreenTitle returns the
        // list-screen title.
        addTrackEvent((viewModel as InventoryAddCysaVelAndReceiveSelectViewModel).getScreenTitle(), "リスト画面を開いた")
    }
}
