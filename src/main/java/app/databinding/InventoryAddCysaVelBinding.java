/*
 * Concrete binding for a selection screen that nests three included bindings (a search form, a
 * totals header and a list) and feeds them its view model and presenter. executeBindings takes and
 * clears the dirty bits under the lock, pushes the view model into all three children and the
 * presenter into the search form as the bits demand, then flushes each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;

import androidx.lifecycle.LifecycleOwner;
import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class InventoryAddCysaVelBinding extends InventorySelectBindingBase {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Slot 1 includes the list at slot 6; slot 2 includes the search form at slot 4 and the
        // totals block at slot 5, each paired with its layout id.
        sIncludes.setIncludes(1, new String[]{"layout_inventory_list"}, new int[]{6}, new int[]{2131493126});
        sIncludes.setIncludes(2, new String[]{"layout_search_form", "layout_inventory_total_amount_block"},
                new int[]{4, 5}, new int[]{2131493132, 2131493129});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297658, 3);
        sViewsWithIds.put(2131296971, 7);
        sViewsWithIds.put(2131297752, 8);
    }

    // The base's included bindings under the names this binding uses (slot 6 list, slot 5 header).
    public final InventoryListBinding4 listView = itemList;
    /**
     * These initialisers run after the base constructor returns, so both aliases hold the views it
     * stored rather than null.
     */
    public final InventoryListItemBinding headerBinding = headerLayout;

    public InventoryAddCysaVelBinding(Object _bindingComponent, View view,
            MaterialToolbar appBar, InventoryListBinding4 listView,
            InventoryEditBinding23 searchLayout, BraviFenToolbarBinding topLoadingBar,
            InventoryListItemBinding totalAmountBlockLayout) {
        super(_bindingComponent, view, appBar, listView, searchLayout, topLoadingBar, totalAmountBlockLayout);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InventoryAddCysaVelAndReceiveSelectViewModel viewModelValue = this.mViewModel;
        GenericCallbackAdapter presenterValue = this.mPresenter;
        // Bit 0x40 lies in both masks, so a full invalidate applies both the view model and the
        // presenter; bit 0x10 alone would apply only the view model (mask 0x50), and bit 0x20
        // alone only the presenter (mask 0x60).
        long presenterMask = flags & 0x60L;
        if ((0x50L & flags) != 0L) {
            this.listView.setViewModel(viewModelValue);
            this.searchLayout.setViewModel(viewModelValue);
            this.headerBinding.setViewModel(viewModelValue);
        }
        if (presenterMask != 0L) {
            this.searchLayout.setPresenter(presenterValue);
        }
        // Children are flushed on every pass, even when no bit is set, so their own pending
        // changes land together with the parent's.
        this.searchLayout.executePendingBindings();
        this.headerBinding.executePendingBindings();
        this.listView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchLayout.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit shared by both masks in executeBindings.
            this.dirtyFlags = 64L;
        }
        this.searchLayout.invalidateAll();
        this.headerBinding.invalidateAll();
        this.listView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 watches the totals block, slot 1 the search form and slot 2 the list; a fieldId
        // of 0 marks bit 1, 2 or 4 respectively, and any other fieldId or slot returns false and
        // marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                InventoryListBinding4 listBinding = (InventoryListBinding4) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            InventoryEditBinding23 searchBinding = (InventoryEditBinding23) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        InventoryListItemBinding totalAmountBinding = (InventoryListItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so any LiveData they bind is tied to the same lifecycle as
        // this binding.
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.listView.setLifecycleOwner(lifecycleOwner);
    }
}
