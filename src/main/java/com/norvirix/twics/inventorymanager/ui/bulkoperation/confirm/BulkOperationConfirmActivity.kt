/*
 * Shows a confirmation screen for a bulk operation over the stocks passed in the launching intent.
 * The screen's layout, a recycler list and an action popup all share one
 * BulkOperationConfirmViewModel. Picking an action in the popup sets its index on the view model.
 * The view model's selectedAction then triggers setFilterList, which builds per-item input
 * contents from the pending action, and updateSaveMenuItem. The save menu item calls execute. The
 * view model answers through isBusy, isSaved, saveRequested and finishRequested, which either
 * close the screen or hand off to BulkOperationConfirmCallback. The screen reports RESULT_OK with
 * an empty intent when it is closed by back, by the navigation icon or by a saved operation.
 */
package com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm

import app.adapter.InventoryRecyclerAdapter
import app.bulkoperation.BulkAction as BulkOperationAction
import app.bulkoperation.BulkOperationConfirmViewModel
import livedata.observeNotNull
import app.databinding.RecyclerToolbarBinding5
import app.extensions.setOnMenuItemClick
import app.ui.BaseStocktakeActivity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirix.twics.inventorymanager.R

class BulkOperationConfirmActivity : BaseStocktakeActivity() {

    /**
     * This is lateinit, so reading it before inflateBinding has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerToolbarBinding5
    lateinit var adapter: InventoryRecyclerAdapter
    lateinit var listPopupWindow: ListPopupWindow

    /**
     * Whatever result code the launched screen returns, the bulk operation is cancelled and that
     * code and data are passed on unchanged as this screen's result. The safe cast skips the
     * cancel if viewModel is some other type.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (viewModel as? BulkOperationConfirmViewModel)?.cancelBulkOperation()
            setResult(result.resultCode, result.data)
            finish()
        }

    /**
     * The custom action list's result: the chosen action (SELECTED_CUSTOM_ACTION_ID) becomes the
     * pending action of the operation (LoadReceivingDetailsCoroutine kind 9).
     */
    @JvmField
    val customActionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            app.callback.LoadReceivingDetailsCoroutine(this, 9).onActivityResult(result)
        }

    /**
     * Unlike the toolbar navigation icon, back does not call cancelBulkOperation; it only reports
     * RESULT_OK with an empty intent.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // The view model comes from the activity's own store, so the instance onCreate casts to
        // BulkOperationConfirmViewModel is this same one.
        viewModel =
                ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                    .get(BulkOperationConfirmViewModel::class.java)
        // With attachToParent set to true, the inflated layout is added straight into the base
        // content container.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bulk_operation_confirm_activity, baseBinding.contentContainer as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = this
        // Anything other than a list in the extra counts as no selection
        intent.getSerializableExtra("EXTRA_SELECTED_STOCKS")
            .let { @Suppress("UNCHECKED_CAST") (it as? List<Nothing>) }
            .also { (viewModel as BulkOperationConfirmViewModel).dataList = it ?: emptyList<Nothing>() }
        // The layout gets the view model only after dataList is assigned, so its first binding
        // already sees the list.
        binding.vm = (viewModel as BulkOperationConfirmViewModel)

        // The navigation icon cancels the operation before reporting RESULT_OK.
        binding.topAppBar.setNavigationOnClickListener {
            (viewModel as BulkOperationConfirmViewModel).cancelBulkOperation()
            setResult(RESULT_OK, Intent())
            finish()
        }
        // Only the save item acts; taps on any other menu item are ignored.
        binding.topAppBar.setOnMenuItemClick { menuItem ->
            if (menuItem.itemId == R.id.save) {
                (viewModel as BulkOperationConfirmViewModel).execute()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        // The adapter is built from the dataList assigned above, so that assignment must come
        // first.
        adapter = InventoryRecyclerAdapter(this, (viewModel as BulkOperationConfirmViewModel).dataList)
        binding.recyclerView.adapter = adapter

        // The rows are the titles of BulkOperationAction values in declaration order, so a clicked
        // position is an index into values(). For example, clicking the third row passes 2 to
        // setBulkActionIndex.
        listPopupWindow = ListPopupWindow(this, null, R.attr.listPopupWindowStyle).apply {
            anchorView = binding.actionButton
            val items = BulkOperationAction.values().map { getString(it.title) }
            setAdapter(ArrayAdapter(this@BulkOperationConfirmActivity, R.layout.support_simple_spinner_dropdown_item, items))
            setOnItemClickListener { _, _, i, _ ->
                (viewModel as BulkOperationConfirmViewModel).setBulkActionIndex(i)
                dismiss()
            }
        }

        with(viewModel as BulkOperationConfirmViewModel) {
            // Each busy-state value is passed to sendResult together with the root view.
            isBusy.observe(this@BulkOperationConfirmActivity) { sendResult(binding.root, it) }
            // A finished operation (isSaved true) closes the screen with RESULT_OK.
            isSaved.observe(this@BulkOperationConfirmActivity) { if (it != true) return@observe
                setResult(RESULT_OK, Intent())
                finish()
            }
            // Each chosen action rebuilds the per-item input list and re-evaluates whether save is
            // enabled.
            // The action button opens the action popup; the row below it picks a custom action.
            saveRequested.observe(this@BulkOperationConfirmActivity) {
                // A non-null saveRequested value goes to callback kind 1; null values are ignored.
                if (it != null) app.bulkoperation.BulkOperationConfirmCallback(this@BulkOperationConfirmActivity, 1).invoke(it)
            }
            finishRequested.observe(this@BulkOperationConfirmActivity) {
                // A non-null finishRequested value goes to callback kind 2.
                if (it != null) app.bulkoperation.BulkOperationConfirmCallback(this@BulkOperationConfirmActivity, 2).invoke(it)
            }
            // Null actions never reach this block because observeNotNull filters them out.
            selectedAction.observeNotNull(this@BulkOperationConfirmActivity) {
                setFilterList()
                updateSaveMenuItem()
            }
        }
    }

    /**
     * Save is enabled when either a selected action or a pending action has a value. The safe call
     * skips the update if the menu has no save item.
     */
    private fun updateSaveMenuItem() {
        binding.topAppBar.menu.findItem(R.id.save)?.isEnabled =
            ((viewModel as BulkOperationConfirmViewModel).selectedAction.value != null ||
             (viewModel as BulkOperationConfirmViewModel).pendingAction?.value != null)
    }

    /**
     * If there is no pending action, filterList becomes null, no observers are added and the
     * adapter's aux is set to null.
     */
    private fun setFilterList() {
        (viewModel as BulkOperationConfirmViewModel).filterList =
            (viewModel as BulkOperationConfirmViewModel).pendingAction?.value?.getEachTimeInputContent(this)
        ((viewModel as BulkOperationConfirmViewModel).filterList ?: ArrayList()).forEach { content ->
            content.selection.observe(this@BulkOperationConfirmActivity) {
                // Selection changes go back to the content itself, while input changes go to the
                // view model along with the content they belong to.
                content.onSelectionChanged(it)
            }
            content.input.observe(this@BulkOperationConfirmActivity) {
                (viewModel as BulkOperationConfirmViewModel).onInputChanged(content, it)
            }
        }
        adapter.aux = (viewModel as BulkOperationConfirmViewModel).filterList
        // The whole list is redrawn, since the per-item contents of every row may have changed.
        adapter.notifyDataSetChanged()
    }

    /** Logs a screen event: the first label as the event's label, the rest as its optional values. */
    fun logEvent(category: String, action: String, labels: List<String>) {
        (application as com.norvirix.twics.inventorymanager.InventoryManagerApplication)
            .logEvent(category, action, labels.firstOrNull(), labels.drop(1).toTypedArray())
    }

    companion object {
        const val REQUEST_CODE_NONE = 0

        /** Rebuilds the per-item input list of the pending action and redraws the rows. */
        @JvmStatic
        fun refreshAdapterData(activity: BulkOperationConfirmActivity) = activity.setFilterList()

        /** Re-evaluates whether save is enabled. */
        @JvmStatic
        fun updateSaveMenuItem(activity: BulkOperationConfirmActivity) = activity.updateSaveMenuItem()
    }
}
