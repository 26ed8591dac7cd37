package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.databinding.DetailInfoBinding
import app.databinding.StocktakeBinding
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel
import inventorymanager.ui.util.ActivityUtils
import stocktake.variant.VariantAddUiHandler

/** Confirm and cancel actions of the stocktake variant screens. */
object StocktakeVariantEditor {

    object Confirmer {
        /**
         * Confirm on the add screen: unless the user may not edit, the typed variant is checked
         * against the item's registered variants and saved (VariantAddUiHandler's confirm step);
         * a successful save sets [resultCode] and closes the screen.
         */
        fun addStocktakeItemVariant(
            context: Context,
            binding: DetailInfoBinding,
            viewModel: StocktakeWorkVariantAddViewModel,
            intent: Intent,
            resultCode: Int,
        ) {
            val activity = context as? StocktakeWorkVariantAddActivity ?: return
            if (viewModel.isSaving.value == true) return
            VariantAddUiHandler(activity, 3).invoke(Unit)
        }

        /**
         * Edit on the list screen: opens the variant filter of the listed stock; the list is
         * fetched again with the changed filter when the filter screen answers OK ([launcher]).
         */
        fun editStocktakeItemVariant(
            activity: StocktakeWorkVariantListActivity,
            binding: StocktakeBinding,
            viewModel: StocktakeWorkVariantListViewModel,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            if (ActivityUtils.isRestricted(activity)) {
                ActivityUtils.showRestrictedMessage(activity)
                return
            }
            val stock = Loader.stockFromExtra(activity) ?: return
            launcher.launch(Intent(activity, InventoryVariantFilterActivity::class.java).putExtra("stock", stock))
        }
    }

    object Canceler {
        /** Cancel on the add screen: closes it without saving. */
        fun onCancel(activity: Activity, binding: DetailInfoBinding) {
            (activity as? StocktakeWorkVariantAddActivity)?.let { VariantAddUiHandler(it, 2).invoke(Unit) } ?: activity.finish()
        }

        /** Closing the list's action view: the selected variant is dropped and the view hidden. */
        fun onCancel(activity: StocktakeWorkVariantListActivity, binding: StocktakeBinding) {
            binding.stocktakeActionView.visibility = View.GONE
            (activity.viewModel as StocktakeWorkVariantListViewModel).variantList.value = null
            StocktakeWorkVariantListActivity.adjustBottomPadding(activity)
        }
    }
}
