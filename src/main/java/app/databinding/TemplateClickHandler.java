package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;
import Ub.Intrinsics;

/**
 * Flips the loading flag on click; a null value stays null.
 */
public final class TemplateClickHandler implements View.OnClickListener {
    public TemplateListViewModel viewModel;

    @Override
    public void onClick(View view) {
        TemplateListViewModel viewModel = this.viewModel;
        Intrinsics.g(view, "view");
        androidx.lifecycle.I_2 loadingData = viewModel.loading;
        Boolean current = (Boolean) loadingData.d();
        // A null value is kept null rather than turned into true.
        loadingData.k(current != null ? Boolean.valueOf(!current) : null);
    }
}
