/*
 * Binds the inventory edit form: the name field is fed from the view model's place LiveData, the
 * included validation row from placeError, and two click targets act on the view model. The
 * constructor maps the layout's views into slots and then marks a full rebind. LiveData observers
 * call onFieldChange, which sets dirty bits. executeBindings later reads and clears those bits and
 * updates only the views each bit covers. The included row is invalidated, checked and executed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import ui.view.effects.BindingAdapters;
import app.versions.BindingAction;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBinding5 extends InventoryEditBinding4 {

    /**
     * Declares one included layout at the root; its binding goes into slot 5.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap;
    /**
     * Passed as the last listener of the name input's text watcher on a full rebind.
     */
    public final BindingAction mCallback;
    public InventoryEditClickListener clickListener;
    public ViewModelClickListener clickListener2;
    /**
     * Bits: 0x1 means place changed, 0x2 means placeError changed and 0x8 means a full rebind; the
     * masks in executeBindings also include 0x4.
     */
    public long mDirtyFlags;
    public final TextViewBinding validationItem;
    public final TextInputLayout nameLayout;
    public final MultiLineTextInputEditText nameInput;
    public final TextView mboundView3;
    public final LinearLayoutCompat buttonRow;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{5}, new int[]{R.layout.inventory_edit_validation_error_item});
        SparseIntArray map = new SparseIntArray();
        sViewIdMap = map;
        map.put(2131297789, 6);
    }

    public InventoryEditBinding5(View view) {
        // mapBindings fills 7 slots: 0 to 4 from tagged views, 5 from the include and 6 from the
        // id in sViewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, sIncludes, sViewIdMap));
    }

    private InventoryEditBinding5(View view, Object[] bindings) {
        super(2, view, null);
        this.mCallback = new BindingAction(this, 18);
        this.mDirtyFlags = -1L;
        TextViewBinding validationErrorBinding = (TextViewBinding) bindings[5];
        this.validationItem = validationErrorBinding;
        if (validationErrorBinding != null) {
            this.setContainedBinding(validationErrorBinding);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        this.nameLayout = textInputLayout;
        textInputLayout.setTag(null);
        MultiLineTextInputEditText multiLineTextInputEditText = (MultiLineTextInputEditText) bindings[2];
        this.nameInput = multiLineTextInputEditText;
        multiLineTextInputEditText.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.mboundView3 = textView;
        textView.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[4];
        this.buttonRow = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 with 0x8, so the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String place;
        ViewModelClickListener viewModelClickListener;
        InventoryEditClickListener inventoryEditClickListener;
        MutableLiveData placeErrorLiveData;
        // The flags are copied and reset under the lock, so changes flagged during the bind are
        // kept for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventoryEditViewModel inventoryEditViewModel = this.viewModel;
        if ((j & 0xf) != 0) {
            if ((j & 0xd) != 0) {
                LiveData placeLiveData = inventoryEditViewModel != null ? inventoryEditViewModel.place : null;
                // Observing under slot 0 routes later place changes to onFieldChange with i of 0;
                // passing null drops the previous observer.
                updateLiveDataRegistration(0, placeLiveData);
                if (placeLiveData != null) {
                    place = (String) placeLiveData.getValue();
                } else {
                    place = null;
                }
            } else {
                place = null;
            }
            if ((j & 0xe) != 0) {
                placeErrorLiveData = inventoryEditViewModel != null ? inventoryEditViewModel.placeError : null;
                updateLiveDataRegistration(1, placeErrorLiveData);
                if (placeErrorLiveData != null) {
                    placeErrorLiveData.getValue();
                }
            } else {
                placeErrorLiveData = null;
            }
            // Both listeners are created once and reused, and each bind points them at the current
            // view model. With a null view model both stay null and the click targets get null
            // listeners.
            if ((j & 0xc) != 0 && inventoryEditViewModel != null) {
                inventoryEditClickListener = this.clickListener;
                if (inventoryEditClickListener == null) {
                    inventoryEditClickListener = new InventoryEditClickListener();
                    this.clickListener = inventoryEditClickListener;
                }
                inventoryEditClickListener.viewModel = inventoryEditViewModel;
                viewModelClickListener = this.clickListener2;
                if (viewModelClickListener == null) {
                    viewModelClickListener = new ViewModelClickListener();
                    this.clickListener2 = viewModelClickListener;
                }
                viewModelClickListener.value = inventoryEditViewModel;
            } else {
                viewModelClickListener = null;
                inventoryEditClickListener = null;
            }
        } else {
            placeErrorLiveData = null;
            place = null;
            viewModelClickListener = null;
            inventoryEditClickListener = null;
        }
        if ((j & 0xe) != 0) {
            // The validation row receives the LiveData object, not its current value.
            this.validationItem.setError(placeErrorLiveData);
        }
        // Bit 0x8 is set only by invalidateAll, so the placeholder and the text watcher are
        // installed only on full rebinds. The placeholder is one string resource formatted with
        // another as its argument.
        if ((j & 8) != 0) {
            this.nameLayout.setPlaceholderText(this.nameLayout.getResources().getString(2131886476, this.nameLayout.getResources().getString(2131887042)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.mCallback);
        }
        if ((j & 0xd) != 0) {
            // Example: when place changes, onFieldChange(0, obj, 0) sets 0x1. On the next pass j
            // is 1, so j & 0xd is 1 and place is reread, while j & 0xe and j & 0xc are 0. Only the
            // name text is updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, place);
        }
        if ((j & 0xc) != 0) {
            BindingAdapters.setOnClick(this.mboundView3, viewModelClickListener);
            BindingAdapters.setOnClick(this.buttonRow, inventoryEditClickListener);
        }
        // The included row binds after this binding has passed it the error source.
        this.validationItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.validationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other bits are dropped; 0x8 alone reaches every
            // block of executeBindings.
            this.mDirtyFlags = 0x8L;
        }
        this.validationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observer slot: 0 is place and 1 is placeError. Only an i2 of 0 sets a bit and
        // returns true; any other slot or i2 returns false and requests nothing.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
