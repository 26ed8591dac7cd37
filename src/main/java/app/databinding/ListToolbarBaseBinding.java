/*
 * Abstract binding that holds a RecyclerView and a MaterialToolbar and observes no data.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ListToolbarBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public ListToolbarBaseBinding(View view, RecyclerView recyclerView, MaterialToolbar materialToolbar, Object obj) {
        // The binding component arrives last but is forwarded first, and zero observable slots are
        // reserved.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }
}
