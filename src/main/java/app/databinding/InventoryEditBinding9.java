/*
 * Binds one SwitchCompat to the view model's isReceiveZaicon LiveData and reports user toggles
 * through checkedListener. Bit 1 marks a change in that LiveData, and bit 4, set by invalidateAll,
 * marks a full refresh. executeBindings applies the checked state on either bit but attaches the
 * listener only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import app.versions.BindingAction;

public final class InventoryEditBinding9 extends ViewDataBinding {
    public static final int BINDING_FLAGS = 0;
    /**
     * Created once with the binding, so the same listener object is attached on every full
     * refresh.
     */
    public final BindingAction checkedListener = new BindingAction(this, 19);
    public InventoryEditViewModel viewModel;
    public long dirtyFlags = -1L;
    public final SwitchCompat switchView;

    public InventoryEditBinding9(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private InventoryEditBinding9(View view, Object[] objArr) {
        // 1 is the number of observed fields, matching the single LiveData registered under local
        // id 0.
        super(null, view, 1);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        SwitchCompat switchCompat = (SwitchCompat) objArr[1];
        this.switchView = switchCompat;
        switchCompat.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InventoryEditViewModel inventoryEditViewModel = this.viewModel;
        // Mask 7 covers bit 1 from onFieldChange and bit 4 from invalidateAll, so the checked
        // state is rebound on either. A null view model or value leaves the switch unchecked,
        // because safeUnbox gives false.
        long receiveFlags = flags & 7L;
        boolean checked = false;
        if (receiveFlags != 0L) {
            androidx.lifecycle.LiveData isReceiveZaicon;
            if (inventoryEditViewModel != null) {
                isReceiveZaicon = inventoryEditViewModel.isReceiveZaicon;
            } else {
                isReceiveZaicon = null;
            }
            updateLiveDataRegistration(0, isReceiveZaicon);
            checked = safeUnbox(isReceiveZaicon != null ? (Boolean) isReceiveZaicon.getValue() : null);
        }
        if (receiveFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
        }
        if ((flags & 4L) != 0L) {
            // Listeners go on only during a full refresh, since checkedListener never changes.
            // null fills the plain OnCheckedChangeListener slot, and checkedListener is the
            // inverse-binding listener that reports the new checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.checkedListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
