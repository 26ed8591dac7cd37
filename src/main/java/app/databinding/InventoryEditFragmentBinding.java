/*
 * Binds one edit field of the inventory edit screen. The unit label and input hint come from the
 * text variable, the input's text comes from the view model's optimalInventoryLevel, and the
 * included validation-error row receives the view model's codeError LiveData. executeBindings
 * observes both LiveData objects in slots 0 and 1, so their updates set bits 0x1 and 0x2 through
 * onFieldChange and trigger another bind. The included error binding is created, invalidated,
 * checked for pending work and executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import app.dispatch6.ActionListHost;

public final class InventoryEditFragmentBinding extends InventoryEditBinding16 {

    /**
     * Five binding slots; the static block makes index 0 (the root) include the error-row layout
     * into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public final ActionListHost textAttrChanged = new ActionListHost(this, 18);
    /**
     * Starts fully dirty; the constructor's invalidateAll then replaces this with 0x10, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;
    public final TextViewBinding errorItem;
    public final TextView unitView;
    public final TextInputLayout inputLayout;
    public final MultiLineTextInputEditText inputText;

    static {
        INCLUDES.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{2131493043});
    }

    public InventoryEditFragmentBinding(View rootView) {
        // With INCLUDES, mapBindings fills slots 0 to 3 with the tagged views and slot 4 with the
        // included layout's binding.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, INCLUDES, null));
    }

    private InventoryEditFragmentBinding(View rootView, Object[] bindings) {
        super(2, rootView, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        errorItem = (TextViewBinding) bindings[4];
        if (errorItem != null) {
            // Registers errorItem as contained in this binding, so it is bound as part of this
            // layout.
            this.setContainedBinding(errorItem);
        }
        unitView = (TextView) bindings[1];
        unitView.setTag(null);
        inputLayout = (TextInputLayout) bindings[2];
        inputLayout.setTag(null);
        inputText = (MultiLineTextInputEditText) bindings[3];
        inputText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InventoryEditViewModel viewModel = this.viewModel;
        String stringUnit = this.text;
        String viewModelOptimalInventoryLevel = null;
        androidx.lifecycle.MutableLiveData viewModelCodeError = null;
        // Bits 0x1 and 0x2 (LiveData changes), 0x4, and 0x10 (full rebind) decide which of the two
        // LiveData values are read again.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.lifecycle.LiveData viewModelOptimalInventoryLevelLiveData = null;
                if (viewModel != null) {
                    viewModelOptimalInventoryLevelLiveData = viewModel.optimalInventoryLevel;
                }
                // Slot 0 follows the current optimalInventoryLevel LiveData, or stops observing
                // when the view model is null.
                updateLiveDataRegistration(0, viewModelOptimalInventoryLevelLiveData);

                if (viewModelOptimalInventoryLevelLiveData != null) {
                    viewModelOptimalInventoryLevel = (String) viewModelOptimalInventoryLevelLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelCodeError = viewModel.codeError;
                }
                updateLiveDataRegistration(1, viewModelCodeError);

                if (viewModelCodeError != null) {
                    String viewModelCodeErrorValue = (String) viewModelCodeError.getValue();
                }
            }
        }
        String inputLayoutPlaceholder = null;
        if ((dirtyFlags & 0x18L) != 0) {
            // Formats the hint string resource with the unit as its argument; this runs only when
            // the unit (0x8) changed or on a full rebind.
            inputLayoutPlaceholder = inputLayout.getResources().getString(2131886476, stringUnit);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Hands the LiveData object itself, not its value, to the included row.
            this.errorItem.setTextData(viewModelCodeError);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.unitView, stringUnit);
            this.inputLayout.setPlaceholderText(inputLayoutPlaceholder);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelOptimalInventoryLevel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text watcher is attached only on a full rebind (0x10), so it is installed once
            // after construction or invalidateAll rather than on every text change;
            // textAttrChanged is passed as its after-change callback.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.textAttrChanged);
        }
        // Runs the included row's bindings within this bind, after its variable was set above.
        ViewDataBinding.executeBindingsOn(this.errorItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here too.
        if (errorItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included row is invalidated as well, so a full rebind refreshes both layouts.
        errorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptimalInventoryLevel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCodeError((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOptimalInventoryLevel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelCodeError(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
}
