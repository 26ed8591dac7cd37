/*
 * Binds one optional input field of the inventory edit form: inputKey selects which entries of the
 * view model's optionalInputs and optionalErrors maps drive the field text and the included
 * validation error row, and it also fills the placeholder and summary text. Setters and LiveData
 * changes mark bits in dirtyFlags and request a rebind; executeBindings then snapshots and clears
 * those bits and refreshes only the views whose mask overlaps them. The input and error LiveData
 * are registered as local fields 0 and 1, so their changes come back through onFieldChange.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import app.inventory.show.InventoryScreenAdapter;

import java.util.HashMap;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBindingImpl3 extends InventoryEditBinding20 {
    /**
     * Seven binding slots; the root (slot 0) includes the validation error layout, whose binding
     * lands in slot 4.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps two view ids to slots 5 and 6, which the constructor passes on as the error view and
     * the label.
     */
    public static final SparseIntArray viewIds;

    static {
        includedLayouts.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{R.layout.inventory_edit_validation_error_item});
        viewIds = new SparseIntArray();
        InventoryEditBindingImpl3.viewIds.put(2131297457, 5);
        InventoryEditBindingImpl3.viewIds.put(2131296368, 6);
    }

    /**
     * Passed to setTextWatcher as the inverse-binding listener of inputField, so edits in the
     * field are reported back through it.
     */
    public final InventoryScreenAdapter textWatcher = new InventoryScreenAdapter(this, 18);

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x10.
     */
    public long dirtyFlags = -1L;

    public final TextViewBinding validationErrorBinding;

    public final TextView summaryText;

    public InventoryEditBindingImpl3(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, includedLayouts, viewIds));
    }

    private InventoryEditBindingImpl3(View root, Object[] bindings) {
        // Slots 6, 2, 3 and 5 feed the superclass's label, input layout, input field and error
        // view.
        super(null, root, (TextView) bindings[6], (TextInputLayout) bindings[2], (TextInputEditText) bindings[3], (ComposeView) bindings[5]);
        inputLayout.setTag((String) null);
        inputField.setTag((String) null);
        ((LinearLayoutCompat) bindings[0]).setTag((String) null);
        validationErrorBinding = (TextViewBinding) bindings[4];
        if (validationErrorBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            this.setContainedBinding(validationErrorBinding);
        }
        summaryText = (TextView) bindings[1];
        summaryText.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String inputKey = this.inputKey;
        final InventoryEditViewModel viewModel = this.viewModel;
        String s;
        androidx.lifecycle.MutableLiveData errorLiveData;
        String s3;
        // Example: after only the input LiveData changes, dirtyFlags is 0x1; 0x1 & 0x1D is
        // nonzero, so the input text is reread, while the 0x14 and 0x1E checks fail and the
        // placeholder, summary and error row are left alone.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // The placeholder is a string resource formatted with inputKey as its argument.
            s = (dirtyFlags & 0x14L) != 0x0L ? this.inputLayout.getResources().getString(2131886476, new Object[]{inputKey}) : null;
            if ((dirtyFlags & 0x1EL) != 0x0L) {
                final HashMap optionalErrors;
                if (viewModel != null) {
                    optionalErrors = viewModel.optionalErrors;
                } else {
                    optionalErrors = null;
                }
                if (optionalErrors != null) {
                    errorLiveData = (androidx.lifecycle.MutableLiveData) optionalErrors.get(inputKey);
                } else {
                    errorLiveData = null;
                }
                // Registration replaces the previous error LiveData at field 1, so switching
                // inputKey stops observing the old entry; a null entry just clears the
                // registration.
                this.updateLiveDataRegistration(1, errorLiveData);
                if (errorLiveData != null) {
                    errorLiveData.getValue();
                }
            } else {
                errorLiveData = null;
            }
            if ((dirtyFlags & 0x1DL) != 0x0L) {
                final HashMap optionalInputs;
                if (viewModel != null) {
                    optionalInputs = viewModel.optionalInputs;
                } else {
                    optionalInputs = null;
                }
                final androidx.lifecycle.LiveData inputLiveData;
                if (optionalInputs != null) {
                    inputLiveData = (androidx.lifecycle.MutableLiveData) optionalInputs.get(inputKey);
                } else {
                    inputLiveData = null;
                }
                this.updateLiveDataRegistration(0, inputLiveData);
                if (inputLiveData != null) {
                    s3 = (String) inputLiveData.getValue();
                } else {
                    s3 = null;
                }
            } else {
                s3 = null;
            }
        } else {
            s3 = null;
            s = null;
            errorLiveData = null;
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            this.inputLayout.setPlaceholderText((CharSequence) s);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, inputKey);
        }
        if ((dirtyFlags & 0x1DL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, s3);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Only a full invalidation (0x10) installs the watcher, so it is attached once per
            // invalidateAll rather than on every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0x1EL) != 0x0L) {
            // The error row receives the LiveData itself, not its current value.
            this.validationErrorBinding.setErrorMessage(errorLiveData);
        }
        // Runs the included row's own pending bindings on every pass, whether or not this binding
        // changed anything for it.
        ViewDataBinding.executeBindingsOn(this.validationErrorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (validationErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x10 alone passes every mask in executeBindings
            // and so refreshes all views.
            dirtyFlags = 16;
        }
        validationErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the input LiveData and 1 the error LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onInputLiveDataChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onErrorLiveDataChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onInputLiveDataChange(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        // LiveData reports field id 0 for a new value; returning true tells the framework a rebind
        // is needed.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onErrorLiveDataChange(final androidx.lifecycle.MutableLiveData liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
