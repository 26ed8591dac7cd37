/*
 * Concrete binding for the stock selection screen, built on ShowBaseBinding, which fans a
 * StockSelectionViewModel and a GenericCallbackAdapter out to three included bindings. It observes
 * the view model's selectedCount2 LiveData and shows the value through the action bar include,
 * whose two click listeners it creates once and re-points at the current view model. Bits in
 * mDirtyFlags record what changed; executeBindings snapshots them and tests masks, and
 * invalidateAll sets bit 64, which is part of every mask, forcing a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;

import app.inventory.edit.GenericCallbackAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.stock.selection.StockSelectionViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryListMenuBindingImpl extends ShowBaseBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public ButtonClickListener listenerA;

    public ListClickListener listenerB;
    public long mDirtyFlags;

    static {
        // Eight views; slot 0 includes the bottom menu at binding index 5, slot 1 the inventory
        // list at 4 and slot 2 the search form at 3.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_target_select_bottom_menu"}, new int[]{5}, new int[]{2131493134});
        includedLayouts.setIncludes(1, new String[]{"layout_inventory_list"}, new int[]{4}, new int[]{2131493126});
        includedLayouts.setIncludes(2, new String[]{"layout_search_form"}, new int[]{3}, new int[]{2131493132});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297751, 6);
        sparseIntArray.put(2131297752, 7);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Slot 0 (item row include) sets bit 1, slot 1 (the selectedCount2 LiveData) bit 2, slot 2
        // bit 4 and slot 3 bit 8; a change id other than 0 falls through to return false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    ButtonBinding buttonBinding = (ButtonBinding) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                        }
                        return true;
                    }
                } else {
                    ToolbarBinding toolbarBinding = (ToolbarBinding) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                        }
                        return true;
                    }
                }
            } else {
                LiveData liveData = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
            }
        } else {
            ItemRowBinding itemRowBinding = (ItemRowBinding) obj;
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
        ButtonClickListener buttonClickListener;
        ListClickListener listClickListener;
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StockSelectionViewModel stockSelectionViewModel = this.viewModel;
        GenericCallbackAdapter genericCallbackAdapter = this.dataModel;
        // Mask 82 is bits 2, 16 and 64: a count change, bit 16 or a full invalidate re-reads the
        // count.
        long j = 82 & j2;
        Integer num = null;
        if (j != 0) {
            LiveData selectedCount = stockSelectionViewModel != null ? stockSelectionViewModel.selectedCount2 : null;
            // Registering the LiveData in slot 1 makes a later count change arrive in
            // onFieldChange as slot 1, set bit 2 and schedule a rebind.
            updateLiveDataRegistration(1, selectedCount);
            num = selectedCount != null ? (Integer) selectedCount.getValue() : null;
            // Listeners are rebuilt only under mask 80 (bits 16 and 64) with a non-null view
            // model; a count-only change (flags 2) skips this. The instances are created once and
            // reused, and only their viewModel field is replaced.
            if ((j2 & 80) != 0 && stockSelectionViewModel != null) {
                buttonClickListener = this.listenerA;
                if (buttonClickListener == null) {
                    buttonClickListener = new ButtonClickListener();
                    this.listenerA = buttonClickListener;
                }
                buttonClickListener.viewModel = stockSelectionViewModel;
                listClickListener = this.listenerB;
                if (listClickListener == null) {
                    listClickListener = new ListClickListener();
                    this.listenerB = listClickListener;
                }
                listClickListener.viewModel = stockSelectionViewModel;
            } else {
                // With a null view model both listeners stay null, and the mask-80 block below
                // clears them on the action bar.
                listClickListener = null;
                buttonClickListener = null;
            }
        } else {
            buttonClickListener = null;
            listClickListener = null;
        }
        // Mask 96 is bits 32 and 64, the only mask that re-sends the adapter to the footer
        // include.
        long j3 = j2 & 96;
        if (j != 0) {
            // num is null when the view model or its LiveData is null, and is passed on as is.
            this.actionBarHolder.setCount(num);
        }
        if ((j2 & 80) != 0) {
            this.actionBarHolder.setListClickListener(listClickListener);
            this.actionBarHolder.setButtonClickListener(buttonClickListener);
            this.contentHolder.setViewModel(stockSelectionViewModel);
            this.footerHolder.setViewModel(stockSelectionViewModel);
        }
        // invalidateAll sets bit 64, so the title is set on each full pass. The label field is
        // written directly, so the code marks the include's dirty bit 2, notifies property 7 and
        // requests its rebind by hand.
        if ((j2 & 64) != 0) {
            ItemRowBinding itemRowBinding = this.actionBarHolder;
            itemRowBinding.label = mRoot.getResources().getString(R.string.inventory_list_menu_binding_title);
            synchronized (itemRowBinding) {
                itemRowBinding.dirtyFlags |= 2L;
            }
            itemRowBinding.notifyPropertyChanged(7);
            itemRowBinding.requestRebind();
        }
        if (j3 != 0) {
            footerHolder.setLifecycleOwnerRef(genericCallbackAdapter);
        }
        // Child bindings run after the parent has pushed its values, so each include binds with
        // the current count, listeners and view model.
        footerHolder.executePendingBindings();
        contentHolder.executePendingBindings();
        actionBarHolder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerHolder.hasPendingBindings()) {
            return true;
        }
        if (contentHolder.hasPendingBindings()) {
            return true;
        }
        if (actionBarHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 64; since 82, 80, 64 and 96 all contain 64, the next
            // pass re-reads the count, rebuilds listeners, sets the title and re-sends the
            // adapter.
            this.mDirtyFlags = 64;
        }
        this.footerHolder.invalidateAll();
        this.contentHolder.invalidateAll();
        this.actionBarHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerHolder.setLifecycleOwner(lifecycleOwner);
        this.contentHolder.setLifecycleOwner(lifecycleOwner);
        this.actionBarHolder.setLifecycleOwner(lifecycleOwner);
    }

    public InventoryListMenuBindingImpl(Object obj, View view, ItemRowBinding actionBarHolder, CoordinatorLayout layout, InventoryListBinding4 contentHolder, InventoryEditBinding23 footerHolder, MaterialToolbar toolbar) {
        super(obj, view, actionBarHolder, layout, contentHolder, footerHolder, toolbar);
    }
}
