/*
 * Handles two click actions on the stocktake scan screen, chosen by the kind value given at
 * construction. Kind 0 starts scanning by setting the view model's isScanning flag to true, and
 * any other kind behaves like the back button.
 */
package app.stocktake.scan;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StocktakeScanClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own branch, and every other value falls
     * through to the back action.
     */
    public final int kind;
    public final StocktakeScanActivity activity;

    public StocktakeScanClickListener(StocktakeScanActivity stocktakeScanActivity, int i) {
        this.kind = i;
        this.activity = stocktakeScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        StocktakeScanActivity stocktakeScanActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = StocktakeScanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(stocktakeScanActivity, "this$0");
                Intrinsics.checkNotNull(view);
                stocktakeScanActivity.getViewModel().isScanning.setValue(true);
                return;
            default:
                int i3 = StocktakeScanActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(stocktakeScanActivity, "this$0");
                stocktakeScanActivity.onBackPressed();
                return;
        }
    }
}
