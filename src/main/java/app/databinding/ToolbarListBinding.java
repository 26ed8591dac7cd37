/*
 * Abstract binding holding a toolbar, a list and an assignable place-setting view model for a
 * subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;
import app.place.PlaceSettingViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public PlaceSettingViewModel viewModel;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;

    public ToolbarListBinding(View view, RecyclerView recyclerView, MaterialToolbar toolbar, Object component) {
        // Reserves one observable local field slot for a LiveData registration.
        super(component, view, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
