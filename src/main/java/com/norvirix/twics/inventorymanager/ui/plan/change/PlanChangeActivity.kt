package com.norvirix.twics.inventorymanager.ui.plan.change

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.GeneratedActivityBase
import livedata.observeNotNull
import planchange.PlanChangeEvent
import app.billing.BillingViewModel

/**
 * Plan change screen that keeps its billing connection and subscription flag across recreation.
 */
class PlanChangeActivity : GeneratedActivityBase(20) {

    companion object {
        const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }

    lateinit var billingViewModel: BillingViewModel
    var hasSubscriptionRegistered = false

    override fun onBindingReady() {
        val factory = defaultViewModelProviderFactory
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[PlanChangeViewModel::class.java]

        val billingFactory = defaultViewModelProviderFactory
        billingViewModel = ViewModelProvider(
            viewModelStore,
            billingFactory,
            defaultViewModelCreationExtras
        )[BillingViewModel::class.java]
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // A selection that the fragment manager restores gets the account manager too, before it starts.
        supportFragmentManager.addFragmentOnAttachListener { _, f -> (f as? planchange.PlanChangeFragment2)?.accountManager = app.binding.AccountManager(this) }
        super.onCreate(savedInstanceState)
        
        // The billing view model is created in onBindingReady, which has to run before this line.
        billingViewModel.startConnection()

        val viewModel = viewModel as PlanChangeViewModel
        viewModel.screenState.observe(this, Observer { showScreen(it) })

        // The first screen is set only on a fresh start; after recreation the ViewModel keeps its
        // own screenState.
        if (savedInstanceState == null) {
            viewModel.setScreen(PlanChangeEvent.PlanSelection)
        } else {
            val savedInstanceBundle = savedInstanceState.getBundle("SAVED_ACTIVITY_STATE")
            if (savedInstanceBundle != null) {
                hasSubscriptionRegistered = savedInstanceBundle.getBoolean("HAS_SUBSCRIPTION_REGISTERED")
            }
        }

        (viewModel as PlanChangeViewModel).errorEvents.observeNotNull(this) { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
    
    /**
     * Shows the step of the plan change that the view model's screen state names, in the base
     * layout's content container: the plan selection (PlanChangeFragment2) or the purchase of the
     * chosen plan (PlanChangeFragment); CloseActivity closes the screen. The selection gets the
     * account manager that its Hilt component would inject.
     */
    fun showScreen(state: PlanChangeEvent?) {
        val fragment: androidx.fragment.app.Fragment = when (state) {
            PlanChangeEvent.PlanSelection -> planchange.PlanChangeFragment2().also {
                it.accountManager = app.binding.AccountManager(this)
            }
            PlanChangeEvent.PlanConfirm -> planchange.PlanChangeFragment()
            PlanChangeEvent.CloseActivity -> {
                finish()
                return
            }
            else -> return
        }
        // A restored screen keeps the fragment the fragment manager brought back.
        if (supportFragmentManager.findFragmentByTag(state.name) != null) return
        supportFragmentManager.beginTransaction()
            .replace(com.norvirix.twics.inventorymanager.R.id.content_container, fragment, state.name)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // バックボタンの処理
        onBackPressedDispatcher.addCallback {
            // アクティビティ終了
            this@PlanChangeActivity.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is nested under SAVED_ACTIVITY_STATE, which is the same key that onCreate reads
        // back.
        val bundle = Bundle()
        bundle.putBoolean("HAS_SUBSCRIPTION_REGISTERED", hasSubscriptionRegistered)
        outState.putBundle("SAVED_ACTIVITY_STATE", bundle)
    }

}
