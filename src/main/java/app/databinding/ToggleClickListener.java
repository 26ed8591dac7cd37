/*
 * Click listener that sets the search condition view model's toggleRequested LiveData to true;
 * target must be assigned before the first click, since it is used without a null check.
 */
package app.databinding;

import android.view.View;

import inventory.search.SearchConditionListViewModel;

public final class ToggleClickListener implements View.OnClickListener {
    public SearchConditionListViewModel target;

    @Override
    public void onClick(View view) {
        SearchConditionListViewModel viewModel = target;
        viewModel.toggleRequested.setValue(Boolean.TRUE);
    }
}
