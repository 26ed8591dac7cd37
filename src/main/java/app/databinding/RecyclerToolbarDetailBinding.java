/*
 * Abstract binding base holding a list and a toolbar, with no observed fields. The constructor
 * takes root before the component object, which it passes first to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarDetailBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView itemList;

    public final MaterialToolbar toolbar;

    public RecyclerToolbarDetailBinding(View root, RecyclerView recyclerView, MaterialToolbar materialToolbar, Object obj) {
        super(obj, root, 0);
        this.itemList = recyclerView;
        this.toolbar = materialToolbar;
    }
}
