/*
 * Handles results from activities the variant list screen launches, with mode choosing the
 * response. Both modes act only when the result code is -1, which is Activity.RESULT_OK, so
 * cancelled or other results change nothing. Mode 0 also needs the screen's stock and stocktake
 * item and reloads the variants for them through loadVariants. Any other mode calls reload on the
 * view model with no arguments.
 */
package app.stocktake.variant;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListViewModel;

public final class StocktakeWorkVariantResultHandler implements ActivityResultCallback {
    public final StocktakeWorkVariantListActivity activity;
    // Selects which launcher result this callback handles.
    public final int mode;

    public StocktakeWorkVariantResultHandler(StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity, int i) {
        mode = i;
        this.activity = stocktakeWorkVariantListActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        StocktakeWorkVariantListActivity stocktakeWorkVariantListActivity = this.activity;
        switch (mode) {
            case 0:
                int i = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(stocktakeWorkVariantListActivity, "this$0");
                // The stock and stocktake item are checked here and read again below. Both must be
                // non-null, or the result is ignored even when it is RESULT_OK.
                if (((ActivityResult) obj).getResultCode() == -1 && stocktakeWorkVariantListActivity.getStock() != null && stocktakeWorkVariantListActivity.getStocktakeItem() != null) {
                    StocktakeWorkVariantListViewModel stocktakeWorkVariantListViewModel = (StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel();
                    Stock stock = stocktakeWorkVariantListActivity.getStock();
                    Intrinsics.checkNotNull(stock);
                    StocktakeItem stocktakeItem = stocktakeWorkVariantListActivity.getStocktakeItem();
                    Intrinsics.checkNotNull(stocktakeItem);
                    stocktakeWorkVariantListViewModel.loadVariants(stock, stocktakeItem);
                    return;
                }
                return;
            default:
                int i2 = StocktakeWorkVariantListActivity.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(stocktakeWorkVariantListActivity, "this$0");
                if (((ActivityResult) obj).getResultCode() == -1) {
                    ((StocktakeWorkVariantListViewModel) stocktakeWorkVariantListActivity.getViewModel()).reload();
                    return;
                }
                return;
        }
    }
}
