/*
 * Binds an inventory edit form to its view model: quantity and unit text, a status background
 * color, an error message handed to an included validation-error layout, and the visibility of a
 * container that depends on auto conversion. Each of five LiveData values has a dirty bit: 0x1
 * quantity, 0x2 unit, 0x4 statusColor, 0x8 quantityError and 0x10 isAutoConversionEnabled. 0x20
 * and 0x40 appear in every mask, and 0x40 is the full-refresh bit set by invalidateAll.
 * onFieldChange sets the bits as observed values change; executeBindings reads and clears them,
 * then updates only the matching views. The included binding is invalidated, checked and executed
 * together with this one.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import callbacks.TextChangedCallback;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public final class InventoryEditBinding6 extends InventoryEditBindingBase2 {

    /**
     * Sized for the nine binding slots; the static block below fills in the include inside slot 0.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public InventoryEditClickListener3 mTextListener;
    public InventoryEditClickListener2 mTextListenerAlt;
    /**
     * Text watcher that is attached to nameInput only on a full refresh (bit 0x40).
     */
    public final TextChangedCallback mCallback = new TextChangedCallback(this, 20);
    /**
     * Starts at -1 so every bit counts as dirty, until invalidateAll in the constructor narrows it
     * to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public final TextViewBinding validationError;
    public final AppCompatTextView titleLabel;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView errorLabel;
    public final LinearLayoutCompat errorContainer;
    public final TextInputLayout nameInputLayout;
    public final MultiLineTextInputEditText nameInput;

    static {
        // The include inside the root (slot 0) is placed into slot 7, which the constructor reads
        // back as validationError; the last array holds its layout resource id.
        sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{7}, new int[]{2131493043});
        sViewsWithIds = new SparseIntArray();
        // One view found by id instead of by binding tag lands in slot 8; the constructor doesn't
        // keep it.
        sViewsWithIds.put(2131297789, 8);
    }

    public InventoryEditBinding6(View root) {
        // mapBindings fills nine slots from the layout's binding tags, the include table and the
        // id table.
        this(root, ViewDataBinding.mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private InventoryEditBinding6(View root, Object[] bindings) {
        // Slot 6 becomes the base class's containerLayout.
        super(null, root, (LinearLayoutCompat) bindings[6]);
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        containerLayout.setTag(null);
        validationError = (TextViewBinding) bindings[7];
        if (validationError != null) {
            this.setContainedBinding(validationError);
        }
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        titleLabel = (AppCompatTextView) bindings[1];
        titleLabel.setTag(null);
        nameInputLayout = (TextInputLayout) bindings[2];
        nameInputLayout.setTag(null);
        nameInput = (MultiLineTextInputEditText) bindings[3];
        nameInput.setTag(null);
        errorContainer = (LinearLayoutCompat) bindings[4];
        errorContainer.setTag(null);
        errorLabel = (AppCompatTextView) bindings[5];
        errorLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings; true from a
        // handler means a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuantity((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelUnit((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelStatusColor((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelQuantityError((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsAutoConversionEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The included layout is invalidated as well, so both redraw in full on the next pass.
            mDirtyFlags = 0x40L;
        }
        validationError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (validationError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuantity(androidx.lifecycle.LiveData<String> object, int fieldId) {
        // Only fieldId 0, the id that LiveData changes are reported with, marks the quantity bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.lifecycle.LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(androidx.lifecycle.LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityError(androidx.lifecycle.LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoConversionEnabled(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets changes that arrive mid-pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InventoryEditViewModel viewModel = this.viewModel;
        String viewModelQuantityGetValue;
        int errorContainerVisibility;
        InventoryEditClickListener3 textListener;
        InventoryEditClickListener2 textListenerAlt;
        int statusColor;
        LiveData<String> viewModelQuantityError;
        String viewModelUnitGetValue;
        int containerLayoutVisibility;

        // Each value below is computed only when its own mask is set, and each view is updated
        // only under that same mask, so the fallback values in the else branches never reach a
        // view.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData<String> viewModelQuantity = (viewModel != null) ? viewModel.quantity : null;
                // Slot 0 registration replaces any earlier one; with a null view model, null is
                // registered and the observer is dropped.
                updateLiveDataRegistration(0, viewModelQuantity);
                viewModelQuantityGetValue = (viewModelQuantity != null) ? viewModelQuantity.getValue() : null;
            } else {
                viewModelQuantityGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData<String> viewModelUnit = (viewModel != null) ? viewModel.unit : null;
                updateLiveDataRegistration(1, viewModelUnit);
                viewModelUnitGetValue = (viewModelUnit != null) ? viewModelUnit.getValue() : null;
                // the error row is shown only when there is text for it
                boolean hasUnit = ((viewModelUnitGetValue != null) ? viewModelUnitGetValue.length() : 0) > 0;
                dirtyFlags |= hasUnit ? 0x400L : 0x200L;
                // Example: a unit of "kg" has length 2, so the row is VISIBLE; an empty string or
                // null counts as 0 and hides it.
                errorContainerVisibility = hasUnit ? View.VISIBLE : View.GONE;
            } else {
                viewModelUnitGetValue = null;
                errorContainerVisibility = View.VISIBLE;
            }
            // The two click listeners depend only on the view model, so they are rebound just for
            // bits 0x20 or 0x40, and both become null when there is no view model.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                textListener = mTextListener;
                if (textListener == null) {
                    // Created once and cached, then re-pointed at the current view model on each
                    // rebind.
                    textListener = new InventoryEditClickListener3();
                    mTextListener = textListener;
                }
                textListener.model = viewModel;
                textListenerAlt = mTextListenerAlt;
                if (textListenerAlt == null) {
                    textListenerAlt = new InventoryEditClickListener2();
                    mTextListenerAlt = textListenerAlt;
                }
                textListenerAlt.viewModel = viewModel;
            } else {
                textListener = null;
                textListenerAlt = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData<Integer> viewModelStatusColor = (viewModel != null) ? viewModel.statusColor : null;
                updateLiveDataRegistration(2, viewModelStatusColor);
                // the value is a color resource id
                int colorRes = ViewDataBinding.safeUnbox((viewModelStatusColor != null) ? viewModelStatusColor.getValue() : null);
                // getColor resolves the resource id to a color value for the background.
                statusColor = mRoot.getContext().getColor(colorRes);
            } else {
                statusColor = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // The LiveData object itself, not its current value, is handed to the included
                // layout.
                viewModelQuantityError = (viewModel != null) ? viewModel.quantityError : null;
                updateLiveDataRegistration(3, viewModelQuantityError);
                if (viewModelQuantityError != null) {
                    viewModelQuantityError.getValue();
                }
            } else {
                viewModelQuantityError = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData<Boolean> viewModelIsAutoConversionEnabled = (viewModel != null) ? viewModel.isAutoConversionEnabled : null;
                updateLiveDataRegistration(4, viewModelIsAutoConversionEnabled);
                boolean isAutoConversionEnabled = ViewDataBinding.safeUnbox((viewModelIsAutoConversionEnabled != null) ? viewModelIsAutoConversionEnabled.getValue() : null);
                dirtyFlags |= isAutoConversionEnabled ? 0x100L : 0x80L;
                // The container follows the inverse of the flag: auto conversion on hides it
                // (GONE), and off or null shows it.
                containerLayoutVisibility = isAutoConversionEnabled ? View.GONE : View.VISIBLE;
            } else {
                containerLayoutVisibility = View.VISIBLE;
            }
        } else {
            viewModelUnitGetValue = null;
            viewModelQuantityGetValue = null;
            containerLayoutVisibility = View.VISIBLE;
            textListener = null;
            statusColor = 0;
            viewModelQuantityError = null;
            textListenerAlt = null;
            errorContainerVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            containerLayout.setVisibility(containerLayoutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            BindingAdapters.setOnClick(containerLayout, textListener);
            BindingAdapters.setOnClick(titleLabel, textListenerAlt);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            validationError.setErrorMessage(viewModelQuantityError);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // A new ColorDrawable is made on each status color change.
            rootLayout.setBackground(new ColorDrawable(statusColor));
        }
        // Work that depends on no observed value runs only on a full refresh: the placeholder text
        // built from two string resources, and the text watcher that reports edits through
        // mCallback.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextInputLayout nameInputLayout = this.nameInputLayout;
            nameInputLayout.setPlaceholderText(nameInputLayout.getResources().getString(2131886476, this.nameInputLayout.getResources().getString(2131887046)));
            BindingAdapters.setTextWatcher(nameInput, null, mCallback);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // nameInput displays quantity; this step also runs for bit 0x1 alone, for example when
            // the quantity LiveData changes.
            BindingAdapters.setText(nameInput, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            errorContainer.setVisibility(errorContainerVisibility);
            // errorLabel gets the unit text in the same step that sets the row's visibility, so
            // the two stay consistent.
            BindingAdapters.setText(errorLabel, viewModelUnitGetValue);
        }
        // Runs the included layout's pending updates in the same pass, after its error message was
        // set above.
        validationError.executePendingBindings();
    }
}
