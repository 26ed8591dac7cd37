/*
 * Base binding for a screen with a toolbar, two switches and a list. It keeps the four views as
 * final fields and holds the bound variables as public fields: two checked states, cancel and
 * confirm listeners, and a view model. The constructor passes 0 as the local observable field
 * count, so this class registers no LiveData or observable slots of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToggleToolbarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat leftToggle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rightToggle;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    /**
     * Null means no value has been given; no code here requests a rebind when these fields are
     * written.
     */
    @Nullable
    public Boolean leftToggleChecked;
    @Nullable
    public Boolean rightToggleChecked;
    @Nullable
    public android.view.View.OnClickListener cancelListener;
    @Nullable
    public android.view.View.OnClickListener confirmListener;

    /** The screen's view model, kept for the bound expressions. */
    public app.ui.BaseViewModel viewModel;

    public ToggleToolbarBinding(Object bindingComponent, View root,
                                SwitchCompat leftToggle, RecyclerView recyclerList,
                                SwitchCompat rightToggle,
                                MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.leftToggle = leftToggle;
        this.recyclerList = recyclerList;
        this.rightToggle = rightToggle;
        this.toolbar = toolbar;
    }
}
