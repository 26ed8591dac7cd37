/*
 * Binds one optional attribute row of an inventory edit form: a header, a text input and an
 * included validation-error binding, keyed by inputName into the view model's optionalInputs and
 * optionalErrors maps. Text typed in the field flows back through onInverseBindingChange into the
 * matching input LiveData. Changes to that LiveData or to the error LiveData flow forward through
 * onFieldChange and executeBindings. Every lookup needs both inputName and the view model, so the
 * row shows nothing from the maps until both are set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import java.util.HashMap;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBinding22 extends InventoryEditInputBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Attached as inputField's text watcher only on a full bind, that is a pass with bit 0x10 set.
     */
    public final TwoWayBindingListener inputFieldTextListener = new TwoWayBindingListener(this, 14);
    public long dirtyFlags = -1L;
    public final TextViewBinding validationBinding;
    public final TextView headerText;
    /** The attribute title this row edits (the layout's inputName variable; hides the header view field of the base class). */
    public String inputName;

    static {
        // Root slot 0 includes the validation error layout, whose binding lands in slot 4; slots 5
        // and 6 are found by id.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{R.layout.inventory_edit_validation_error_item});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131297457, 5);
        VIEW_ID_MAP.put(2131296368, 6);
    }

    public InventoryEditBinding22(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private InventoryEditBinding22(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[6],
                (TextInputLayout) bindings[2],
                (MultiLineTextInputEditText) bindings[3],
                (ComposeView) bindings[5]);

        // View Content Initialization
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.validationBinding = (TextViewBinding) bindings[4];
        if (this.validationBinding != null) {
            // As a contained binding, the child routes its rebinds through this binding.
            this.setContainedBinding(this.validationBinding);
        }

        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-bind bit; every mask tested in executeBindings includes it.
            dirtyFlags = 16L;
        }
        validationBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (validationBinding.hasPendingBindings()) return true;
        return false;
    }

    /** Sets the attribute title this row edits and rebinds the name-dependent parts (bit 0x4). */
    public void setInputName(String inputName) {
        this.inputName = inputName;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    /** Sets the view model (bit 0x8). */
    public void setViewModel(InventoryEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    /** The input field's two-way text (inputFieldTextListener, kind 14): the typed text goes into the row's optional input. */
    @Override
    public final void onInverseBindingChange(int kind) {
        String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.inputField);
        InventoryEditViewModel viewModel = this.viewModel;
        // If the view model, its map or the entry for inputName is missing, the typed text is
        // dropped; no entry is created here.
        HashMap optionalInputs = viewModel != null ? viewModel.optionalInputs : null;
        androidx.lifecycle.MutableLiveData inputData = optionalInputs != null ? (androidx.lifecycle.MutableLiveData) optionalInputs.get(this.inputName) : null;
        if (inputData != null) {
            inputData.setValue(text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the current input LiveData and id 1 the current error LiveData; both
                // registrations are replaced whenever inputName or the view model changes.
                return onChangeInputValueALPropertyValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeValidationBindingLiveDataString((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputValueALPropertyValue(androidx.lifecycle.MutableLiveData inputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValidationBindingLiveDataString(androidx.lifecycle.MutableLiveData validationMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String inputName = this.inputName;
        InventoryEditViewModel viewModel = this.viewModel;
        String inputLayoutPlaceholder;
        androidx.lifecycle.MutableLiveData errorData;
        String inputValue;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // The placeholder is formatted from a string resource with inputName as its argument,
            // but only under 0x14. For example, a pass with only 0x1 set (input changed) leaves it
            // null and does not write it.
            inputLayoutPlaceholder = (dirtyFlags & 0x14L) != 0L ? this.inputLayout.getResources().getString(2131886476, inputName) : null;
            if ((dirtyFlags & 0x1eL) != 0L) {
                // 0x1e covers the error bit plus the name, view model and full-bind bits, so the
                // error LiveData is looked up again whenever the key or the map's owner may have
                // changed.
                HashMap optionalErrors = viewModel != null ? viewModel.optionalErrors : null;
                errorData = optionalErrors != null ? (androidx.lifecycle.MutableLiveData) optionalErrors.get(inputName) : null;
                updateLiveDataRegistration(1, errorData);
                if (errorData != null) {
                    String errorText = (String) errorData.getValue();
                }
            } else {
                errorData = null;
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                HashMap optionalInputs = viewModel != null ? viewModel.optionalInputs : null;
                androidx.lifecycle.LiveData inputData = optionalInputs != null ? (androidx.lifecycle.MutableLiveData) optionalInputs.get(inputName) : null;
                // A missing entry registers null, which removes the observer from the previous
                // entry.
                updateLiveDataRegistration(0, inputData);
                inputValue = inputData != null ? (String) inputData.getValue() : null;
            } else {
                inputValue = null;
            }
        } else {
            inputValue = null;
            inputLayoutPlaceholder = null;
            errorData = null;
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.inputLayout.setPlaceholderText(inputLayoutPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, inputName);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            // When the value comes back from the user's own typing it matches the field;
            // TextViewBindingAdapter.setText skips unchanged text, so the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputValue);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldTextListener);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            // The LiveData itself is handed to the child, not its current value.
            this.validationBinding.setErrorMessage(errorData);
        }
        // The child's pending bindings run on every pass, so a new error source is shown in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.validationBinding);
    }
}
