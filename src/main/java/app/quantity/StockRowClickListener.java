/*
 * Handles clicks on one detected-stock row of the custom scan screen. The row's stock id is fixed
 * at construction, and a click removes that id from the view model's detected list.
 */
package app.quantity;

import app.billing.StocktakeDetectionViewModel;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StockRowClickListener implements View.OnClickListener {
   public final CustomScanActivity activity;
   public final long stockId;

   public StockRowClickListener(CustomScanActivity activity, long stockId) {
      this.activity = activity;
      this.stockId = stockId;
   }

   @Override
   public final void onClick(View view) {
      int defaultValue = CustomScanActivity.defaultValue;
      CustomScanActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "");
      StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
      // This fails the not-null check if the activity has no stocktake view model when the row is
      // clicked.
      Intrinsics.checkNotNull(viewModel);
      viewModel.removeDetectedStockId(this.stockId);
   }
}
