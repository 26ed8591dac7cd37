/*
 * Shows the Compose screen for creating a stocktake and seeds its view model. The name defaults to
 * a template filled with today's date, and the bulk-stocktake flag comes from a boolean lookup on
 * the application's lazy component. Two event streams are handled by ActivityResultHandler
 * instances that differ only by index. setupContent must have filled viewModel before onCreate's
 * body casts it.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.v2.create

import android.os.Bundle
import androidx.activity.compose.setContent
import stocktake.ui.Content
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import java.text.SimpleDateFormat
import livedata.observeNotNull
import app.planui.ScreenActivityBase
import app.stocktake2.ActivityResultHandler
import app.stocktake2.CreateScreenContent
import java.util.Date

class StocktakeCreateActivity : ScreenActivityBase(2) {
    override fun setupContent() {
        // Uses the activity's own store, default factory and creation extras, so the same model
        // instance is returned after a configuration change.
        val factory = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val vm = factory.get(StocktakeCreateViewModel::class.java)
        viewModel = vm
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val screenContent = CreateScreenContent(this, 1)
        setContent { screenContent.Content() }

        (viewModel as StocktakeCreateViewModel).stocktakeName.value =
                String.format(getString(R.string.stocktake_name_template), SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(Date()))
        (viewModel as StocktakeCreateViewModel).isBulkStocktakeEnabled.value =
                (application as InventoryManagerApplication).lazyComponent.getBooleanValue("feature_bulk_stocktake")

        // Index 0 handles firstEvent and index 1 handles secondEvent; both observers are bound to
        // this activity's lifecycle.
        with(viewModel as StocktakeCreateViewModel) {
            firstEvent.observeNotNull(this@StocktakeCreateActivity, ActivityResultHandler(this@StocktakeCreateActivity, 0))
            secondEvent.observeNotNull(this@StocktakeCreateActivity, ActivityResultHandler(this@StocktakeCreateActivity, 1))
        }
    }

    companion object {
        /** Companion constant the compiled callers read before using this screen (unused value). */
        const val DEFAULT_FLAGS = 0

        /** The same read under the name app/ui/dispatch/DispatchRunnable kind 23 uses. */
        const val REQUEST_CODE = 0
    }
}
