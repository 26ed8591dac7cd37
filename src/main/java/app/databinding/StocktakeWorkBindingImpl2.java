/*
 * Binds the stocktake work screen to its view model: the filter check box follows
 * filterBeforeStocktaking, the swipe-refresh spinner follows isRefreshing, and isEmpty switches
 * between countText and the list. Each LiveData sits in its own local field slot, and a change
 * sets one dirtyFlags bit that executeBindings tests against per-view masks. The included search
 * form binding receives the same view model, is invalidated together with this binding and shares
 * its lifecycle owner.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeWorkBindingImpl2 extends StocktakeWorkBinding2 {
/**
 * Ten binding slots; slot 1 includes the search form layout, whose binding goes into slot 6.
 */
public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);

/**
 * Maps three view ids to slots 7, 8 and 9.
 */
public static final SparseIntArray viewIds;
static {
        includedLayouts.setIncludes(1, new String[] { "layout_stocktake_search_form" }, new int[] { 6 }, new int[] { R.layout.layout_stocktake_search_form });
        viewIds = new SparseIntArray();
        StocktakeWorkBindingImpl2.viewIds.put(2131297752, 7);
        StocktakeWorkBindingImpl2.viewIds.put(2131297606, 8);
        StocktakeWorkBindingImpl2.viewIds.put(2131297758, 9);
        }
/**
 * Bits: 0x1 filter, 0x2 refreshing, 0x4 search form, 0x8 isEmpty and 0x20 set by invalidateAll;
 * starts at 0, so nothing pends until one of them is set.
 */
public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change during this pass sets a fresh bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StocktakeWorkViewModel viewModel = this.viewModel;
        int recyclerVisibility;
        boolean filterChecked;
        boolean refreshing;
        int emptyVisibility;
        // 0x3B is the union of the filter, refreshing and empty masks; when none overlaps, every
        // derived value keeps its default.
        if ((dirtyFlags & 0x3BL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.LiveData filterLiveData;
                if (viewModel != null) {
                    filterLiveData = viewModel.filterBeforeStocktaking;
                } else {
                    filterLiveData = null;
                }
                this.updateLiveDataRegistration(0, filterLiveData);
                // safeUnbox turns a null LiveData or a null value into false.
                filterChecked = androidx.databinding.ViewDataBinding.safeUnbox(filterLiveData != null ? (Boolean) filterLiveData.getValue() : null);
            } else {
                filterChecked = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData refreshingLiveData;
                if (viewModel != null) {
                    refreshingLiveData = viewModel.isRefreshing;
                } else {
                    refreshingLiveData = null;
                }
                this.updateLiveDataRegistration(1, refreshingLiveData);
                refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshingLiveData != null ? (Boolean) refreshingLiveData.getValue() : null);
            } else {
                refreshing = false;
            }
            final long emptyFlags = dirtyFlags & 0x38L;
            if (emptyFlags != 0L) {
                androidx.lifecycle.LiveData emptyLiveData;
                if (viewModel != null) {
                    emptyLiveData = viewModel.isEmpty;
                } else {
                    emptyLiveData = null;
                }
                this.updateLiveDataRegistration(3, emptyLiveData);
                final boolean isEmpty = androidx.databinding.ViewDataBinding.safeUnbox(emptyLiveData != null ? (Boolean) emptyLiveData.getValue() : null);
                if (emptyFlags != 0L) {
                    dirtyFlags |= isEmpty ? 640L : 320L;
                }
                // Example: isEmpty true gives recyclerVisibility 8 (GONE) and emptyVisibility 0
                // (VISIBLE), so countText shows and the list hides; false does the reverse.
                recyclerVisibility = isEmpty ? 8 : 0;
                emptyVisibility = isEmpty ? 0 : 8;
            } else {
                emptyVisibility = 0;
                recyclerVisibility = 0;
            }
        } else {
            refreshing = false;
            filterChecked = false;
            emptyVisibility = 0;
            recyclerVisibility = 0;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.countText.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // The form's view model is written directly, then its own pending bit 0x2 is marked and a
        // rebind requested, so the form picks it up when executeBindingsOn runs below.
        if ((dirtyFlags & 0x30L) != 0L) {
            final StocktakeSearchFormBindingImpl form = (StocktakeSearchFormBindingImpl) this.searchForm;
            form.viewModel = viewModel;
            synchronized (form) {
                form.pendingFlags |= 0x2L;
            }
            form.notifyPropertyChanged(67);
            form.requestRebind();
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, filterChecked);
        }
        // Flushes the included form's pending bindings on every pass, including changes it raised
        // itself.
        ViewDataBinding.executeBindingsOn(this.searchForm);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // A pending rebind in the included form also counts as pending here.
        if (searchForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every mask in executeBindings, so all views and the form are
            // refreshed.
            dirtyFlags = 32L;
        }
        searchForm.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int branch, final Object object, final int n) {
        // branch is the local field slot: 0 filter, 1 refreshing, 2 the search form binding and 3
        // isEmpty, each setting its own dirtyFlags bit.
        switch (branch) {
            case 0:
                return this.onFilterBeforeStocktakingChange((androidx.lifecycle.MutableLiveData) object, n);
            case 1:
                return this.onRefreshingChange((androidx.lifecycle.MutableLiveData) object, n);
            case 2:
                return this.onSearchFormChange((StocktakeSearchFormBinding) object, n);
            case 3:
                return this.onEmptyChange((androidx.lifecycle.MutableLiveData) object, n);
            default:
                return false;
        }
    }

    private boolean onFilterBeforeStocktakingChange(final androidx.lifecycle.MutableLiveData data, final int n) {
        // Field id 0 is what LiveData reports for a new value; any other id is ignored and no
        // rebind is requested.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onRefreshingChange(final androidx.lifecycle.MutableLiveData data, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onSearchFormChange(final StocktakeSearchFormBinding stocktakeSearchFormBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onEmptyChange(final androidx.lifecycle.MutableLiveData data, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included form observes LiveData too, so it needs the same owner to start and stop
        // observing along with this screen.
        searchForm.setLifecycleOwner(lifecycleOwner);
    }

    public StocktakeWorkBindingImpl2(Object bindingComponent, View root, AppCompatTextView appCompatTextView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, StocktakeSearchFormBinding stocktakeSearchFormBinding, LinearLayoutCompat linearLayoutCompat, AppCompatCheckBox appCompatCheckBox, TextView textView) {
        super(bindingComponent, root, appCompatTextView, recyclerView, swipeRefreshLayout, stocktakeSearchFormBinding, linearLayoutCompat, appCompatCheckBox, textView);
    }
}
