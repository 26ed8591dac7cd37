/*
 * Abstract data binding for the inventory edit layout that holds its empty-state text view and the
 * InventoryEditViewModel variable; being abstract, it leaves the binding work to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class InventoryEditBinding12 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView emptyText;

    public InventoryEditViewModel viewModel;
    /** Dirty bits of the variables (4: viewModel), set by the edit list's bind step. */
    public long dirtyFlags = -1L;

    static {
        DEFAULT_VALUE = 0;
    }

    public InventoryEditBinding12(Object obj, View view, AppCompatTextView emptyText) {
        // The 2 passed on is the number of observable local fields this binding can track.
        super(obj, view, 2);
        this.emptyText = emptyText;
    }

}
