/*
 * Routes several unrelated callback interfaces through one adapter object. Each override casts the
 * stored target to the type that callback serves, so an instance is only usable for the callbacks
 * that fit its target; any other target fails with a ClassCastException. Only the activity-result
 * callback reads kind, which picks between two result handlers. The private extensions at the end
 * give short local names to members of other classes, and the callback bodies are written against
 * those names.
 */
package app.listeners

import app.billing.PlanUpgradeDialog
import app.frames.ResultData
import app.frames.ResultListener
import app.camera.FrameHolder
import app.actions.ConfirmAction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.summary.BarcodeScanListener
import app.concurrent.BindingAdapters
import app.camera.FrameConsumer as MultiStateHolder
import app.quantity.BarcodeInputDialog
import app.stocktake3.StocktakeWorkFragment
import app.stocktake.work.StartScanCoroutine
import app.billing.WeakObserver
import app.inventory.search.SearchCondition as InventorySearchCondition
import inventory.search.SearchConditionListViewModel
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity
import com.norvirix.twics.inventorymanager.ui.inventories.scan.custom_action.CustomActionSelectionActivity
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity
import androidx.activity.result.ActivityResult
import app.results.ActivityResultCallback
import app.transform.Transform
import refresh.RefreshListener
import app.tasks.Step
import app.upgrade.UpgradeEvent
import app.upgrade.UpgradeRequest
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart as TextRecognitionRequest
import app.database.InventoryDatabase as SyncScheduler
import app.intents.InventoryVariantFilterIntents
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.inventory.search.SearchQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResultCallbackAdapter(val target: Any, val kind: Int) : ResultListener,
    BarcodeScanListener, ActivityResultCallback, Transform, RefreshListener, FutureCallback,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Hands the frame taken from the result to the target's holder. An IllegalStateException
     * thrown while taking or handling the frame is caught here and does not leave the callback.
     */
    override fun accept(result: ResultData) {
        val holder = target as FrameHolder
        try {
            val frame = result.takeFrame()
            // A result with no frame leaves the holder untouched.
            if (frame != null) {
                (holder.holder as MultiStateHolder).handleFrame(frame)
            }
        } catch (e: IllegalStateException) {
            e.message
        }
    }

    /**
     * Turns the swipe indicator off at once and marks the view model as loading, then launches the
     * scan coroutine in the view model's scope, so the coroutine is cancelled together with the
     * view model. A fragment whose binding or view model is still null throws
     * UninitializedPropertyAccessException.
     */
    override fun onRefresh() {
        val fragment = target as StocktakeWorkFragment
        val binding = fragment.binding ?: throw UninitializedPropertyAccessException("binding")
        binding.swipeRefresh.isRefreshing = false
        val viewModel = fragment.viewModel ?: throw UninitializedPropertyAccessException("viewModel")
        viewModel.isLoading.setValue(true)
        val viewmodel = fragment.viewModel ?: throw UninitializedPropertyAccessException("viewModel")
        CoroutineLaunchUtil.launch(viewmodel.viewModelScope, null, 0, StartScanCoroutine(viewmodel, null), 3)
    }

    /**
     * Looks up every stock whose code equals the scanned text and acts on how many match. Two or
     * more open a choice dialog whose confirm action gets this dialog and the text. Exactly one is
     * selected on the host activity. Zero are reported to the host as an unknown code.
     */
    override fun onBarcodeRead(scannedText: String) {
        val dialog = target as BarcodeInputDialog
        val list = Stock.findMultiByCode(dialog.E(), scannedText)
        if (list.size > 1) {
            val model = InventoryVariantFilterIntents.newDialog(dialog.R(0x7f120352), dialog.R(0x7f12049b), scannedText)
            model.R0(dialog.M(), "M8.E")
            BindingAdapters.setListener(model, ConfirmAction(10, dialog, scannedText))
        } else if (list.size == 1) {
            val stock = list[0]
            // The host listener is cast to CustomScanActivity; a null listener throws before the
            // cast.
            val listener = dialog.mListener ?: throw UninitializedPropertyAccessException("mListener")
            (listener as CustomScanActivity).selectStock(stock)
        } else {
            val listener = dialog.mListener ?: throw UninitializedPropertyAccessException("mListener")
            (listener as CustomScanActivity).handleUnknownCode(scannedText)
        }
    }

    /**
     * Either handler acts only when the result code is RESULT_OK (-1). Any other code, such as a
     * cancel, leaves all state unchanged.
     */
    override fun onResult(value: Any?) {
        val activity = target
        val kind = kind
        val result = value as ActivityResult
        // 2: result of the custom action selection; otherwise the search condition list
        when (kind) {
            2 -> {
                val selection = activity as CustomActionSelectionActivity
                if (result.W == -1) {
                    val viewModel = selection.mViewModel ?: throw UninitializedPropertyAccessException("mViewModel")
                    val intent = result.X
                    // A missing intent and a missing extra both give the id -1, which is then
                    // looked up like any other id.
                    val id = if (intent != null) intent.getLongExtra("SELECTED_CUSTOM_ACTION_ID", -1L) else -1L
                    // The lookup result becomes the view model's custom action and is then
                    // observed with the selection activity as owner, through a WeakObserver built
                    // from the view model and that activity.
                    SyncScheduler.getInstance(selection).customActions().findById(id)
                        .also { viewModel.customAction = it }
                        .observe(selection, WeakObserver(viewModel, selection))
                }
            }
            else -> {
                val listActivity = activity as InventorySearchConditionListActivity
                if (result.W == -1) {
                    val intent = result.X
                    if (intent != null) {
                        // The extras carry the edited condition, and the delete flag decides
                        // whether it is removed from or put into the current query. A result
                        // without an intent changes nothing.
                        val condition = intent.getSerializableExtra("EXTRA_CONDITION") as InventorySearchCondition
                        if (intent.getBooleanExtra("EXTRA_DELETE", false)) {
                            val query = listActivity.currentInventorySearchQuery
                                ?: throw UninitializedPropertyAccessException("currentInventorySearchQuery")
                            val commonId = condition.commonId
                            // Removal matches by key. For example, deleting a condition whose key
                            // is not in the query gives -1, and the list stays as it was.
                            val index = query.indexOf(commonId)
                            if (index > -1) {
                                query.conditions.removeAt(index)
                            }
                        } else {
                            val query = listActivity.currentInventorySearchQuery
                                ?: throw UninitializedPropertyAccessException("currentInventorySearchQuery")
                            query.put(condition)
                        }
                        // After either change, the query's listed conditions are pushed into the
                        // view model's live data, so observers of the list see the new set.
                        val searchQuery = (listActivity.viewModel() as SearchConditionListViewModel).searchQuery
                        val query = listActivity.currentInventorySearchQuery
                            ?: throw UninitializedPropertyAccessException("currentInventorySearchQuery")
                        searchQuery.k(query.build())
                    }
                }
            }
        }
    }

    /**
     * The next step is the one PlanUpgradeDialog.requestUpgrade builds from the target, which has
     * to be an UpgradeRequest.
     */
    override fun then(value: Any): Step {
        val event = value as UpgradeEvent
        return PlanUpgradeDialog.requestUpgrade(target as UpgradeRequest)
    }

    /**
     * Stores the completer on the target request so that the request can complete the future
     * later. The returned string only labels the future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val request = target as TextRecognitionRequest
        request.completer = completer
        return "WaitForRepeatingRequestStart[" + request + "]"
    }
}

/** kotlinx.coroutines launch with its defaults (context, start), as R8 left the call. */
private object CoroutineLaunchUtil {
    /**
     * The block is cast to a suspend lambda on CoroutineScope. A null context becomes
     * EmptyCoroutineContext, and the coroutine always starts with the default start mode.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, defaults: Int) =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}

// The result code (W) and data (X) of an activity result.
private val ActivityResult.W get() = resultCode
private val ActivityResult.X get() = data

// The search condition list screen: conditions are identified by their key, and the list shown is
// the query's conditions.
private val InventorySearchCondition.commonId: String? get() = key
/**
 * Gives the position of the first condition with an equal key, or -1 if there is none. A null key
 * matches a condition whose key is also null.
 */
private fun SearchQuery.indexOf(key: String?) = conditions.indexOfFirst { it.key == key }
private fun SearchQuery.put(condition: InventorySearchCondition) = update(condition)
private fun SearchQuery.build(): List<InventorySearchCondition> = listedConditions()
private fun InventorySearchConditionListActivity.viewModel() = viewModel
private val SearchConditionListViewModel.searchQuery get() = searchConditionList
/**
 * Sets the value synchronously. LiveData only allows this on the main thread and throws from any
 * other thread.
 */
private fun <T> MutableLiveData<T>.k(value: T) {
    this.value = value
}

// onBarcodeRead: the dialog's context (E), strings (R), fragment manager (M) and host (mListener).
private fun BarcodeInputDialog.E(): android.content.Context = requireContext()
private fun BarcodeInputDialog.R(resId: Int): String = getString(resId)
private fun BarcodeInputDialog.M(): androidx.fragment.app.FragmentManager = parentFragmentManager
private val BarcodeInputDialog.mListener get() = listener

// attachCompleter: CallbackToFutureAdapter's resolver (CameraX's WaitForRepeatingRequestStart keeps the completer).
private typealias FutureCallback = CallbackToFutureAdapter.Resolver<Void>
private typealias FutureCompleter = Completer<Void>

// onResult kind 2: the chosen custom action is loaded from the database and becomes the view
// model's custom action (with its contents).
private fun SyncScheduler.customActions() = customActionDao()
private var app.billing.StocktakeDetectionViewModel.customAction
    get() = customActionAndContents
    set(value) {
        customActionAndContents = value
    }

// onBarcodeRead: the several-stocks dialog is shown, and its OK goes to the given action.
private fun app.dialog.MessageDialog.R0(manager: androidx.fragment.app.FragmentManager, tag: String) = show(manager, tag)
