/*
 * Lets the user pick one value of a variant attribute, with a search box that narrows the list.
 * The title, variant id, attribute id and attribute items come lazily from ActivityExtrasProvider
 * kinds 2, 0, 1 and 3. onCreate binds the view model to the layout, then routes searchText,
 * displayedValues and selectedVariant to VariantSelectCallback kinds 0, 1 and 2. Finally it
 * launches VariantOptionsLoader with the ids and items in the view model's scope.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.select

import androidx.core.content.ContextCompat
import app.di.GeneratedActivityBase
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listeners.MixedItemAdapter
import app.callbacks.BaseActivity
import app.databinding.VariantSelectBinding
import kotlinx.coroutines.launch
import app.binding.ViewActionClickListener
import app.callbacks.FunctionObserver
import livedata.observeNotNull
import app.inventory.variantselect2.ActivityExtrasProvider
import app.inventory.variantselect2.VariantOptionsLoader
import app.inventory.variantselect2.VariantSelectCallback
import com.norvirix.twics.inventorymanager.R

class InventoryVariantSelectActivity :
    GeneratedActivityBase(11) {

    private lateinit var binding: VariantSelectBinding
    lateinit var adapter: MixedItemAdapter
    private val titleText: String by lazy { ActivityExtrasProvider(this, 2).invoke() as String }
    /**
     * The non-null Long cast throws on first access if the provider returns null or another type;
     * the same holds for attributeId.
     */
    private val variantId: Long by lazy { ActivityExtrasProvider(this, 0).invoke() as Long }
    private val attributeId: Long by lazy { ActivityExtrasProvider(this, 1).invoke() as Long }
    private val attributeItems: List<*> by lazy { ActivityExtrasProvider(this, 3).invoke() as List<*> }

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_variant_select_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(this)[InventoryVariantSelectViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's LiveData bindings, including the two-way search box, only update while a
        // lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as InventoryVariantSelectViewModel
        binding.toolbar.setNavigationOnClickListener(ViewActionClickListener(this, 16))
        // Reads titleText, the first of the lazy extras to be evaluated.
        binding.toolbar.title = titleText
        val layoutManager = LinearLayoutManager(this)
        binding.variantList.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_search)!!)
        binding.variantList.addItemDecoration(dividerItemDecoration)
        adapter = MixedItemAdapter(viewModel as InventoryVariantSelectViewModel)
        binding.variantList.adapter = adapter

        (viewModel as InventoryVariantSelectViewModel).searchText.observe(this, FunctionObserver(12, VariantSelectCallback(this, 0)))
        // searchText is observed with a plain observe, which also delivers null; these two use
        // observeNotNull instead.
        observeNotNull((viewModel as InventoryVariantSelectViewModel).displayedValues, this, VariantSelectCallback(this, 1))
        observeNotNull((viewModel as InventoryVariantSelectViewModel).selectedVariant, this, VariantSelectCallback(this, 2))

        // The values are copied into locals so the coroutine gets them already resolved. The two
        // id lazies are first evaluated here, and the item list is cast without checking its
        // elements.
        val model = viewModel as InventoryVariantSelectViewModel
        val variantIdValue = variantId
        val attributeIdValue = attributeId
        @Suppress("UNCHECKED_CAST")
        val items = attributeItems as List<com.norvirix.twics.inventorymanager.model.VariantAttributeItem>
        model.viewModelScope.launch(block = VariantOptionsLoader(items, model, variantIdValue, attributeIdValue, null))
    }

    companion object {
        const val DEFAULT_SLOT = 0
        const val STATE = 0
    }
}
