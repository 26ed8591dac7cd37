/*
 * Abstract binding holding a list, three text views and two assignable variables, an adapter and a
 * scan view model, for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.billing.ScanViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    public MixedItemAdapter sheetState;
    public ScanViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView countText;
    public final TextView emptyText;

    public RecyclerHeaderBinding(Object component, View view, RecyclerView recyclerView, TextView titleText,
            TextView countText, TextView emptyText) {
        // Reserves three observable local field slots for LiveData registrations.
        super(component, view, 3);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyText = emptyText;
    }
}
