/*
 * Binds one multi-line text input to the inventory edit view model in both directions, and passes
 * the field's error LiveData to an included validation-error layout. Observed LiveData changes
 * arrive in onFieldChange, which sets a dirty bit. executeBindings later takes and clears the bits
 * under the lock and refreshes only the views those bits cover. Bit 1 tracks the text, bit 2 the
 * error, and bit 8 is the full-refresh bit set by invalidateAll; bit 4 appears in the masks but is
 * set nowhere in this class. Text typed by the user goes out through the listener installed as the
 * text watcher.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import bindings.InventoryEditValidationErrorItemBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import app.inventory.show.InventoryScreenAdapter;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBinding7 extends InventoryEditBindingBase3 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Installed as the text watcher's after-change callback, so edits in the view reach the model.
     */
    public final InventoryScreenAdapter mInputListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts tempIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes = tempIncludes;
        // The validation-error layout sits inside view 0, the root, and its binding lands at index
        // 3 of the mapped objects.
        tempIncludes.setIncludes(0, new String[] {"inventory_edit_validation_error_item"}, new int[] {3}, new int[] {R.layout.inventory_edit_validation_error_item});
    }

    public InventoryEditBinding7(View root) {
        // Four slots are mapped: the root, the input layout, the edit text and the included error
        // layout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
    }

    private InventoryEditBinding7(View root, Object[] objs) {
        super(2, root, null);
        this.mInputListener = new InventoryScreenAdapter(this, 20);
        InventoryEditValidationErrorItemBinding viewDataBinding = (InventoryEditValidationErrorItemBinding) objs[3];
        this.validationErrorBinding = viewDataBinding;
        if (viewDataBinding != null) {

            viewDataBinding.j_2 = this;
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objs[0];

        linearLayoutCompat.setTag(null);
        TextInputLayout textInputLayout = (TextInputLayout) objs[1];
        this.inputLayout = textInputLayout;

        textInputLayout.setTag(null);
        MultiLineTextInputEditText multiLineTextInputEditText = (MultiLineTextInputEditText) objs[2];
        this.inputEdit = multiLineTextInputEditText;

        multiLineTextInputEditText.setTag(null);
        setRootTag(root);
        // Must run last, because invalidateAll touches validationErrorBinding, which has to be
        // assigned first.
        invalidateAll();
    }

    public final InventoryEditValidationErrorItemBinding validationErrorBinding;

    public final TextInputLayout inputLayout;

    public final MultiLineTextInputEditText inputEdit;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.MutableLiveData liveDataStringErrors = null;
        String textValue = null;
        synchronized (this) {

            // The flags are copied and cleared under the lock. A change reported while this pass
            // runs therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;


            mDirtyFlags = 0L;
        }

        InventoryEditViewModel inventoryEditViewModel = this.mViewModel;

        // 15 covers bits 1, 2, 4 and 8. When none of them is set, the view model is not read at
        // all.
        if ((15L & dirtyFlags) != 0L) {

            // 13 is bits 1, 4 and 8. Example: after only the text changes, the flags are 1, so
            // this block runs and the 14 check below does not.
            if ((13L & dirtyFlags) != 0L) {
                androidx.lifecycle.LiveData liveDataString = null;
                if (inventoryEditViewModel != null) {

                    liveDataString = inventoryEditViewModel.multiLineText;
                }
                // Registering id 0 on each pass points the observer at the current LiveData, or
                // drops it when that LiveData is null.
                updateLiveDataRegistration(0, liveDataString);
                if (liveDataString != null) {
                    textValue = (String) liveDataString.getValue();
                }
            }

            if ((14L & dirtyFlags) != 0L) {
                if (inventoryEditViewModel != null) {

                    liveDataStringErrors = inventoryEditViewModel.multiLineTextError;
                }
                updateLiveDataRegistration(1, liveDataStringErrors);
                if (liveDataStringErrors != null) {
                    String errorValue = (String) liveDataStringErrors.getValue();
                }
            }
        }

        if ((14L & dirtyFlags) != 0L) {

            // The LiveData itself, not its current value, is handed to the included layout. This
            // runs only for bit 2, 4 or 8.
            this.validationErrorBinding.setErrorMessage(liveDataStringErrors);
        }

        // Bit 8 is set only by invalidateAll. The placeholder and text watcher are therefore
        // installed once per full refresh, not on every text change.
        if ((8L & dirtyFlags) != 0L) {
            TextInputLayout textInputLayout = this.inputLayout;
            textInputLayout.setPlaceholderText(textInputLayout.getResources().getString(2131886476, this.inputLayout.getResources().getString(2131887047)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.mInputListener);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // With no view model or no value, textValue stays null and is passed as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, textValue);
        }

        // The included error layout is bound last, after its error source was updated above.
        ViewDataBinding.executeBindingsOn(this.validationErrorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout counts as pending here too.
        if (this.validationErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int fieldIndex) {
        boolean changed = false;
        // Field 0 is the text LiveData (bit 1) and field 1 the error LiveData (bit 2). Any other
        // field id is ignored.
        if (fieldId != 0) {

            if (fieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
            // Only field index 0 marks a change. Other indexes return false and leave the flags
            // alone.
            if (fieldIndex == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
        if (fieldIndex == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // This is an assignment, not an OR, so pending bits 1 and 2 are replaced. Bit 8
            // re-reads both LiveData values anyway.
            mDirtyFlags = 8L;
        }

        // The included layout is invalidated as well, so both bindings refresh in the same pass.
        this.validationErrorBinding.invalidateAll();
        requestRebind();
    }
}
