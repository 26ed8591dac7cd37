/*
 * Turns any click into a search request by setting isSearchEnabled to TRUE through k. viewModel
 * must be assigned first, since getClass throws on null.
 */
package app.databinding;

import android.view.View;

import app.inventory.ui.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelClickListener4 implements View.OnClickListener {
    public SearchViewModel viewModel;

    @Override
    public final void onClick(View view) {
        SearchViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        viewModel.isSearchEnabled.k(Boolean.TRUE);
    }
}
