/*
 * Click listener that flips the view model's order point warning flag and sets isEtcVisible to
 * true. viewModel must be assigned before any click.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryEditClickHandler implements View.OnClickListener {
    public InventoryEditViewModel viewModel;

    @Override
    public void onClick(View view) {
        InventoryEditViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(view, "v");
        androidx.lifecycle.LiveData isOrderPointDisabled = viewModel.isOrderPointWarningDisabled;
        // TRUE becomes false; any other value, including null, becomes true.
        boolean z = !Intrinsics.areEqual(isOrderPointDisabled.getValue(), Boolean.TRUE);
        ((androidx.lifecycle.MutableLiveData) isOrderPointDisabled).setValue(z);
        viewModel.isEtcVisible.setValue(Boolean.TRUE);
    }
}
