/*
 * Abstract binding holding a title TextView, a RecyclerView and a MaterialToolbar. The constructor
 * takes the root first and the binding component last, reorders them for ViewDataBinding, and
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBindingBase(View _root, TextView titleText, RecyclerView recyclerView, MaterialToolbar toolbar, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0
        );
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
