/*
 * Base binding for a screen made of a recycler view and a toolbar; it passes zero observable
 * fields to the base and exposes the two views to subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding3(View view, RecyclerView recyclerView, MaterialToolbar materialToolbar, Object obj) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }
}
