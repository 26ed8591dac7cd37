/*
 * Click listener that inverts the assigned view model's loading flag.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.template.TemplateListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickHandler implements View.OnClickListener {
    public TemplateListViewModel viewModel;

    @Override
    public void onClick(View view) {
        TemplateListViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.lifecycle.LiveData loadingData = viewModel.loading;
        // TRUE becomes false and false becomes true. A null value is written back as null, so
        // clicking before loading is first set changes nothing.
        Boolean current = (Boolean) loadingData.getValue();
        ((androidx.lifecycle.MutableLiveData) loadingData).setValue(current != null ? Boolean.valueOf(!current) : null);
    }
}
