/*
 * Click listener that puts the assigned view model into edit mode by setting canEdit to true.
 * Repeated clicks leave it true, and viewModel must be set before the first click.
 */
package app.databinding;

import android.view.View;

import inventory.search.SearchConditionListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeClickHandler implements View.OnClickListener {
    public SearchConditionListViewModel viewModel;

    @Override
    public void onClick(View view) {
        SearchConditionListViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(view, "v");
        viewModel.canEdit.setValue(Boolean.TRUE);
    }
}
