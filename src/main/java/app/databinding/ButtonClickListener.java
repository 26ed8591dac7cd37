/*
 * Click handler for the stock-selection screen: each click sets the isDone value of the
 * StockSelectionViewModel held in viewModel to true.
 */
package app.databinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.stock.selection.StockSelectionViewModel;

public final class ButtonClickListener implements View.OnClickListener {
    public StockSelectionViewModel viewModel;

    @Override
    public void onClick(View view) {
        StockSelectionViewModel stockSelectionViewModel = this.viewModel;
        // Calling getClass here throws NullPointerException when viewModel was never assigned.
        stockSelectionViewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        stockSelectionViewModel.isDone.setValue(true);
    }
}
