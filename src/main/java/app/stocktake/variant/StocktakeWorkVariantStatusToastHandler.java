/*
 * Responds to a status string from the variant list screen by resetting the screen and showing a
 * toast. It clears the view model's message, hides the stocktake action view, clears the variant
 * list and calls reload. It then picks the toast text from the status and last adjusts the bottom
 * padding, once the action view is gone.
 */
package app.stocktake.variant;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.databinding.StocktakeBinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

import io.github.muddz.styleabletoast.StyleableToast;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeWorkVariantStatusToastHandler extends Lambda implements Function1 {
    public final StocktakeWorkVariantListActivity activity;

    public StocktakeWorkVariantStatusToastHandler(StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity) {
        super(1);
        this.activity = stocktakeWorkVariantListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2 = (String) obj;
        int i = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
        StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity = this.activity;
        ((StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel()).message.setValue(null);
        StocktakeBinding stocktakeBinding = stocktakeWorkVariantListActivity.binding;
        if (stocktakeBinding != null) {
            View actionView = stocktakeBinding.getStocktakeActionView();
            Intrinsics.checkNotNullExpressionValue(actionView, "stocktakeActionView");
            actionView.setVisibility(8);
            ((StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel()).variantList.setValue(null);
            ((StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel()).reload();
            // STOCKED and RESTOCKED map to their own string resources. Any other value, null
            // included, leaves the toast text empty.
            if (Intrinsics.areEqual(str2, StocktakeItem.Status.STOCKED.getValue())) {
                str = stocktakeWorkVariantListActivity.getString(2131887735);
            } else if (!Intrinsics.areEqual(str2, StocktakeItem.Status.RESTOCKED.getValue())) {
                str = "";
            } else {
                str = stocktakeWorkVariantListActivity.getString(2131887734);
            }
            Intrinsics.checkNotNull(str);
            // Long toast in the app's toast style.
            StyleableToast.makeText(stocktakeWorkVariantListActivity, str, 1, R.style.ToastStyle_Info).show();
            StocktakeWorkVariantListActivity.adjustBottomPadding(stocktakeWorkVariantListActivity);
            return Unit.INSTANCE;
        }
        // Reached only when binding is unset. By then the message has already been cleared, but
        // nothing else has changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
