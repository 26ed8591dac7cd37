/*
 * Shows a list of strings and listens for the one the user picks. The layout is inflated by hand,
 * and its app bar, toolbar and list are looked up in that order; the first one missing stops
 * inflation with an exception naming its resource. onCreate then gives the list an adapter that
 * pairs the items with the view model, wires the toolbar's navigation button, observes
 * pendingItems, and sets the root as content last.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select

import app.di.GeneratedActivityBase
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.listeners.MixedItemAdapter
import app.callbacks.BaseActivity
import bindings.TaskBinding as ViewBindingHolder
import app.sync.LambdaDispatch
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.evaluation.DispatchTask
import app.binding.ViewActionClickListener
import livedata.observeNotNull
class SelectInventoryVariantItemActivity : GeneratedActivityBase(9) {
    private lateinit var binding: ViewBindingHolder
    /**
     * Evaluated once, on first access in onCreate; the DispatchTask result is cast without
     * checking element types, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val items: List<String> by lazy { DispatchTask<Any?>(this, 11).invoke() as List<String> }

    override fun inflateBinding() {
        super.inflateBinding()
        val view = layoutInflater.inflate(2131492921, null, false)
        // Tracks which required child view is looked up, for the error message
        var missingId = 2131296390
        // The app bar only has to be present; it is not stored. If it exists but the toolbar does
        // not, the exception reports 2131297751.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131296390) != null) {
            missingId = 2131297751
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131297751)
            if (toolbar != null) {
                missingId = 2131297845
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297845)
                if (recyclerView != null) {
                    // The root is cast to ConstraintLayout, which throws a ClassCastException if
                    // the layout's root is another view type.
                    binding = ViewBindingHolder(3, view as ConstraintLayout, toolbar, recyclerView)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(this)[SelectInventoryVariantItemViewModel::class.java]
    }

    /**
     * binding is lateinit, so inflateBinding must have run before super.onCreate returns, or the
     * first binding access here throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemsAdapter = MixedItemAdapter(items, viewModel as SelectInventoryVariantItemViewModel)
        (binding.tertiary as RecyclerView).adapter = itemsAdapter
        (binding.tertiary as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.secondary as MaterialToolbar).setNavigationOnClickListener(ViewActionClickListener(this, 14))
        // pendingItems starts as null; the observer is tied to this activity's lifecycle.
        observeNotNull((viewModel as SelectInventoryVariantItemViewModel).pendingItems, this, LambdaDispatch(this, 22))
        setContentView(binding.primary as ConstraintLayout)
    }

    companion object {
        const val DEFAULT_SLOT = 0
        const val REQUEST_CODE = 0

        /** Opens the value picker over [values] (EX_VARIANT_ITEM_VALUES; the chosen one comes back as EX_SELECTED_VARIANT_VALUE). */
        @JvmStatic
        fun createIntent(context: android.content.Context, values: List<String>): android.content.Intent =
            android.content.Intent(context, SelectInventoryVariantItemActivity::class.java)
                .putStringArrayListExtra("EX_VARIANT_ITEM_VALUES", ArrayList(values))
    }
}
