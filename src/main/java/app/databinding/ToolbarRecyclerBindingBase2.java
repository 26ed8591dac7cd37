package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.customer.CustomerListViewModel;

public abstract class ToolbarRecyclerBindingBase2 extends r2.q_2
{
    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final MaterialToolbar toolbar;

    public CustomerListViewModel viewModel;

    /**
     * emptyText comes second, before recyclerView and toolbar, unlike the field order. The base
     * receives 2 as its first argument.
     */
    public ToolbarRecyclerBindingBase2(final View view, final TextView emptyText, final RecyclerView recyclerView, final MaterialToolbar toolbar, final Object bindingComponent) {
        super(2, view, bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
