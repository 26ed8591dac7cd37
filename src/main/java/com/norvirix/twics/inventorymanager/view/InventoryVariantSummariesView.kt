/*
 * Shows a stock's variant summaries as rows under a label, loading them on an IO coroutine scope.
 * Its two interactors come lazily from SummariesViewFactory, kind 0 for settings and kind 1 for
 * summaries. setupView resets the view, returns early unless the InventoryVariant account feature
 * is on, and launches SummaryRefresher for the stock. showSummaries sets visibility and posts
 * TaskRunner(4, ...) with the items. Child coroutines are cancelled when the view leaves the
 * window.
 */
package com.norvirix.twics.inventorymanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import bindings.TaskBinding
import com.norvirix.twics.inventorymanager.model.Stock
import app.binding.AccountFeature
import app.binding.AccountManager
import androidx.viewbinding.ViewBindings as BindingAdapters
import inventory.sync.DatabaseRepository
import inventory.sync.DatabaseRepository as VariantSettingsRepository
import app.summary.SummariesViewFactory
import app.summary.SummaryRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.callbacks.TaskRunner
import kotlinx.coroutines.Dispatchers

class InventoryVariantSummariesView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Both lazies use Kotlin's default synchronized mode, so each factory runs at most once even
     * when the IO coroutines and the UI thread reach it together.
     */
    private val summaryInteractorLazy: Lazy<Any?> = lazy(SummariesViewFactory(this, 1))
    private val settingInteractorLazy: Lazy<Any?> = lazy(SummariesViewFactory(this, 0))
    /**
     * CoroutineScope adds a Job when the context has none; onDetachedFromWindow reads that Job
     * back.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    lateinit var binding: TaskBinding

    private val inventoryMasterVariantSettingInteractor: VariantSettingsRepository
        get() = settingInteractorLazy.value as VariantSettingsRepository

    private val inventoryMasterVariantSummaryInteractor: DatabaseRepository
        get() = summaryInteractorLazy.value as DatabaseRepository

    init {
        val view = LayoutInflater.from(context).inflate(2131493302, this, false)
        addView(view)
        binding = run {
            // missingId moves to the container's id only once the label is found, so the error
            // names the first absent view.
            var missingId = 2131297291
            val label = BindingAdapters.findChildViewById(view, 2131297291) as TextView?
            if (label != null) {
                // The inflated root serves as rootLayout, which setupView and showSummaries hide
                // or show as a whole.
                val rootLayout = view as LinearLayoutCompat
                val summaryContainer = BindingAdapters.findChildViewById(view, 2131297642) as LinearLayoutCompat?
                if (summaryContainer != null) {
                    return@run TaskBinding(5, label, rootLayout, summaryContainer)
                }
                missingId = 2131297642
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the children are cancelled, not the scope's Job, so setupView can still launch on
        // the scope after the view is attached again.
        val job = scope.coroutineContext[Job]
        if (job != null) {
            for (child in job.children) {
                child.cancel(null)
            }
        }
    }

    /**
     * A null or empty list hides the whole layout; the rows are added once the container has
     * been laid out, so its width is known.
     */
    fun showSummaries(items: List<Pair<String, Int>>?) {
        val rootLayout = binding.rootLayout as LinearLayoutCompat
        rootLayout.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        val counter = Ref.IntRef()
        // The count starts at the number of items, 0 for null, and goes with the list to the
        // posted task.
        counter.element = items?.size ?: 0
        (binding.summaryContainer as LinearLayoutCompat).post(TaskRunner(4, this, items, counter))
    }

    /**
     * Clears the label and rows and hides the layout before the feature check, so with the feature
     * off the view stays empty and hidden. Each call builds a new AccountManager on this view's
     * context.
     */
    fun setupView(stock: Stock) {
        val rootLayout = binding.rootLayout as LinearLayoutCompat
        rootLayout.visibility = View.GONE
        (binding.summaryContainer as LinearLayoutCompat).removeAllViews()
        (binding.label as TextView).text = null
        if (!AccountManager(context).isEnabled(AccountFeature.InventoryVariant)) {
            return
        }
        // Earlier refreshes are not cancelled here; each call launches a separate coroutine on the
        // IO scope.
        scope.launch(block = SummaryRefresher(this, stock, null))
    }

    companion object {
        /** The variant settings interactor of [view] (SummariesViewFactory kind 0). */
        @JvmStatic
        fun settingInteractorOf(view: InventoryVariantSummariesView): inventory.sync.DatabaseRepository =
            view.settingInteractorLazy.value as inventory.sync.DatabaseRepository

        /** The variant summary interactor of [view] (SummariesViewFactory kind 1). */
        @JvmStatic
        fun summaryInteractorOf(view: InventoryVariantSummariesView): inventory.sync.SyncRunner =
            view.summaryInteractorLazy.value as inventory.sync.SyncRunner
    }
}
