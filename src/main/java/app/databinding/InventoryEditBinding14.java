/*
 * Binds an inventory-edit input row: a text field fed from the view model's etc LiveData, a
 * placeholder built from string resources, and an included validation-error item fed from
 * etcError. The constructor maps four views and calls invalidateAll. executeBindings then consumes
 * the dirty mask and re-registers both LiveData objects, so onFieldChange can set bit 0x1
 * (etcError) or 0x2 (etc) when one changes. Every pass also runs the included binding, and the
 * pending state combines both.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import app.versions.BindingAction;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBinding14 extends InventoryEditBinding13 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    public final BindingAction editTextListener = new BindingAction(this, 16);

    public final TextInputLayout inputLayout;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;
    public final TextViewBinding validationError;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 3 of the mapped array is the validation-error include, laid out under the root view
        // at slot 0.
        INCLUDES.setIncludes(0, new String[] {"inventory_edit_validation_error_item"}, new int[] {3}, new int[] {R.layout.inventory_edit_validation_error_item});
    }
    public final TextInputEditText inputEdit;

    public InventoryEditBinding14(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, INCLUDES, null));
    }

    private InventoryEditBinding14(View view, Object[] bindings) {
        super(2, view, null);
        this.validationError = (TextViewBinding)bindings[3];
        // mapBindings leaves a slot null when the view is absent, so the include is registered as
        // a child binding only when it is present.
        if (this.validationError != null) {
            this.setContainedBinding(this.validationError);
        }
        ((LinearLayoutCompat)bindings[0]).setTag(null);
        this.inputLayout = (TextInputLayout)bindings[1];
        this.inputLayout.setTag(null);
        this.inputEdit = (TextInputEditText)bindings[2];
        this.inputEdit.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 mask with 0x8, the full-pass bit, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits that onFieldChange sets during this pass stay
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.lifecycle.MutableLiveData etcError;
        androidx.lifecycle.LiveData aModelEtc = null;
        String modelEtcDAsString = null;
        final InventoryEditViewModel viewModel = this.viewModel;
        // 0xF is every bit this class tests; with none set, nothing is read from the view model.
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD = 0x1 (etcError changed) | 0x4 | 0x8 (full pass).
            if ((dirtyFlags & 0xDL) != 0L) {
                if (viewModel != null) {
                    etcError = viewModel.etcError;
                }
                else {
                    etcError = null;
                }
                // Re-registering slot 0 each pass moves observation to the current LiveData, or
                // drops it when null, so a later change reaches onFieldChange as case 0.
                updateLiveDataRegistration(0, etcError);
                if (etcError != null) {
                    etcError.getValue();
                }
            }
            else {
                etcError = null;
            }
            // 0xE = 0x2 (etc changed) | 0x4 | 0x8; bits 0x4 and 0x8 appear in both masks, so they
            // refresh both values.
            if ((dirtyFlags & 0xEL) != 0L) {
                if (viewModel != null) {
                    aModelEtc = viewModel.etc;
                }
                updateLiveDataRegistration(1, aModelEtc);
                if (aModelEtc != null) {
                    modelEtcDAsString = (String)aModelEtc.getValue();
                }
            }
        }
        else {
            etcError = null;
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            // The LiveData itself, not its value, is handed to the include.
            this.validationError.setTextData(etcError);
        }
        // invalidateAll sets bit 0x8, so the placeholder and the text watcher are applied on full
        // passes only.
        if ((dirtyFlags & 0x8L) != 0L) {
            // The placeholder is a formatted string resource whose one argument is another string
            // resource.
            this.inputLayout.setPlaceholderText(this.inputLayout.getResources().getString(2131886476, new Object[] { this.inputLayout.getResources().getString(2131887034) }));
            // editTextListener goes in the attribute-changed position, so each edit of inputEdit
            // is reported to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.editTextListener);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, modelEtcDAsString);
        }
        // The include's own pending bindings run after this binding's, on every pass.
        ViewDataBinding.executeBindingsOn(this.validationError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this mask or the include still has work.
        return this.validationError.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, not every bit; the 0xD and 0xE tests still fire because both masks
            // contain 0x8.
            this.dirtyFlags = 8L;
        }
        // The include is invalidated too, so it also does a full pass.
        this.validationError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; fieldId 0 marks a
        // whole-value change, the only kind that dirties a bit.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
}
