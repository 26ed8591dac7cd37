/*
 * Abstract binding for a screen with a RecyclerView, a confirm button and a toolbar, plus a view
 * model exposed as vm through getVm and setVm; getActionButton returns the confirm button under a
 * second name.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.bulkoperation.BulkOperationConfirmViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding5 extends ViewDataBinding {
    public BulkOperationConfirmViewModel viewModel;
    public final RecyclerView recyclerView;
    public final MaterialButton confirmationButton;
    public final MaterialToolbar topAppBar;

    public RecyclerToolbarBinding5(Object _bindingComponent, View _root, RecyclerView recyclerView, MaterialButton confirmationButton, MaterialToolbar topAppBar) {
        // One observable local field slot is reserved in the base.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.confirmationButton = confirmationButton;
        this.topAppBar = topAppBar;
    }

    /** The confirm screen's view model (BulkOperationConfirmActivity sets binding.vm). */
    public BulkOperationConfirmViewModel getVm() {
        return viewModel;
    }

    public void setVm(BulkOperationConfirmViewModel vm) {
        this.viewModel = vm;
        // No dirty bit is marked here; requestRebind only schedules a pass, so what gets written
        // depends on executeBindings.
        requestRebind();
    }

    /** The button that opens the action popup. */
    public MaterialButton getActionButton() {
        return confirmationButton;
    }
}
