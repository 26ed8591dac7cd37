/*
 * Handles back presses on the custom scan screen through one Function1 class, and the type picks
 * the behaviour. The non-zero branch receives a List; it refreshes the detected-count text from
 * the view model and registers a new type-0 instance as an enabled back-press callback. The type-0
 * branch runs on a back press. If detected stocks exist, it shows a discard confirmation dialog.
 * Otherwise it disables itself and re-dispatches the press, so the next callback or the default
 * navigation handles it.
 */
package app.quantity;

import androidx.activity.OnBackPressedCallback;

import app.billing.StocktakeDetectionViewModel;

import app.dispatch5.TaggedHandler;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LiveData;
import app.dialog.AlertDialogFragment;

import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import java.util.Collection;
import java.util.List;

import androidx.activity.OnBackPressedDispatcherKt;
import analytics.AnalyticsHub;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * 0 selects the back-press handler; any other value selects the branch that refreshes the count
    * and registers that handler.
    */
   public final int type;
   public final CustomScanActivity activity;

   public BackPressCallback(CustomScanActivity activity, int type) {
      super(1);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
      case 0: {
         // The receiver is the callback that addCallback created around this instance.
         OnBackPressedCallback callback = (OnBackPressedCallback) value;
         Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
         CustomScanActivity activity = this.activity;
         StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
         Intrinsics.checkNotNull(viewModel);
         Collection stockIds = (Collection) viewModel.detectedStockIds.getValue();
         // A null or empty detected list means nothing is lost, so the press passes straight
         // through without a dialog.
         if (stockIds != null && !stockIds.isEmpty()) {
            // Ask before discarding the detected stocks
            Bundle args = new Bundle();
            String title = activity.getString(2131887810);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            args.putString("TITLE_KEY", title);
            String message = activity.getString(2131887220);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            args.putString("MESSAGE_KEY", message);
            String positiveText = activity.getString(17039370);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
            args.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
            String negativeText = activity.getString(17039360);
            Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
            args.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText);
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "TAG_DISCARD_CONFIRM");
         } else {
            // OnBackPressedCallback.setEnabled (inlined by R8): clears the flag and tells the
            // dispatcher, so the back press below goes to the next callback.
            callback.setEnabled(false);

            // If the callback were not disabled first, this dispatch would reach this same
            // callback again and recurse.
            activity.getOnBackPressedDispatcher().onBackPressed();
         }

         return Unit.INSTANCE;
      }
      default: {
         List stockIdList = (List) value;
         TaggedHandler handler = AnalyticsHub.handler;
         CustomScanActivity activity = this.activity;
         StocktakeDetectionViewModel viewModel = activity.stocktakeViewModel;
         Intrinsics.checkNotNull(viewModel);
         Collection stockIds = (Collection) viewModel.detectedStockIds.getValue();
         if (stockIds != null) {
            stockIds.isEmpty();
         }

         Object[] args = new Object[0];
         handler.getClass();
         TaggedHandler.logDebug(args);
         // Show the number of detected stocks
         StocktakeDetectionViewModel currentViewModel = activity.stocktakeViewModel;
         if (currentViewModel != null) {
            androidx.lifecycle.MutableLiveData countText = currentViewModel.detectedCountText;
            if (countText != null) {
               LiveData detectedIds = currentViewModel.detectedStockIds;
               List idList;
               Integer count;
               // When the LiveData or its value is null, count stays null and the text becomes
               // "null"; with three ids it becomes "3".
               if (detectedIds != null && (idList = (List) detectedIds.getValue()) != null) {
                  count = idList.size();
               } else {
                  count = null;
               }

               // postValue hands the text to observers on the main thread on a later pass, so this
               // can run off the main thread.
               countText.postValue(String.valueOf(count));
            }
         }

         OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
         Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
         // Registers with no lifecycle owner and starts enabled, so the new type-0 callback stays
         // active until it disables itself.
         OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, (Function1) new BackPressCallback(activity, 0));
         return Unit.INSTANCE;
      }
      }
   }
}
