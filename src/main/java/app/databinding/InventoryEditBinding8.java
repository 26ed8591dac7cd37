/*
 * Binds an inventory title editor to its edit view model: the titleValue LiveData fills the
 * multi-line text field and the titleErrorValue LiveData goes to an included error-row binding.
 * Bits 0x1 and 0x2 track those two LiveData and 0x8 marks a full rebind; the masks 0xd and 0xe
 * also include bit 0x4. executeBindings takes and clears the bits, updates only the affected
 * views, then always flushes the included row's pending bindings so parent and child stay in step.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;
import app.dispatch2.DispatchingWrapper;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class InventoryEditBinding8 extends MultiLineInputBinding {

    public static final IncludedLayouts sIncludes;
    public long dirtyFlags;
    /**
     * The included validation-error row; its pending state and invalidation are folded into this
     * binding's.
     */
    public final TextViewBinding errorItem;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final DispatchingWrapper errorListener;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InventoryEditViewModel viewModel = this.viewModel;
        String viewModelTitleValueText;
        androidx.lifecycle.MutableLiveData viewModelTitleErrorValue;
        // 0xf spans every bit; with none set, both locals stay null and only the child flush at
        // the end does any work.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.LiveData viewModelTitleValue;
                if (viewModel != null) {
                    viewModelTitleValue = viewModel.titleValue;
                } else {
                    viewModelTitleValue = null;
                }
                // Registering on each pass follows a view model swap and drops the observer when
                // the LiveData is null.
                updateLiveDataRegistration(0, viewModelTitleValue);
                if (viewModelTitleValue != null) {
                    viewModelTitleValueText = (String) viewModelTitleValue.getValue();
                } else {
                    viewModelTitleValueText = null;
                }
            } else {
                viewModelTitleValueText = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelTitleErrorValue = viewModel.titleErrorValue;
                } else {
                    viewModelTitleErrorValue = null;
                }
                updateLiveDataRegistration(1, viewModelTitleErrorValue);
                if (viewModelTitleErrorValue != null) {
                    String titleError = (String) viewModelTitleErrorValue.getValue();
                }
            } else {
                viewModelTitleErrorValue = null;
            }
        } else {
            viewModelTitleErrorValue = null;
            viewModelTitleValueText = null;
        }
        if ((0xeL & dirtyFlags) != 0L) {
            // The error row receives the LiveData object itself, not its current value, whenever
            // the error bit or a full rebind is flagged.
            errorItem.setErrorText(viewModelTitleErrorValue);
        }
        if ((8L & dirtyFlags) != 0L) {
            TextInputLayout inputLayout = this.inputLayout;
            // The placeholder is a formatted resource string taking another resource string as its
            // argument, set only on full rebind.
            inputLayout.setPlaceholderText(inputLayout.getResources().getString(2131886476, this.inputLayout.getResources().getString(2131887049)));
            BindingAdapters.setTextWatcher(inputEdit, null, errorListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setText(inputEdit, viewModelTitleValueText);
        }
        // Called on every pass, even when no bit here was set, so pending changes in the error row
        // are applied along with the parent.
        errorItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has bits or the included row still has its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return errorItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the row as well makes both redraw fully on the next pass.
        errorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelTitleValue((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelTitleErrorValue((androidx.lifecycle.MutableLiveData) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleValue(androidx.lifecycle.MutableLiveData viewModelTitleValue,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleErrorValue(androidx.lifecycle.MutableLiveData viewModelTitleErrorValue,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public InventoryEditBinding8(android.view.View view) {
        // mapBindings fills four view slots using sIncludes; the private constructor then takes
        // its views from that array.
        this(view, mapBindings(null, view, 4, sIncludes, null));
    }

    private InventoryEditBinding8(android.view.View view, Object[] data) {
        super(null, view, (com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText) data[2]);
        // Four slots. sIncludes places the error row layout in slot 3, and the input edit is slot
        // 2.
        // (mapped once, by the public constructor)
        // Created once and set as the text watcher only on full rebind. 0x10 is the id it
        // dispatches with.
        errorListener = new DispatchingWrapper(this, 0x10);
        // All ones only briefly: invalidateAll at the end of the constructor replaces it with 0x8.
        dirtyFlags = -1;
        this.errorItem = (TextViewBinding) data[3];
        // The included row is attached as a contained binding only when the layout provided it.
        if (this.errorItem != null) {
            this.setContainedBinding(this.errorItem);
        }
        ((androidx.appcompat.widget.LinearLayoutCompat) data[0]).setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) data[1];
        this.inputLayout.setTag(null);
        this.inputEdit.setTag(null);
        // Tags are cleared once the views are captured, and setRootTag marks the root as bound to
        // this binding.
        setRootTag(view);
        invalidateAll();
    }

    static {
        // The include is declared on slot 0, the root, and lands in slot 3 together with its
        // layout resource id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] { "inventory_edit_validation_error_item" }, new int[] { 3 },
                new int[] { 2131493043 });
    }
}
