package com.norvirix.twics.inventorymanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the stock edit screen's content (layout activity_inventory_edit), which
 * InventoryEditActivity inflates into its base layout's content container: the top app bar, the
 * list of edit fields and the container of the bottom buttons (whose bottom inset the screen
 * applies).
 */
public final class ActivityInventoryEditBinding implements ViewBinding {
    private final View rootView;
    public final MaterialToolbar topAppBar;
    public final RecyclerView recyclerView;
    /** The bottom button container; its root takes the bottom window inset. */
    public final ViewBinding bottomContainer;

    private ActivityInventoryEditBinding(View rootView, MaterialToolbar topAppBar, RecyclerView recyclerView,
            View bottomContainer) {
        this.rootView = rootView;
        this.topAppBar = topAppBar;
        this.recyclerView = recyclerView;
        this.bottomContainer = () -> bottomContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityInventoryEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInventoryEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_inventory_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name when the layout lacks one of the bound views. */
    public static ActivityInventoryEditBinding bind(View rootView) {
        int id = R.id.top_app_bar;
        MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
        if (topAppBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.bottom_container;
                View bottomContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomContainer != null) {
                    return new ActivityInventoryEditBinding(rootView, topAppBar, recyclerView, bottomContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
