/*
 * Click listener that passes Boolean.TRUE to the k method of the view model's isSearchEnabled on
 * every click.
 */
package app.databinding;

import android.view.View;

import app.inventory.ui.SearchViewModel;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

public final class ScanClickListener implements View.OnClickListener {
    public StocktakeWorkViewModel value;

    @Override
    public void onClick(View view) {
        // value must be assigned before the first click, because it is dereferenced without a null
        // check.
        StocktakeWorkViewModel viewModel = this.value;
        viewModel.isSearchEnabled.k(Boolean.TRUE);
    }
}
