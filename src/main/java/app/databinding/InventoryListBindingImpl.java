/*
 * Concrete binding for the inventory list screen that forwards the screen's view model and handler
 * into its three included bindings. Changes are tracked as bits in mDirtyFlags: onFieldChange sets
 * one bit per changed include, invalidateAll sets bit 32, and executeBindings snapshots and clears
 * the bits, then decides by mask what to push down before running each include's own pending
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner all cascade to the same three
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;

import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class InventoryListBindingImpl extends InventoryListBinding3 {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nine views in the layout; slot 1 holds the list include at binding index 6, slot 2 the
        // search form and total block at indices 4 and 5.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_inventory_list"}, new int[]{6}, new int[]{2131493126});
        includedLayouts.setIncludes(2, new String[]{"layout_search_form", "layout_inventory_total_amount_block"}, new int[]{4, 5}, new int[]{2131493132, 2131493129});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with ids but no binding expressions, mapped to binding indices 3, 7 and 8.
        sparseIntArray.put(2131296441, 3);
        sparseIntArray.put(2131297751, 7);
        sparseIntArray.put(2131297752, 8);
    }

    public InventoryListBindingImpl(Object obj, View view, InventoryListBinding4 includeList, InventoryEditBinding23 includeSearch, MaterialToolbar toolbar, InventoryListItemBinding includeTotal) {
        super(obj, view, includeList, includeSearch, toolbar, includeTotal);
    }

    private boolean onChangeIncludeSearch(int i, Object obj, int i2) {
        // Only change id 0 marks the include dirty; any other id returns false and requests no
        // rebind.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludeList(int i, Object obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludeTotal(int i, Object obj, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field slot 0 is the list include (bit 1), slot 1 the total block (bit 2), slot 2
        // the search form (bit 4); other slots are ignored.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeIncludeSearch(i, (InventoryEditBinding23) obj, i2);
            }
            return onChangeIncludeTotal(i, (InventoryListItemBinding) obj, i2);
        }
        return onChangeIncludeList(i, (InventoryListBinding4) obj, i2);
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryListViewModel inventoryListViewModel = this.viewModel;
        GenericCallbackAdapter genericCallbackAdapter = this.lifecycleOwnerRef;
        // Mask 48 is bits 16 and 32, mask 40 bits 8 and 32; the include bits 1, 2 and 4 match
        // neither, so an include change alone only reruns the child bindings at the end. After
        // invalidateAll (flags 32) both blocks run.
        long j2 = j & 48;
        if ((j & 40) != 0) {
            this.includeSearch.setViewModel(inventoryListViewModel);
            this.includeTotal.setViewModel(inventoryListViewModel);
            this.includeList.setViewModel(inventoryListViewModel);
        }
        if (j2 != 0) {
            this.includeSearch.setListViewModel(genericCallbackAdapter);
        }
        // Runs each include's pending bindings now so the children are up to date when this pass
        // returns.
        includeTotal.executePendingBindings();
        includeList.executePendingBindings();
        includeSearch.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTotal.hasPendingBindings()) {
            return true;
        }
        if (this.includeList.hasPendingBindings()) {
            return true;
        }
        if (this.includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are replaced by 32, which already lies in every
            // mask executeBindings tests.
            this.mDirtyFlags = 32;
        }
        this.includeTotal.invalidateAll();
        this.includeList.invalidateAll();
        this.includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTotal.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData observed inside the includes follow the same
        // lifecycle.
        this.includeList.setLifecycleOwner(lifecycleOwner);
        this.includeSearch.setLifecycleOwner(lifecycleOwner);
    }
}
