/*
 * Shows the loading stocks passed in by intent, in loading or unloading mode, and sends the list
 * back as the result when the user leaves. onCreate reads the mode, the list and the flags from
 * the intent, or only the list from saved state. It then builds the RecyclerView and its adapter,
 * hands the mode, list and view to BraviFenListViewModel, and launches the variant load in that
 * view model's scope. The two result launchers replace loadingStocks and the adapter's data with a
 * list that another screen returns. onBackPressed and onSaveInstanceState read the same field, so
 * the last list it holds is the one that is returned or restored.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.LoadingStock
import app.databinding.CardListBinding
import app.concurrent.BindingAdapters
import app.billing2.ActivityHolder
import kotlinx.coroutines.launch
import livedata.observeNotNull
import app.inventory.bravifen.RecordListAdapter
import app.inventory.bravifen.BraviFenClickListener
import app.inventory.bravifen.BraviFenInvokeHandler
import app.inventory.bravifen.VariantLoadCoroutine
import app.di.GeneratedActivityBase

class BraviFenListActivity : GeneratedActivityBase(14) {

    // region fields

    companion object {
        const val NO_REQUEST_CODE = 0

    }
    /**
     * Built in onCreate from loadingStocks; both launchers replace its listData or redraw it.
     */
    lateinit var adapter: RecordListAdapter
    @JvmField
    val scanLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // This is the same key that onBackPressed writes its own result under.
        val resultArray = result.data?.getSerializableExtra("RESULT_LOADING_STOCK_LIST")

        @Suppress("UNCHECKED_CAST")
        if (resultArray is ArrayList<*>) loadingStocks =
            resultArray as ArrayList<LoadingStock>
            // The scan result replaces the adapter's list. The edit result below replaces it too
            // when it carries one, then updates the listed stocks' breakdowns and redraws the rows.
            val list = loadingStocks ?: return@registerForActivityResult
            adapter.listData = list
    }
    @JvmField
    val editLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A list handed back is taken first, so the breakdowns below are applied to the list that
        // is shown and returned.
        val resultArray = result.data?.getSerializableExtra("RESULT_LOADING_STOCK_LIST")

        @Suppress("UNCHECKED_CAST")
        if (resultArray is ArrayList<*>) loadingStocks =
            resultArray as ArrayList<LoadingStock>
        if (resultArray is ArrayList<*>) adapter.listData = resultArray
        // The variant input hands the breakdowns back flattened; each stock takes those of its own inventory.
        @Suppress("DEPRECATION")
        val back = result.data?.getParcelableArrayListExtra<com.norvirix.twics.inventorymanager.model.VariantAttribute>("variant_attributes")
        // Example: a returned attribute with inventoryId 7 goes only to stocks whose
        // getInventoryId() is 7. A stock with no match keeps its current mVariantAttributes,
        // because takeIf turns an empty match into null.
        for (stock in loadingStocks.orEmpty()) back?.filter { it.inventoryId.toLong() == stock.mStock.getInventoryId() }?.takeIf { it.isNotEmpty() }?.let { stock.mVariantAttributes = it }
        // Every row is redrawn, since attributes may have changed on any stock and not just at one
        // position.
        adapter.notifyDataSetChanged()
    }
    @JvmField
    var hasSet = false
    @JvmField
    var isLoading = false
    @JvmField
    var loadingStocks: ArrayList<LoadingStock>? = null
    
    // endregion

    // region binding

    lateinit var binding: CardListBinding
    
    // endregion

    // region override

    override fun inflateBinding() {
        super.inflateBinding()
        // Passing true attaches the inflated layout inside the base binding's content FrameLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_loading_stock_list, baseBinding.content as FrameLayout, true
        )
    }

    override fun onBindingReady() {
        val factory = defaultViewModelProviderFactory
        val store = viewModelStore
        // A provider backed by the activity's viewModelStore returns the same instance across
        // recreation; onCreate casts viewModel to BraviFenListViewModel.
        viewModel = ViewModelProvider(
            store,
            factory,
            defaultViewModelCreationExtras
        )[BraviFenListViewModel::class.java]
    }

    /** The fragment manager (the R8 name the Java click listener calls it by). */
    fun s0(): androidx.fragment.app.FragmentManager = supportFragmentManager

    override fun onBackPressed() {
        currentFocus?.clearFocus()

        val intent = Intent().apply {
            // The result is always RESULT_OK with a non-null list, so the caller gets an empty
            // list rather than a missing extra.
            putExtra("RESULT_LOADING_STOCK_LIST", loadingStocks ?: ArrayList<LoadingStock>())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)

        // Loading mode is the default when the extra is missing; the flag picks the title and is
        // also given to the adapter and the view model.
        isLoading = intent.getBooleanExtra("ARG_IS_LOADING", true)

        // On first creation the list comes from the intent. On recreation only the saved list is
        // restored, and a missing bundle leaves loadingStocks null.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            loadingStocks = intent.getSerializableExtra("ARG_LOADING_STOCK_LIST") as ArrayList<LoadingStock>?
            hasSet = intent.getBooleanExtra("ARG_HAS_SET", false)
        } else {
            val savedDataBundle = savedInstanceState.getBundle("SAVED_ACTIVITY_STATE")
            savedDataBundle?.let {
                @Suppress("UNCHECKED_CAST")
                loadingStocks = it.getSerializable("LOADING_STOCKS") as ArrayList<LoadingStock>?
            }
        }

        val title = if (isLoading) R.string.label_loading_item else R.string.label_unloading_item
        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val list = binding.list
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.addItemDecoration(
            DividerItemDecoration(
                this,
                layoutManager.orientation
            ).apply {
                // When the drawable cannot be loaded, the decoration keeps its default divider.
                BindingAdapters.loadDrawable(
                    R.drawable.bg_item_driver
                )?.let {
                    setDrawable(it)
                }
            }
        )
        list.layoutManager = layoutManager
        list.scrollToPosition(0)

        // When loadingStocks is null, the adapter and the view model each get their own new empty
        // list, and loadingStocks itself stays null.
        adapter = RecordListAdapter(
            loadingStocks ?: ArrayList<LoadingStock>(),
            isLoading,
            ActivityHolder(this@BraviFenListActivity, 3),
            viewModel as BraviFenListViewModel
        )
        list.adapter = adapter
        list.isFocusable = false
        binding.warningSet.visibility = if (hasSet) View.VISIBLE else View.GONE
        // Visibility is decided once, from the list at creation; the launcher results change the
        // adapter but not this view.
        binding.empty.visibility =  if ((loadingStocks?.size ?: 0) != 0) View.GONE else {
                View.VISIBLE
            }
        binding.confirmButton.visibility =
            if (intent.getBooleanExtra("ARG_IS_VISIBLE_CONFIRM_BUTTON", false))
                View.VISIBLE
            else View.GONE
        binding.confirmButton.setOnClickListener(BraviFenClickListener(this, 1))

        (viewModel as BraviFenListViewModel).isBusy.observeNotNull(this, BraviFenInvokeHandler(this, 0))
        (viewModel as BraviFenListViewModel).errorMessage8.observeNotNull(this, BraviFenInvokeHandler(this, 1))

        val model = viewModel as BraviFenListViewModel
        val stocks = loadingStocks ?: arrayListOf()
        // Set before VariantLoadCoroutine is launched with this model.
        model.isLoadingMode = isLoading
        model.stocks = stocks
        model.recyclerView = list
        model.viewModelScope.launch(block = VariantLoadCoroutine(model, null))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val savedDataBundle = Bundle().apply {
            // Only the list is saved. isLoading is read again from the intent on recreation, and
            // hasSet is not kept.
            putSerializable("LOADING_STOCKS", loadingStocks)
        }
        outState.putBundle("SAVED_ACTIVITY_STATE", savedDataBundle)
        super.onSaveInstanceState(outState)
    }
    
    // endregion
    
}
