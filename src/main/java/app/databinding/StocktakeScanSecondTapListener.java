/*
 * Click listener that, on any tap, passes Boolean.TRUE to the isDialogVisible field of the
 * StocktakeScanViewModel held in value; value must be set before the first click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanViewModel;

public final class StocktakeScanSecondTapListener implements View.OnClickListener
{
    public StocktakeScanViewModel value;

    @Override
    public void onClick(final View view) {
        final StocktakeScanViewModel value = this.value;
        value.isDialogVisible.k(Boolean.TRUE);
    }
}
