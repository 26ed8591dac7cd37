/*
 * Abstract binding holding the title, label, container and a ComposeView for an inventory edit
 * row, plus a fieldName and an InventoryEditViewModel that callers assign.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class InventoryEditBaseBinding extends ViewDataBinding {

    /**
     * Constant zero exposed under this name; no method here reads it.
     */
    public static final int INVALID_INDEX = 0;

    public String fieldName;

    public InventoryEditViewModel viewModel;

    public final TextView titleView;

    public final ComposeView errorView;
    /** The required label (errorView), as the attribute row binder names it. */
    public final ComposeView composeView;

    public final LinearLayoutCompat container;

    public final AppCompatTextView label;

    public InventoryEditBaseBinding(Object obj, View view, TextView titleView, ComposeView errorView,
            LinearLayoutCompat container, AppCompatTextView label) {
        // Reserves two observable local-field slots in the data-binding runtime.
        super(obj, view, 2);
        this.titleView = titleView;
        this.errorView = errorView;
        // The same ComposeView object as errorView, so either field addresses one view.
        this.composeView = errorView;
        this.container = container;
        this.label = label;
    }
}
