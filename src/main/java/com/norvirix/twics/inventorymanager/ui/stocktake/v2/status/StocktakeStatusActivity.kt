package com.norvirix.twics.inventorymanager.ui.stocktake.v2.status

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.model.Stocktake
import livedata.observeNotNull
import app.planui.ScreenActivityBase
import androidx.compose.runtime.collectAsState
import app.dialog.ProgressDialogFragment
import com.norvirix.twics.inventorymanager.R
import stocktake.ui.Content
import stocktake.ui.StocktakeStatusContent

class StocktakeStatusActivity : ScreenActivityBase(4) {

    /**
     * Null when the launching intent carries no extras or no stocktake. Its starters (the list's
     * StocktakeNavigator, the create screen's ActivityResultHandler) put the Parcelable Stocktake under
     * "stocktake".
     */
    val stocktakeArg: Stocktake? by lazy {
        intent.extras?.getParcelable<Stocktake>("stocktake")
    }

    override fun setupContent() {
        val factory = defaultViewModelProviderFactory
        val store = viewModelStore
        viewModel = ViewModelProvider(store, factory, defaultViewModelCreationExtras).get(StocktakeStatusViewModel::class.java)
    }

    fun requireViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The screen frame (title bar with the stocktake's title and a back arrow) around the status label.
            stocktake.ui.screenScaffold(stocktakeArg?.title ?: getString(R.string.stocktake_list_content_title), onBack = { finish() }) {
                StocktakeStatusContent((requireViewModel() as StocktakeStatusViewModel).statusFlow.collectAsState().value, 0).Content()
            }
        }

        // The stocktake must be set on the view model here, before anything collects statusFlow,
        // which fails on a null stocktake.
        stocktakeArg?.let { (requireViewModel() as StocktakeStatusViewModel).stocktake = it }

        (requireViewModel() as StocktakeStatusViewModel).isLoading.observeNotNull(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        (requireViewModel() as StocktakeStatusViewModel).errorEvent.observeNotNull(this) {
            showErrorDialog(it)
        }
    }

    /**
     * Shows the non-cancelable progress dialog while the status is being read.
     */
    fun showLoading() {
        if (supportFragmentManager.findFragmentByTag(LOADING_TAG) == null) {
            ProgressDialogFragment.newInstance(R.string.action_loading, false).show(supportFragmentManager, LOADING_TAG)
        }
    }

    fun hideLoading() {
        (supportFragmentManager.findFragmentByTag(LOADING_TAG) as ProgressDialogFragment?)?.dismissAllowingStateLoss()
    }

    companion object {
        /** Companion constant the compiled callers read before using this screen (unused value). */
        const val DEFAULT_FLAGS = 0

        private const val LOADING_TAG = "StocktakeStatusLoading"
    }
}
