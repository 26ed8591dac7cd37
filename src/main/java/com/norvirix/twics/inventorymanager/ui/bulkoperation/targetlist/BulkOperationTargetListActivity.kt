/*
 * Shows the stocks handed in for a bulk operation as a list and lets the user drop them, returning
 * what stays selected. The caller's list arrives as a serializable extra, is copied into a
 * BulkOperationViewModel on first creation, and backs an InventoryRecyclerAdapter that also gets
 * the view model. Removal events from the view model take the matching row out of the adapter. The
 * screen finishes through onBackPressed, with the view model's selectedStocks under the same extra
 * key, either when the user leaves or when the last selection goes.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.targetlist

import android.widget.FrameLayout
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListToolbarBinding3 as ListToolbarBinding
import app.ui.BaseStocktakeActivity
import bulkoperation.BulkOperationViewModel
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import livedata.observeNotNull
import app.adapter.InventoryRecyclerAdapter
import util.applyInsetsAsPadding

class BulkOperationTargetListActivity : BaseStocktakeActivity() {

    private lateinit var binding: ListToolbarBinding
    lateinit var adapter: InventoryRecyclerAdapter

    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(this)[BulkOperationViewModel::class.java]
        // onCreate reads binding right after super.onCreate, so this inflation into the base
        // layout's content container must have run by then.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bulk_operation_target_list_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // The as? cast yields null when the extra is missing or is not a list, and that case leads
        // to an empty list below.
        val selectedStocks = intent.getSerializableExtra("EXTRA_SELECTED_STOCKS") as? List<Stock>
        // Only a new view model takes them; one kept across a rotation holds the removals made here.
        if (lastNonConfigurationInstance == null) (viewModel as BulkOperationViewModel).run {
            if (selectedStocks == null) {
                dataList = emptyList<Stock>()
            } else {
                dataList = selectedStocks
                // A new ArrayList, so the selection handed back is a separate list object from
                // dataList.
                this.selectedStocks = ArrayList(selectedStocks)
            }
        }

        with(binding) {
            topAppBar.setNavigationOnClickListener { onBackPressed() }
            topAppBar.applyInsetsAsPadding { _, bottom ->
                listView.setPadding(0, 0, 0, bottom)
            }

            val layoutManager = LinearLayoutManager(this@BulkOperationTargetListActivity)
            listView.layoutManager = layoutManager
            listView.addItemDecoration(DividerItemDecoration(this@BulkOperationTargetListActivity, layoutManager.orientation).apply {
                // The !! throws if the divider drawable cannot be loaded.
                setDrawable(ContextCompat.getDrawable(this@BulkOperationTargetListActivity, R.drawable.divider_stock)!!)
            })

            val vm = viewModel as BulkOperationViewModel
            adapter = InventoryRecyclerAdapter(vm.dataList, vm, this@BulkOperationTargetListActivity)
            listView.adapter = adapter
        }

        (viewModel as BulkOperationViewModel).removalEvents.observeNotNull(this) {
            val vm = viewModel as BulkOperationViewModel
            val index = adapter.list.indexOf(vm.getItem(it))
            // indexOf gives -1 when the item is no longer in the adapter's list, so a repeated
            // event changes nothing.
            if (index >= 0) {
                adapter.list.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Once nothing is left selected there is nothing to show, so the screen closes
                // and returns the empty selection.
                if (!vm.hasSelection)
                    onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The result uses the same key the screen was started with, so the caller reads it back
        // the way it passed it in.
        intent.putExtra("EXTRA_SELECTED_STOCKS", (viewModel as BulkOperationViewModel).selectedStocks)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /** A constant the Java click handlers read before acting on this screen (no flags). */
        @JvmField
        val initialPosition = 0

        /** The same no-flags constant under the name BulkOperationCallback reads. */
        @JvmField
        val initMarker = 0
    }
}
