/*
 * Builds the plan-registration screen. inflateBinding fetches two activity-scoped view models (the
 * screen model, typed LorreLixFragment, and a BillingViewModel) and hooks the billing model to the
 * activity lifecycle. onCreate then themes the window and calls super. After that it subscribes
 * three LiveData streams, each through a PlanChangeObserver wrapping a LorreLixHandler whose index
 * (0, 1 or 2) picks the reaction. Last, it inflates a data-bound layout tied to the same screen
 * model. billingViewModel is lateinit, so inflateBinding must have run before onCreate reads it,
 * or the read throws UninitializedPropertyAccessException.
 */
package com.norvirix.twics.inventorymanager.ui.lorrelix

import android.graphics.Paint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingViewModel
import com.norvirix.twics.inventorymanager.R
import app.databinding.SubscriptionPlanBinding
import app.databinding.SummaryBindingBase
import dialog.ConfirmDialogBuilder
import planchange.PlanChangeObserver
import app.lorrelix.LorreLixFragment
import app.lorrelix.LorreLixHandler
import app.ui.BaseStocktakeActivity

class LorreLixActivity : BaseStocktakeActivity() {
    lateinit var billingViewModel: BillingViewModel
    lateinit var binding: SummaryBindingBase

    companion object {
        @JvmStatic
        fun showRegisterDialog(
            activity: LorreLixActivity,
            title: String,
            message: String,
            positiveButtonText: String
        ) {
            // Shows a confirm dialog with the warning icon, the caller's title, message and
            // positive text, under the tag "LorreLixActivity"; no listener is attached here.
            ConfirmDialogBuilder(1)
                .show(
                    fragmentManager = activity.supportFragmentManager,
                    tag = "LorreLixActivity",
                    icon = R.drawable.round_warning_24,

                    title = title,
                    message = message,

                    positiveText = positiveButtonText,
                    listener = null
                )
        }

        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // 1. プラン登録用のViewModel
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LorreLixFragment::class.java].apply {
            // ViewModelProvider hands back the same instance across recreations of this activity,
            // so this assignment replaces the stored manager with the current activity's one each
            // time inflateBinding runs.
            this.fragmentManager = supportFragmentManager
        }
        // 2. 決済エンジン用のViewModel (Activity Scope)
        billingViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[BillingViewModel::class.java]

        // addObserver requires a LifecycleObserver, so the billing model receives this activity's
        // lifecycle events from here on.
        lifecycle.addObserver(billingViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before any view is inflated, or the
        // views would be styled with the manifest theme.
        setTheme(R.style.Theme_Faithful)

        window.statusBarColor = ContextCompat.getColor(this, R.color.taskmemory_background)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.taskmemory_background)

        super.onCreate(savedInstanceState)

        // The cast holds only because inflateBinding stored a LorreLixFragment as the view model;
        // any other type throws ClassCastException.
        val currentVm = getViewModel() as LorreLixFragment
        // The three subscriptions differ only in the source stream and the handler index (0, 1,
        // 2); all are bound to this activity, so they stop on destroy and are added again on
        // recreation.
        currentVm.billingState.observe(this, PlanChangeObserver(2, LorreLixHandler(this, 0)))
        billingViewModel.purchaseState.observe(this, PlanChangeObserver(2, LorreLixHandler(this, 1)))
        billingViewModel.errorEvent.observe(this, PlanChangeObserver(2, LorreLixHandler(this, 2)))

        // Inflated with no parent and attachToParent false; the root is attached only later, by
        // setContentView.
        binding = DataBindingUtil.inflate<SummaryBindingBase>(layoutInflater, R.layout.activity_new_plan_register, null, false ).apply {
            lifecycleOwner = this@LorreLixActivity
            (this as SubscriptionPlanBinding).viewModel = this@LorreLixActivity.getViewModel() as LorreLixFragment
        }
        // OR-ing keeps the label's existing paint flags and adds only the underline.
        binding.labelView.paintFlags = binding.labelView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setContentView(binding.root)
    }
}

/** The product details BillingViewModel loaded (its purchaseUpdates), which LorreLixHandler(1) prices. */
private val app.billing.BillingViewModel.purchaseState: androidx.lifecycle.MutableLiveData<*>
    get() = purchaseUpdatesView

/** The billing events (connection, errors) of BillingViewModel, which LorreLixHandler(2) handles. */
private val app.billing.BillingViewModel.errorEvent: androidx.lifecycle.MutableLiveData<*>
    get() = eventsView
