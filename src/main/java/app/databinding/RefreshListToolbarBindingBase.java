/*
 * Abstract binding for a refreshable list screen. It holds a title AppCompatTextView, a
 * RecyclerView, a SwipeRefreshLayout and a MaterialToolbar, set once in the constructor, plus the
 * GalviDorListViewModel a subclass binds in mViewModel. It reserves two observed local fields for
 * that subclass's LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import galvidor.list.GalviDorListViewModel;

public abstract class RefreshListToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    public GalviDorListViewModel mViewModel;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;

    public RefreshListToolbarBindingBase(Object _bindingComponent, View _root, AppCompatTextView titleText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar
        ) {
        super(_bindingComponent, _root, 2
        );
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
