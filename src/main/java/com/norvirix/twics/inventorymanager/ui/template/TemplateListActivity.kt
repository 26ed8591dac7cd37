/*
 * Shows a list of TemplateData in a RecyclerView inside the base layout's content container,
 * driven by TemplateListViewModel. onCreate uses both the binding and the view model, so
 * inflateBinding and onBindingReady must have set them by the time super.onCreate returns.
 * Observers link model and screen: a new list refreshes the adapter, any event finishes the
 * activity, and the loading flag shows or hides the content.
 */
package com.norvirix.twics.inventorymanager.ui.template

import android.widget.FrameLayout
import app.di.GeneratedActivityBase
import app.ui.listeners.MixedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TemplateListBindingBase
import com.norvirix.twics.inventorymanager.R
import livedata.observeNotNull
import com.norvirix.twics.inventorymanager.model.TemplateData
import java.util.Calendar

class TemplateListActivity : GeneratedActivityBase(0) {
    lateinit var binding: TemplateListBindingBase
    lateinit var adapter: MixedItemAdapter

    override fun inflateBinding() {
        super.inflateBinding()

        // Passing true attaches the inflated layout to the container right away.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.template_activity, getBaseBinding().contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(TemplateListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        binding.viewModel = getViewModel() as TemplateListViewModel

        binding.recyclerView.layoutManager = LinearLayoutManager(this@TemplateListActivity)
        adapter = MixedItemAdapter(getViewModel() as TemplateListViewModel)
        binding.recyclerView.adapter = adapter

        // A null flag counts as false, so the content starts hidden until the loading observer
        // delivers a value.
        setContentVisible((getViewModel() as TemplateListViewModel).loading.value ?: false)
        (getViewModel() as TemplateListViewModel).templates.observeNotNull(this) { adapter.notifyDataSetChanged() }
        (getViewModel() as TemplateListViewModel).events.observeNotNull(this) { finish() }
        (getViewModel() as TemplateListViewModel).loading.observe(this) { setContentVisible(it) }

        val model = getViewModel() as TemplateListViewModel
        // isReady holds only while templates is still null, so a model kept across recreation
        // keeps its list and gets no second sample list.
        if (model.isReady()) {
            model.busy.value = true
            val templates = listOf(
                TemplateData(1),
                TemplateData(2, "title2"),
                TemplateData(3, "Timestamp", Calendar.getInstance().time.toString())
            )
            model.busy.value = false
            // The list is assigned last, which triggers the templates observer and refreshes the
            // whole adapter.
            model.templates.value = templates
        }
    }

    /**
     * For example, visible = false gives GONE and a 0 margin, and true gives VISIBLE and a base_20
     * bottom margin.
     */
    fun setContentVisible(visible: Boolean) {
        (getBaseBinding().contentContainer as FrameLayout).visibility = if (visible) View.VISIBLE else View.GONE

        val margin: Int = if (visible) resources.getDimensionPixelSize(R.dimen.base_20) else 0
        val recyclerView: View = binding.recyclerView
        // The cast needs the list's parent to be a LinearLayoutCompat, and setting layoutParams
        // again applies the new margin.
        val layoutDetilaParams = (recyclerView.layoutParams as LinearLayoutCompat.LayoutParams)
        layoutDetilaParams.bottomMargin = margin
        recyclerView.layoutParams = layoutDetilaParams
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
