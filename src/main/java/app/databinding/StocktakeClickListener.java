/*
 * Click listener that sets the view model's isVariantMode LiveData to true.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

public final class StocktakeClickListener implements View.OnClickListener {
    public StocktakeWorkViewModel value;

    @Override
    public void onClick(View view) {
        // value must be set before a click, because it is dereferenced without a null check.
        StocktakeWorkViewModel viewModel = this.value;
        viewModel.isVariantMode.setValue(Boolean.TRUE);
    }
}
