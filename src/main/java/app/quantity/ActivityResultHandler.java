/*
 * Handles activity results for the custom scan screen, and the type given at construction picks
 * the behaviour. Types 0 and 1 copy the returned extras back into the activity's stocktake view
 * model. Type 1 does this only on an OK result, and it also finishes the scan when the returned
 * flag reports a done custom action. Any other type reads a Stock from the result and passes it to
 * the activity.
 */
package app.quantity;

import app.billing.StocktakeDetectionViewModel;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
   /**
    * Picks the branch in onActivityResult: 0, 1, or any other value.
    */
   public final int type;
   public final CustomScanActivity activity;

   public ActivityResultHandler(CustomScanActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(ActivityResult value) {
      CustomScanActivity activity = this.activity;
      int type = this.type;
      ActivityResult result = (ActivityResult) value;
      switch (type) {
      // Restores the view model state whatever the result code is; a missing view model or missing
      // data Intent fails the not-null checks.
      case 0: {
         int defaultValue = CustomScanActivity.defaultValue;
         Intrinsics.checkNotNullParameter(activity, "");
         StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
         Intrinsics.checkNotNull(viewModel);
         Intent data = result.getData();
         Intrinsics.checkNotNull(data);
         viewModel.restoreState(data.getExtras());
         return;
      }
      case 1: {
         int defaultValue = CustomScanActivity.defaultValue;
         Intrinsics.checkNotNullParameter(activity, "");
         // -1 is Activity.RESULT_OK, so a cancelled result changes nothing.
         if (-1 == result.getResultCode()) {
            StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
            Intrinsics.checkNotNull(viewModel);
            Intent data = result.getData();
            Intrinsics.checkNotNull(data);
            viewModel.restoreState(data.getExtras());
            // Only an explicit true finishes the scan; an absent extra reads as false.
            if (Intrinsics.areEqual(data.getBooleanExtra("RESULT_IS_CUSTOM_ACTION_DONE", false), Boolean.TRUE)) {
               activity.finishScan();
            }
         }
         return;
      }
      default: {
         int defaultValue = CustomScanActivity.defaultValue;
         Intrinsics.checkNotNullParameter(activity, "");
         Intrinsics.checkNotNullParameter(result, "result");
         if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A null Intent, a missing extra or a null stock is ignored and nothing is selected.
            if (data != null && data.hasExtra("EXTRA_STOCK")) {
               Stock stock = (Stock) data.getSerializableExtra("EXTRA_STOCK");
               if (stock != null) {
                  activity.onStockSelected(stock);
               }
            }
         }
         return;
      }
      }
   }
}
