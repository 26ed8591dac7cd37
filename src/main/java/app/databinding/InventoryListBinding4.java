/*
 * Binds a list screen to a SearchViewModel. Its isLoading LiveData drives the swipe-refresh
 * spinner, and its isEmpty LiveData chooses between the list and an empty message. LiveData
 * changes arrive through onFieldChange as flag values 1 and 2, setViewModel sets 4 and
 * invalidateAll sets 8. executeBindings clears the flags under the lock and updates only the views
 * whose mask is hit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.inventory.ui.SearchViewModel;
import androidx.databinding.ViewDataBinding;

public final class InventoryListBinding4
        extends ViewDataBinding {
    public SearchViewModel viewModel;
    public final AppCompatTextView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public long mDirtyFlags;

    public InventoryListBinding4(View root) {
        // Reserves two local field slots, one for each LiveData registered in executeBindings.
        super(null, root, 2);
        // Maps four bound views in layout order: slot 0 is the FrameLayout root, 1 the refresh
        // layout, 2 the list and 3 the empty text. There are no included layouts and no id-only
        // views.
        Object[] os = InventoryListBinding4.mapBindings(null, root, 4, null, null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) os[3];
        RecyclerView recyclerView = (RecyclerView) os[2];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) os[1];
        this.emptyView = appCompatTextView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        // -1 marks everything dirty until invalidateAll below replaces it with 8.
        this.mDirtyFlags = -1;
        ((FrameLayout) os[0]).setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can find the binding from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean refreshing;
        int listVisibility;
        // The empty view starts visible; only a known non-empty result switches it off.
        int emptyVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = this.viewModel;
        if ((0xFL & dirtyFlags) != 0) {
            // 0xD = 1 + 4 + 8: an isLoading change, a new view model or a full invalidate.
            if ((dirtyFlags & 0xDL) != 0) {
                MutableLiveData isLoading = searchViewModel != null ? searchViewModel.isLoading : null;
                // Local id 0 routes later isLoading changes to onChangeViewModelIsLoading. A null
                // model or a null value gives false, which stops the spinner.
                this.updateLiveDataRegistration(0, isLoading);
                refreshing = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                refreshing = false;
            }
            // 0xE = 2 + 4 + 8.
            long emptyDirty = dirtyFlags & 0xEL;
            if (emptyDirty != 0) {
                MutableLiveData isEmpty = searchViewModel != null ? searchViewModel.isEmpty : null;
                this.updateLiveDataRegistration(1, isEmpty);
                boolean empty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
                if (emptyDirty != 0) {
                    dirtyFlags |= empty ? 160L : 80L;
                }
                // If empty is true, the list gets 8 (gone) and the empty view 0. If empty is
                // false, the list gets 0 and the empty view 8. A null model counts as not empty.
                listVisibility = empty ? 8 : 0;
                if (!empty) {
                    emptyVisibility = 8;
                }
            } else {
                listVisibility = 0;
            }
        } else {
            refreshing = false;
            listVisibility = 0;
        }
        // Both views are set together, so after any isEmpty pass exactly one of them shows.
        if ((dirtyFlags & 0xEL) != 0L) {
            this.emptyView.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Sets only 8, which lies in both masks, so one pass rebinds the spinner and both
            // visibilities.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 falls through to the isEmpty handler; unknown ids report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelIsLoading((LiveData) object, fieldId);
            }
            case 1:
        }
        return this.onChangeViewModelIsEmpty((LiveData) object, fieldId);
    }
    public final void setViewModel(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
        synchronized (this) {
            // Value 4 lies in both masks, so the next pass rereads and re-registers both LiveData
            // of the new model.
            this.mDirtyFlags |= 4;
        }
        // Callbacks added to this binding learn of the new view model before its views are
        // rebound.
        this.notifyPropertyChanged(67);
        this.requestRebind();
    }

    private final boolean onChangeViewModelIsLoading(LiveData liveData, int fieldId) {
        // Only the whole-value id 0 counts here; flag value 1 rebinds just the spinner.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private final boolean onChangeViewModelIsEmpty(LiveData liveData, int fieldId) {
        // Flag value 2 rebinds only the list and the empty view.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
