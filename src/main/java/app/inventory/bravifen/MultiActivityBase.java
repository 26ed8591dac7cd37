package app.inventory.bravifen;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentInjector;
import app.inventory.ui.SearchActivity;
import app.ui.injection.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;

/**
 * Shared base for several activities. kind tells which subclass this is and selects its injector.
 */
public abstract class MultiActivityBase extends SearchActivity implements GeneratedComponentManager {

    // The names the add-stock select screen uses for the search screen's parts.

    /** The list's adapter, as the select screen builds it (the stock rows of the search). */
    public androidx.recyclerview.widget.RecyclerView.Adapter selectionPresenter;

    /** The search the screen shows. */
    public app.inventory.search.SearchQuery getSearchQuery() {
        return query;
    }

    /** What the layout calls for the screen's actions (the pending refresh). */
    public app.inventory.edit.GenericCallbackAdapter getPresenter() {
        return pendingRefresh;
    }

    /** Base view setup: the sort choices the search bar offers. */
    public void initView() {
        buildSortFields();
    }

    /** The list's adapter (the one set as selectionPresenter), now also the screen's adapter. */
    public androidx.recyclerview.widget.RecyclerView.Adapter createAdapter() {
        adapter = selectionPresenter;
        return selectionPresenter;
    }

    public void initRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.Adapter listAdapter, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        setupRecyclerView(recyclerView, listAdapter, refreshLayout);
    }

    /** The search bar shows the last search. */
    public void initSearchBar() {
        restoreSearchQuery();
    }

    /** The search results and conditions are followed (cursor, keyword, condition screen). */
    public void initFilter() {
        observeViewModel();
    }
    public final int kind;
    public volatile ActivityComponentManager component;
    public final Object lock;
    public boolean injected;

    public MultiActivityBase(int i) {
        super();
        this.kind = i;
        this.lock = new Object();
        this.injected = false;
        // The cast must match the real subclass: 1 is
        // InventoryAddCysaVelAndReceiveSelectActivity, 2 is InventoryListActivity, 3 is
        // StocktakeWorkActivity, and any other kind is ListLoadingActivity. A mismatch throws
        // ClassCastException during construction.
        switch (i) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((InventoryAddCysaVelAndReceiveSelectActivity) this, 4));
                return;
            case 2:
                addOnContextAvailableListener(new ActivityInjector((InventoryListActivity) this, 6));
                return;
            case 3:
                addOnContextAvailableListener(new ActivityInjector((StocktakeWorkActivity) this, 15));
                return;
            default:
                addOnContextAvailableListener(new ComponentInjector((ListLoadingActivity) this, 14));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // Double-checked locking: the volatile field lets the unlocked check see a fully
                // built holder, and the lock ensures one holder per activity. Every kind follows
                // the same path.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
            case 1:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
            case 2:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new ActivityComponentManager((Activity) this);
                        }
                    }
                }
                return this.component.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Every kind wraps the superclass result in the same way.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    // The names the stock list screen uses for the same parts.

    /** The layout's handler for the screen's actions (the pending refresh, as getPresenter). */
    public app.inventory.edit.GenericCallbackAdapter getListEventHandler() {
        return pendingRefresh;
    }

    /** The list's adapter (selectionPresenter); setting it also makes it the screen's adapter. */
    public androidx.recyclerview.widget.RecyclerView.Adapter getListAdapter() {
        return selectionPresenter;
    }

    public void setListAdapter(androidx.recyclerview.widget.RecyclerView.Adapter listAdapter) {
        selectionPresenter = listAdapter;
        adapter = listAdapter;
    }

    /** A vertical list layout, as setupRecyclerView builds it. */
    public androidx.recyclerview.widget.LinearLayoutManager createLayoutManager() {
        return new androidx.recyclerview.widget.LinearLayoutManager(this, 1, false);
    }

    /** Sets up the list with the adapter set as listAdapter, laid out by layoutManager. */
    public void setupRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        setupRecyclerView(recyclerView, selectionPresenter, refreshLayout);
        recyclerView.setLayoutManager(layoutManager);
    }
}
