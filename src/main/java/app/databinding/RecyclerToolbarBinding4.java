/*
 * Abstract binding base holding a RecyclerView and a MaterialToolbar for a list screen. It
 * observes no fields, as the 0 passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarBinding4 extends ViewDataBinding  {
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding4(final View view, final RecyclerView recyclerView, final MaterialToolbar toolbar, final Object o) {
        super(o, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
