/*
 * Click listener that sets the held view model's isCodeEditable to true; viewModel must be
 * assigned before a click, because getClass throws on null.
 */
package app.databinding;

import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class InventoryEditClickListener implements View.OnClickListener {

    public InventoryEditViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.getClass();
        Intrinsics.checkNotNullParameter(view, "v");
        this.viewModel.isCodeEditable.setValue(Boolean.TRUE);
    }
}
