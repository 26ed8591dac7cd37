/*
 * Binds the inventory settings screen: a text line formatted from the display mode, a switch
 * reflecting isQuantityDialogOnList, and three clickable sections, each wired to its own listener
 * bound to the view model. Bit 0x1 is displayMode and 0x2 isQuantityDialogOnList; 0x4 appears in
 * every view-model-dependent mask, and 0x8 is the full refresh set by invalidateAll. onFieldChange
 * sets the first two bits as LiveData changes, and executeBindings consumes all of them under the
 * lock. The switch's change callback is attached once, on full refresh, while its checked state
 * follows the LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import app.versions.BindingAction;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.common.IncludedViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;

public final class InventorySettingsBinding extends SettingViewBinding {

    /**
     * Maps view ids to slots 12–15 of the bindings array; the constructor passes 13, 14 and 15 to
     * the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.title_label, 14);
        sViewsWithIds.put(R.id.header_table, 15);
    }

    public InventorySettingClickListener mOnTextListener;
    public InventorySettingOptionClickListener mOnSwitchListener;
    public InventorySettingActionClickListener mOnDeleteListener;
    /**
     * Listener for the switch's checked changes, attached only during a full refresh.
     */
    public final BindingAction mCheckedCallback = new BindingAction(this, 20);
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with the
     * full-refresh bit 8.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat sectionOne;
    public final AppCompatTextView sectionTitle;
    public final LinearLayoutCompat sectionTwo;
    public final LinearLayoutCompat sectionThree;
    public final SwitchCompat switchView;

    public InventorySettingsBinding(View root) {
        // Sixteen slots: tagged views, four layouts bound through IncludedViewBinding (8–11) and
        // the id-mapped views (12–15).
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private InventorySettingsBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[14],
                (MaterialToolbar) bindings[13], (LinearLayoutCompat) bindings[15]);
        // Slots 0 and 1 have their tags cleared but are not stored in fields.
        headerLayout.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        Object included8 = bindings[8];
        // Each included view is bound only when its slot was filled; an empty slot is skipped.
        if (included8 != null) {
            IncludedViewBinding.bind((View) included8);
        }
        Object included9 = bindings[9];
        if (included9 != null) {
            IncludedViewBinding.bind((View) included9);
        }
        Object included11 = bindings[11];
        if (included11 != null) {
            IncludedViewBinding.bind((View) included11);
        }
        sectionOne = (LinearLayoutCompat) bindings[2];
        sectionOne.setTag(null);
        sectionTitle = (AppCompatTextView) bindings[3];
        sectionTitle.setTag(null);
        sectionTwo = (LinearLayoutCompat) bindings[4];
        sectionTwo.setTag(null);
        Object included10 = bindings[10];
        if (included10 != null) {
            IncludedViewBinding.bind((View) included10);
        }
        sectionThree = (LinearLayoutCompat) bindings[6];
        sectionThree.setTag(null);
        switchView = (SwitchCompat) bindings[7];
        switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in every mask of executeBindings, so all values are re-read and every view is
            // set.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateLiveDataRegistration calls: 0 is displayMode and 1 is
        // isQuantityDialogOnList; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDisplayMode((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelIsQuantityDialogOnList((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDisplayMode(androidx.lifecycle.LiveData<Integer> object, int fieldId) {
        // Only fieldId 0, which LiveData changes report, marks the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsQuantityDialogOnList(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InventorySettingViewModel viewModel = this.viewModel;
        // Starts as null because the no-view-model path below never assigns it, which keeps
        // sectionOne's listener null in that case.
        InventorySettingActionClickListener deleteListener = null;
        String viewModelDisplayModeGetValue;
        boolean viewModelIsQuantityDialogOnListGetValue;
        InventorySettingOptionClickListener switchListener;
        InventorySettingClickListener textListener;
        if ((dirtyFlags & 0xfL) != 0L) {
            // Fallback values in the else branches are never applied, because each view update
            // later checks the same mask that produced its value.
            if ((dirtyFlags & 0xdL) != 0L) {
                MutableLiveData<Integer> viewModelDisplayMode = (viewModel != null) ? viewModel.displayMode : null;
                updateLiveDataRegistration(0, viewModelDisplayMode);
                Integer displayMode = (viewModelDisplayMode != null) ? viewModelDisplayMode.getValue() : null;
                // The display mode value, possibly null, is the single format argument of a string
                // resource.
                viewModelDisplayModeGetValue = sectionTitle.getResources().getString(2131886534, displayMode);
            } else {
                viewModelDisplayModeGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                MutableLiveData<Boolean> viewModelIsQuantityDialogOnList = (viewModel != null) ? viewModel.isQuantityDialogOnList : null;
                updateLiveDataRegistration(1, viewModelIsQuantityDialogOnList);
                // safeUnbox maps an unset value to false, which leaves the switch unchecked.
                viewModelIsQuantityDialogOnListGetValue = ViewDataBinding.safeUnbox((viewModelIsQuantityDialogOnList != null) ? viewModelIsQuantityDialogOnList.getValue() : null);
            } else {
                viewModelIsQuantityDialogOnListGetValue = false;
            }
            // All three listeners depend only on the view model; each is created once, cached, and
            // re-pointed at the current model.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                textListener = mOnTextListener;
                if (textListener == null) {
                    textListener = new InventorySettingClickListener();
                    mOnTextListener = textListener;
                }
                textListener.model = viewModel;
                switchListener = mOnSwitchListener;
                if (switchListener == null) {
                    switchListener = new InventorySettingOptionClickListener();
                    mOnSwitchListener = switchListener;
                }
                switchListener.viewModel = viewModel;
                deleteListener = mOnDeleteListener;
                if (deleteListener == null) {
                    deleteListener = new InventorySettingActionClickListener();
                    mOnDeleteListener = deleteListener;
                }
                deleteListener.viewModel = viewModel;
            } else {
                textListener = null;
                switchListener = null;
            }
        } else {
            textListener = null;
            viewModelDisplayModeGetValue = null;
            switchListener = null;
            viewModelIsQuantityDialogOnListGetValue = false;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setOnClick(sectionOne, deleteListener);
            BindingAdapters.setOnClick(sectionTwo, textListener);
            BindingAdapters.setOnClick(sectionThree, switchListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setText(sectionTitle, viewModelDisplayModeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Example: only isQuantityDialogOnList changed, so dirtyFlags is 0x2; masks 0xc and
            // 0xd miss it, and only the switch's checked state is set.
            BindingAdapters.setChecked(switchView, viewModelIsQuantityDialogOnListGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // On the first pass the checked state is set before this callback is attached.
            BindingAdapters.setCheckedListener(switchView, mCheckedCallback);
        }
    }
}
