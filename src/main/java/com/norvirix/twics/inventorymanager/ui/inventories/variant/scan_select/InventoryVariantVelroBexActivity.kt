/*
 * Lists the variants that match a scanned code and returns the one the user picks. The code comes
 * from codeLazy, and a VelroBexCollector launched in the view model's scope works from it. The
 * view model's foundVariant, notFound and selectedVariantId are handled by VelroBexResultHandler
 * kinds 0, 1 and 2, and all three observers are attached before the collector starts. The content
 * layout is inflated into the base class's content container.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select

import androidx.core.content.ContextCompat
import app.di.GeneratedActivityBase
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import app.databinding.ListToolbarBaseBinding
import app.evaluation.DispatchTask
import kotlinx.coroutines.launch
import app.binding.ViewActionClickListener
import livedata.observeNotNull
import app.adapter.InventoryRecyclerAdapter
import app.velrobex.VelroBexCollector
import app.velrobex.VelroBexResultHandler
import com.norvirix.twics.inventorymanager.R

class InventoryVariantVelroBexActivity :
    GeneratedActivityBase(10) {

    private lateinit var binding: ListToolbarBaseBinding
    lateinit var adapter: InventoryRecyclerAdapter
    /** The scanned code the screen was opened with (read once), as VelroBexResultHandler reads it. */
    @JvmField
    val codeLazy: Lazy<String> = lazy { DispatchTask<Any?>(this, 13).invoke() as String }
    /**
     * Delegates to codeLazy, so this property and codeLazy share one evaluation of DispatchTask
     * kind 13.
     */
    private val scannedCode: String by codeLazy

    override fun inflateBinding() {
        super.inflateBinding()
        // attachToRoot is true, so the layout becomes a child of the content container, which must
        // be a FrameLayout for the cast to succeed.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_variant_scan_select_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(this)[InventoryVariantVelroBexViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's LiveData expressions only update while a lifecycle owner is set.
        binding.lifecycleOwner = this

        binding.toolbar.setNavigationOnClickListener(ViewActionClickListener(this, 15))
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        // The divider follows the layout manager's default vertical orientation; the !! throws if
        // the drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        adapter = InventoryRecyclerAdapter(viewModel as InventoryVariantVelroBexViewModel, this)
        binding.recyclerView.adapter = adapter

        observeNotNull((viewModel as InventoryVariantVelroBexViewModel).foundVariant, this, VelroBexResultHandler(this, 0))
        observeNotNull((viewModel as InventoryVariantVelroBexViewModel).notFound, this, VelroBexResultHandler(this, 1))
        observeNotNull((viewModel as InventoryVariantVelroBexViewModel).selectedVariantId, this, VelroBexResultHandler(this, 2))

        // The view model survives configuration changes, so each recreation of the activity
        // launches another collector in the same scope. Reading scannedCode here evaluates the
        // code unless codeLazy was read earlier.
        val model = viewModel as InventoryVariantVelroBexViewModel
        val code = scannedCode
        model.viewModelScope.launch(block = VelroBexCollector(model, code, this, null))
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_REQUEST = 0
        const val DEFAULT_SLOT = 0
        const val NO_FLAG = 0
        const val REQUEST_CODE = 0
        const val RESULT_NONE = 0
        const val RESULT_SELECTED_VARIANT = 0

        /** Opens the variant choice for the scanned [code] (EXTRA_CODE). */
        @JvmStatic
        fun createIntent(context: android.content.Context, code: String?): android.content.Intent =
            android.content.Intent(context, InventoryVariantVelroBexActivity::class.java).putExtra("EXTRA_CODE", code)
    }
}
