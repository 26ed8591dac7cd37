/*
 * Binds one optional inventory field row to an InventoryEditViewModel. The field's title selects
 * an input LiveData and an error LiveData from the view model's maps; the input's text goes into
 * the edit text and the error LiveData goes to an included validation-error binding. The two are
 * observed through local-field slots 0 and 1, whose callbacks set dirty bits 1 and 2, and
 * executeBindings refreshes only the views whose masks those bits hit. invalidateAll sets bit 16,
 * which also attaches the text watcher and the click listener. Clicking the error view writes the
 * title into the view model's codeHint.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.versions.BindingAction;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import java.util.HashMap;

public final class InventoryEditBinding extends InventoryEditFormBinding implements IndexedClickListener {
    /**
     * Describes six views, with one included layout recorded under the root at slot 5.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    public final BindingAction fieldTextListener = new BindingAction(this, 17);
    /** The field's title: the key of its input and error in the view model's optional maps. */
    public String title;
    /**
     * invalidateAll overwrites this with 16 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final TextViewBinding validationErrorBinding;
    public final TextView labelView;
    public final TextInputLayout inputLayout;
    public final MultiLineTextInputEditText inputEditText;
    public final TextView errorView;
    public final IndexedClickAdapter fieldClickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{5},
                new int[]{2131493043});
    }

    public InventoryEditBinding(View view) {
        // mapBindings finds the six views and the included layout; each array index is the slot
        // used below.
        this(view, ViewDataBinding.mapBindings(null, view, 6, INCLUDES, null));
    }

    private InventoryEditBinding(View view, Object[] bindings) {
        super(2, view, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.validationErrorBinding = (TextViewBinding) bindings[5];
        if (this.validationErrorBinding != null) {
            this.setContainedBinding(this.validationErrorBinding);
        }
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.inputEditText = (MultiLineTextInputEditText) bindings[3];
        this.inputEditText.setTag(null);
        this.errorView = (TextView) bindings[4];
        this.errorView.setTag(null);
        setRootTag(view);
        this.fieldClickListener = new IndexedClickAdapter(this, 1);
        // Runs last, after every field is assigned, because invalidateAll calls into
        // validationErrorBinding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        InventoryEditViewModel viewModel = this.viewModel;
        String placeholderText;
        MutableLiveData _error;
        String str1;
        // Mask 31 covers every bit used here. The sub-masks are 20 (bits 16 and 4) for the label
        // and hint, 30 (bits 16, 8, 4 and 2) for the error, and 29 (bits 16, 8, 4 and 1) for the
        // input text. For example, when only the error LiveData fires, dirty is 2, so only the
        // error branch and the included binding update.
        if ((j10 & 31) != 0) {
            // The placeholder is the hint string resource formatted with the current title.
            placeholderText = (j10 & 20) != 0
                    ? this.inputLayout.getResources().getString(R.string.inventory_edit_field_hint, title)
                    : null;
            if ((j10 & 30) != 0) {
                HashMap hashMap;
                if (viewModel != null) {
                    hashMap = viewModel.optionalErrors;
                } else {
                    hashMap = null;
                }
                if (hashMap != null) {
                    _error = (MutableLiveData) hashMap.get(title);
                } else {
                    _error = null;
                }
                // Registering slot 1 again on each pass moves the observation to the LiveData of
                // the current title; a null LiveData leaves nothing observed in that slot.
                updateLiveDataRegistration(1, _error);
                if (_error != null) {
                    String str2 = (String) _error.getValue();
                }
            } else {
                _error = null;
            }
            if ((j10 & 29) != 0) {
                HashMap hashMap;
                if (viewModel != null) {
                    hashMap = viewModel.optionalInputs;
                } else {
                    hashMap = null;
                }
                LiveData liveData;
                if (hashMap != null) {
                    // A title with no entry in optionalInputs yields null, and the edit text is
                    // then given null text.
                    liveData = (MutableLiveData) hashMap.get(title);
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str1 = (String) liveData.getValue();
                } else {
                    str1 = null;
                }
            } else {
                str1 = null;
            }
        } else {
            str1 = null;
            placeholderText = null;
            _error = null;
        }

        if ((j10 & 30) != 0) {
            // The included binding receives the LiveData itself, not its current string.
            this.validationErrorBinding.setTextData(_error);
        }

        if ((j10 & 20) != 0) {
            BindingAdapters.setText(this.labelView, title);
            this.inputLayout.setPlaceholderText(placeholderText);
        }

        if ((j10 & 29) != 0) {
            BindingAdapters.setText(this.inputEditText, str1);
        }

        // Bit 16 comes from invalidateAll, so the watcher and listener are attached on a full
        // rebind rather than on every data change.
        if ((j10 & 16) != 0) {
            BindingAdapters.setTextWatcher(this.inputEditText, null, this.fieldTextListener);
            BindingAdapters.setClickListener(this.errorView, this.fieldClickListener);
        }
        // Runs the child's pending bindings in the same pass, so the error display updates
        // together with this row.
        ViewDataBinding.executeBindingsOn(this.validationErrorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.validationErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // The child is invalidated as well, so a full rebind also rebuilds the error display.
        this.validationErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Local field 0 is the input LiveData and field 1 is the error LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (i10) {
            case 0:
                return onChangeOptionalInput((MutableLiveData) obj, i11);
            case 1:
                return onChangeOptionalError((MutableLiveData) obj, i11);
        }
        return false;
    }

    public boolean onChangeOptionalInput(MutableLiveData mutableLiveData, int i10) {
        // Only field id 0 is handled. It sets dirty bit 1 and returns true so that a rebind
        // follows.
        if (i10 == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeOptionalError(MutableLiveData mutableLiveData, int i10) {
        if (i10 == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores the clicked view and the index; when no view model is attached, the click does
     * nothing.
     */
    @Override
    public final void onIndexedClick(View view, int i10) {
        InventoryEditViewModel viewModel = this.viewModel;
        String fieldName = this.title;
        if (viewModel != null) {
            viewModel.codeHint.setValue(fieldName);
        }
    }
}
