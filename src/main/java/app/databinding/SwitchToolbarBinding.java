/*
 * Binds a SwitchCompat in a toolbar layout to the isEnabled LiveData of a CysaVelSettingViewModel
 * and attaches a listener wrapper to it. The LiveData is observed through local-field slot 0,
 * whose change sets dirty bit 1, while invalidateAll sets bit 4. executeBindings pushes the
 * checked state under mask 7 and attaches the listener under bit 4 alone, so data changes update
 * the switch without attaching the listener again. The static inflate method builds the binding
 * from a layout resource through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import app.dispatch2.DispatchingWrapper;
import app.billing.ToggleViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingViewModel;
import util.BaseUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class SwitchToolbarBinding extends ToolbarBinding4 {
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Built with this binding and the number 21, and installed on the switch during a full rebind.
     */
    public final DispatchingWrapper switchListener = new DispatchingWrapper(this, 21);
    /**
     * invalidateAll replaces this with 4 at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public final SwitchCompat toggleSwitch;

    /** The screen's view model (CysaVelSettingActivity sets it); its enabled LiveData drives the switch. */
    public com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingViewModel viewModel;

    public static SwitchToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate picks the binding class registered for that layout, and the
        // generic return type assigns the result to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.packing_slips_setting_activity, parent, attachToParent);
    }

    static {
        viewIndexById.put(R.id.tabLayout, 4);
        viewIndexById.put(R.id.toolbar, 5);
    }

    public SwitchToolbarBinding(View view) {
        // Six views are mapped; the id table supplies slots 4 and 5 for tabLayout and toolbar.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIndexById));
    }

    private SwitchToolbarBinding(View view, Object[] bindings) {
        // The toolbar at slot 5 goes to ToolbarBinding4's constructor before any field here is
        // set.
        super(null, view, (MaterialToolbar) bindings[5]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);

        Object targetView = bindings[3];
        // Slot 3 may be absent from the inflated layout; when it is present, it is handed to
        // DispatchingWrapper.bindView.
        if (targetView != null) {
            DispatchingWrapper.bindView((View) targetView);
        }

        this.toggleSwitch = (SwitchCompat) bindings[2];
        this.toggleSwitch.setTag(null);
        setRootTag(view);
        // Called last, so every field exists when the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CysaVelSettingViewModel viewModel = this.viewModel;

        boolean isChecked = false;
        // Mask 7 covers bits 4, 2 and 1. For example, when isEnabled changes, dirty is 1, so the
        // switch is updated from the new value and the bit-4 listener step is skipped.
        if ((dirtyFlags & 7) != 0) {
            Boolean noValue = null;
            LiveData<Boolean> toggleLiveData = null;
            if (viewModel != null) {
                toggleLiveData = viewModel.isEnabled;
            }
            updateLiveDataRegistration(0, toggleLiveData);

            // A missing view model, LiveData or value unboxes to false, which leaves the switch
            // unchecked.
            isChecked = ViewDataBinding.safeUnbox(toggleLiveData != null ? toggleLiveData.getValue() : noValue);
        }

        if ((dirtyFlags & 7) != 0) {
            BaseUtils.setCheckedIfChanged(this.toggleSwitch, isChecked);
        }

        // Bit 4 comes from invalidateAll, so the listener is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            BaseUtils.setOnCheckedChangeListenerSafe(
                    this.toggleSwitch,
                    this.switchListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Slot 0 is the isEnabled LiveData; no other slot is registered.
        if (i10 != 0) {
            return false;
        }
        return onChangeViewModelChecked((MutableLiveData) obj, i11);
    }

    private boolean onChangeViewModelChecked(MutableLiveData<Boolean> mutableLiveData, int i10) {
        // Only field id 0 is handled. It sets dirty bit 1 and returns true so that a rebind is
        // requested.
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
}
