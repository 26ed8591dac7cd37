package app.quantity;

import backpress.ConfirmDialogFragment;

import app.billing.StocktakeDetectionViewModel;

import app.dispatch5.TaggedHandler;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LiveData;
import app.dialog.AlertDialogFragment;

import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import java.util.Collection;
import java.util.List;

import binding.BindingAdapters;
import analytics.AnalyticsHub;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda<Object> implements Function1<Object, Object> {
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
         ConfirmDialogFragment callback = (ConfirmDialogFragment) value;
         Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
         CustomScanActivity activity = this.activity;
         StocktakeDetectionViewModel viewModel = activity.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Collection stockIds = (Collection) viewModel.detectedStockIds.getValue();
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
            dialog.H0(args);
            dialog.R0(activity.s0(), "TAG_DISCARD_CONFIRM");
         } else {
            callback.enabled = false;
            Function0 enabledChangedCallback = callback.enabledChangedCallback;
            if (enabledChangedCallback != null) {
               enabledChangedCallback.invoke();
            }

            activity.g0().onBackPressed();
         }

         return Unit.INSTANCE;
      }
      default: {
         List stockIdList = (List) value;
         TaggedHandler handler = AnalyticsHub.handler;
         CustomScanActivity activity = this.activity;
         StocktakeDetectionViewModel viewModel = activity.viewModel;
         Intrinsics.checkNotNull(viewModel);
         Collection stockIds = (Collection) viewModel.detectedStockIds.getValue();
         if (stockIds != null) {
            stockIds.isEmpty();
         }

         Object[] args = new Object[0];
         handler.getClass();
         TaggedHandler.logDebug(args);
         // Show the number of detected stocks
         StocktakeDetectionViewModel currentViewModel = activity.viewModel;
         if (currentViewModel != null) {
            androidx.lifecycle.MutableLiveData countText = currentViewModel.detectedCountText;
            if (countText != null) {
               LiveData detectedIds = currentViewModel.detectedStockIds;
               List idList;
               Integer count;
               if (detectedIds != null && (idList = (List) detectedIds.getValue()) != null) {
                  count = idList.size();
               } else {
                  count = null;
               }

               countText.postValue(String.valueOf(count));
            }
         }

         OnBackPressedDispatcher dispatcher = activity.g0();
         Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
         BindingAdapters.addCallback(dispatcher, null, new BackPressCallback(activity, 0), 3);
         return Unit.INSTANCE;
      }
      }
   }
}
