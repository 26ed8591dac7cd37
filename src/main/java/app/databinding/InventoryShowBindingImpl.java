/*
 * Concrete binding for the stocktake screen, built on ListBaseBinding: it maps the layout's views,
 * hands two included bindings, a text view and the toolbar to the base class, then keeps them in
 * step with a StocktakeViewModel and a GenericCallbackAdapter. The view model's titleLive text is
 * observed and shown in emptyText, while the view model and adapter are forwarded to the includes.
 * Dirty bits record what changed, and the constructor ends with invalidateAll so the first pass
 * binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.stocktake.StocktakeViewModel;

public final class InventoryShowBindingImpl extends ListBaseBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Eight views; slot 2 includes the inventory list at binding index 5, slot 3 the search
        // form at index 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"layout_inventory_list"}, new int[]{5}, new int[]{2131493126});
        includedLayouts.setIncludes(3, new String[]{"layout_search_form"}, new int[]{4}, new int[]{2131493132});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297751, 6);
        sparseIntArray.put(2131297752, 7);
    }

    public InventoryShowBindingImpl(View view) {
        // mapBindings walks the view tree once and returns the eight views in index order, which
        // the private constructor below casts by position.
        this(view, ViewDataBinding.mapBindings(null, view, 8, sIncludes, sViewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding by index.
    private InventoryShowBindingImpl(View root, Object[] bindings) {
        // Index 5 is the list include, 4 the search include, 1 the text view and 6 the toolbar,
        // passed to the base class in that order.
        super(null, root, (InventoryListBinding4) bindings[5], (InventoryEditBinding23) bindings[4], (AppCompatTextView) bindings[1], (MaterialToolbar) bindings[6]);
        // Marks this binding as the container of the include, as is done for swipeHolder below.
        if (this.toolbarHolder != null) {
            this.setContainedBinding(this.toolbarHolder);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[2]).setTag(null);
        ((CollapsingToolbarLayout) bindings[3]).setTag(null);
        if (this.swipeHolder != null) {
            this.setContainedBinding(this.swipeHolder);
        }
        // The layout tags used to find views are cleared once mapping is done, here and on the
        // three container views above.
        this.emptyText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 32 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Slot 0 is the titleLive LiveData (bit 1), slot 1 the search include (bit 2), slot 2 the
        // list include (bit 4); change ids other than 0 return false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                InventoryListBinding4 buttonBinding = (InventoryListBinding4) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
            } else {
                InventoryEditBinding23 toolbarBinding = (InventoryEditBinding23) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
            }
        } else {
            LiveData liveData = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StocktakeViewModel stocktakeViewModel = this.viewModel;
        GenericCallbackAdapter genericCallbackAdapter = this.dataModel;
        // Mask 0x29 is bits 1, 8 and 32. Example: a title change sets bit 1, so the title is
        // re-read and shown, while 0x28 and 0x30 miss it and the includes keep their view model
        // and adapter.
        long j2 = 0x29L & j;
        String str = null;
        if (j2 != 0L) {
            // If the view model or titleLive is null, str stays null and the text view is given
            // null.
            LiveData titleLive = stocktakeViewModel != null ? stocktakeViewModel.titleLive : null;
            updateLiveDataRegistration(0, titleLive);
            if (titleLive != null) {
                str = (String) titleLive.getValue();
            }
        }
        long j3 = 0x30L & j;
        // Mask 0x28 (bits 8 and 32) re-sends the view model to both includes; 0x30 (bits 16 and
        // 32) re-sends the adapter.
        if ((0x28L & j) != 0L) {
            toolbarHolder.setViewModel(stocktakeViewModel);
            this.swipeHolder.setViewModel(stocktakeViewModel);
        }
        if (j3 != 0L) {
            this.swipeHolder.setLifecycleOwnerRef(genericCallbackAdapter);
        }
        if (j2 != 0L) {
            BindingAdapters.setText(this.emptyText, str);
        }
        // The includes' own pending bindings run after the values above have been pushed in.
        swipeHolder.executePendingBindings();
        toolbarHolder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.swipeHolder.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 32, which lies in all three masks, and both includes
            // are invalidated too.
            this.mDirtyFlags = 32;
        }
        this.swipeHolder.invalidateAll();
        this.toolbarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.swipeHolder.setLifecycleOwner(lifecycleOwner);
        this.toolbarHolder.setLifecycleOwner(lifecycleOwner);
    }
}
