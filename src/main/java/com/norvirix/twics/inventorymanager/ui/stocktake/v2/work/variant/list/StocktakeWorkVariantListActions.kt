package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.adapter.InventoryRecyclerAdapter
import app.databinding.StocktakeBinding
import app.device.AppUtils
import app.listeners.RunnableTask
import app.stocktake.variant.StocktakeWorkVariantStatusToastHandler
import com.norvirix.twics.inventorymanager.model.StocktakeItem
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.Loader
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity
import inventorymanager.ui.util.ActivityUtils
import java.math.BigDecimal
import java.util.concurrent.Executors

/** Adding variants from the variant list. */
object StocktakeWorkVariantAddHandler {

    /** RunnableTask kind that saves a variant's count for the list screen (its default branch). */
    private const val SAVE_COUNT_TASK = 11

    /** Opens the add screen for the listed stock and stocktake item (unless the user may not edit). */
    fun onClick(activity: StocktakeWorkVariantListActivity, launcher: ActivityResultLauncher<Intent>) {
        if (ActivityUtils.isRestricted(activity)) {
            ActivityUtils.showRestrictedMessage(activity)
            return
        }
        val stock = Loader.stockFromExtra(activity) ?: return
        val item = Loader.stocktakeItemFromExtra(activity) ?: return
        val intent = Intent(activity, StocktakeWorkVariantAddActivity::class.java)
            .putExtra("EXTRA_STOCK", stock)
            .putExtra("EXTRA_STOCKTAKE_ITEM", item)
        launcher.launch(intent)
    }

    /** A variant was added: the list of the item is loaded again. */
    fun onResult(
        activity: StocktakeWorkVariantListActivity,
        adapter: InventoryRecyclerAdapter,
        binding: StocktakeBinding,
        viewModel: StocktakeWorkVariantListViewModel,
    ) {
        val stock = Loader.stockFromExtra(activity) ?: return
        val item = Loader.stocktakeItemFromExtra(activity) ?: return
        viewModel.loadVariants(stock, item)
    }

    /**
     * The action view's stocktake button: the count shown for the selected variant is saved
     * (unless the user may not edit); the answer comes back as the list's message.
     */
    fun onStocktakeAddVariant(
        activity: StocktakeWorkVariantListActivity,
        binding: StocktakeBinding,
        viewModel: StocktakeWorkVariantListViewModel,
        stocktakeItem: StocktakeItem,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        if (ActivityUtils.isRestricted(activity)) {
            ActivityUtils.showRestrictedMessage(activity)
            return
        }
        val variant = viewModel.variantList.value ?: return
        val quantity: BigDecimal = binding.stocktakeActionView.enteredAfterQuantity
            ?: (if (variant.isStocked) variant.afterQuantity else variant.beforeQuantity) ?: return
        // On the main thread: the task shows progress (LiveData) and launches the save in the view model's scope.
        activity.runOnUiThread(RunnableTask(SAVE_COUNT_TASK, activity, quantity))
    }
}

/** Results of the variant filter screen opened from the list. */
object StocktakeWorkVariantEditHandler {
    /** The filter changed: the list is fetched again with it. */
    fun onResult(
        activity: StocktakeWorkVariantListActivity,
        adapter: InventoryRecyclerAdapter,
        binding: StocktakeBinding,
        viewModel: StocktakeWorkVariantListViewModel,
    ) {
        viewModel.reload()
    }
}

/** The list's message: the stocktaking status of a saved count. */
object StatusToast {
    /** Shows the stocked/restocked toast for [message] and reloads the list. */
    fun post(message: String, activity: StocktakeWorkVariantListActivity) {
        StocktakeWorkVariantStatusToastHandler(activity).invoke(message)
    }
}

/** Amount text of the list header. */
object PriceFormatter {
    fun format(amount: BigDecimal): String = AppUtils.formatCurrency(amount)
}
