/*
 * Handles dialog button clicks on the custom scan screen, and the type picks the action. Type 0
 * only finishes the scan. Any other type stocktakes and saves the stock for every detected id,
 * then finishes the scan and shows a short toast.
 */
package app.quantity;

import app.billing.StocktakeDetectionViewModel;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final CustomScanActivity activity;

   public ConfirmClickListener(CustomScanActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CustomScanActivity activity = this.activity;
      switch (this.type) {
      case 0: {
         int defaultValue = CustomScanActivity.defaultValue;
         Intrinsics.checkNotNullParameter(activity, "");
         activity.finishScan();
         return;
      }
      default: {
         int defaultValue = CustomScanActivity.defaultValue;
         Intrinsics.checkNotNullParameter(activity, "");
         StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
         Intrinsics.checkNotNull(viewModel);
         // The detected id list must be non-null here; an empty list saves nothing and goes
         // straight to finishing.
         for (Long stockId : (List<Long>) viewModel.detectedStockIds.getValue()) {
            // Each id is loaded as a Stock row and saved one at a time, before the scan is
            // finished.
            Stock.getByRowId(activity, stockId).stocktakeWithSave(activity, false);
         }

         activity.finishScan();
         // 0 is Toast.LENGTH_SHORT.
         Toast.makeText(activity, 2131887347, 0).show();
         return;
      }
      }
   }
}
