package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

/**
 * Holds the views of the packing slip list screen and the view model it binds to; the first
 * argument passed up to the base class is 10.
 */
public abstract class CysaVelListBinding extends androidx.databinding.ViewDataBinding {
     public CysaVelListViewModel viewModel;

public final MaterialButton actionButton;

public final AmountView emptyState;

public final TextView statusText;

public final RecyclerView recyclerView;

public final SwipeRefreshLayout swipeRefresh;

public final MaterialToolbar toolbar;

/**
 * The six views are supplied by the caller in this fixed order and kept as final fields, so they
 * never change after construction.
 */
public CysaVelListBinding(Object _bindingComponent, View _root, MaterialButton actionButton, AmountView emptyState, TextView statusText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 10);
    this.actionButton = actionButton;
    this.emptyState = emptyState;
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.checkboxBinding = null;
    }

/**
 * The "packing_slips_list_activity" layout's included check box row (layout_checkbox_with_text),
 * or null when the binding was built with the empty-state view instead.
 */
public final CheckableItemBinding checkboxBinding;

/**
 * The layout that CysaVelListBinding2 binds has the included check box row in the second slot.
 * The action the list screen gives to emptyState (the "not delivered yet" toggle,
 * ViewActionClickListener kind 27) is the tap on that row's box: emptyState hands it to the row.
 */
public CysaVelListBinding(Object _bindingComponent, View _root, MaterialButton actionButton, CheckableItemBinding checkboxBinding, TextView statusText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 10);
    this.actionButton = actionButton;
    this.checkboxBinding = checkboxBinding;
    this.emptyState = new AmountView(_root.getContext()) {
        @Override
        public void setOnActionClickListener(View.OnClickListener listener) {
            checkboxBinding.setListener(listener);
        }
    };
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    }
        }
