/*
 * Abstract binding that holds a toolbar, a list, a text view named emptyText and a
 * CustomerListViewModel slot. It passes 2 as ViewDataBinding's local-field count, which gives room
 * for two observables that a subclass can register.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.customer.CustomerListViewModel;

public abstract class ToolbarRecyclerBindingBase2 extends androidx.databinding.ViewDataBinding
{
    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final MaterialToolbar toolbar;

    public CustomerListViewModel viewModel;

    public ToolbarRecyclerBindingBase2(final View view, final TextView emptyText, final RecyclerView recyclerView, final MaterialToolbar toolbar, final Object bindingComponent) {
        super(bindingComponent, view, 2);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
