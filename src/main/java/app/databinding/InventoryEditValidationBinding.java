/*
 * Binds an edit screen's validation area to a GalviDorEditViewModel and an inventory number. The
 * title LiveData is handed whole to an included error-item binding, and the memo LiveData fills
 * the multi-line input. The inventory number fills a text view and, formatted into a string
 * resource, the input layout's placeholder. LiveData changes set bits 1 and 2 through
 * onFieldChange and invalidateAll sets 16; executeBindings snapshots and clears the bits, updates
 * only the views whose masks they hit, then runs the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.dispatch6.ActionListHost;
import app.galvidor.edit.GalviDorEditViewModel;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class InventoryEditValidationBinding extends InventoryEditBindingBase4 {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
    public final TextInputLayout mboundView1;
    public final MultiLineTextInputEditText mboundView2;
    /**
     * Bits: 1 title, 2 memo, 16 full invalidation; 4 and 8 appear in the masks that read
     * mViewModel and mInventoryNumber.
     */
    public long mDirtyFlags;
    public final TextViewBinding afterTextChanged0;
    public final TextView afterTextChanged1;
    public final ActionListHost afterTextChanged22;

    static {
        // Five slots: the included error-item layout sits inside the root in slot 0 and becomes
        // the binding in slot 4.
        INCLUDES.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{2131493043});
    }

    public InventoryEditValidationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, INCLUDES, null));
    }

    private InventoryEditValidationBinding(View root, Object[] bindings) {
        // Two observed local fields, matching the title and memo registrations in executeBindings.
        super(2, root, null);
        this.afterTextChanged22 = new ActionListHost(this, 21);
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.afterTextChanged0 = (TextViewBinding) bindings[4];
        if (this.afterTextChanged0 != null) {
            this.setContainedBinding(this.afterTextChanged0);
        }
        this.afterTextChanged1 = (TextView) bindings[1];
        this.afterTextChanged1.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MultiLineTextInputEditText) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone selects every block in executeBindings, since every mask there contains it.
            this.mDirtyFlags = 16;
        }
        this.afterTextChanged0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.afterTextChanged0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMemo(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelMemo((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData viewModelTitle = null;
        GalviDorEditViewModel viewModel = this.mViewModel;
        String title = this.mInventoryNumber;
        String viewModelMemo = null;
        if ((dirtyFlags & 23) != 0) {
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    String androidxDatabindingViewDataBindingSafeUnboxTitleViewModel = (String) viewModelTitle.getValue();
                }
            }

            if ((dirtyFlags & 22) != 0) {
                MutableLiveData memo = null;
                if (viewModel != null) {
                    memo = viewModel.memo;
                }
                updateLiveDataRegistration(1, memo);
                if (memo != null) {
                    viewModelMemo = (String) memo.getValue();
                }
            }
        }

        // Example: with mInventoryNumber set and bit 8 in the snapshot, the number becomes the
        // format argument of a string resource shown as the placeholder. Without bit 8 or 16 the
        // string stays null, but it is then not applied either.
        String inventoryNumberExtra = (dirtyFlags & 24) != 0 ? this.mboundView1.getResources().getString(2131886476, title) : null;

        if ((dirtyFlags & 21) != 0) {
            // The LiveData object itself, not its current value, goes to the included binding;
            // with no view model it is null.
            this.afterTextChanged0.setTextData(viewModelTitle);
        }

        if ((dirtyFlags & 24) != 0) {
            BindingAdapters.setText(this.afterTextChanged1, title);
            this.mboundView1.setPlaceholderText(inventoryNumberExtra);
        }

        if ((dirtyFlags & 22) != 0) {
            BindingAdapters.setText(this.mboundView2, viewModelMemo);
        }

        if ((dirtyFlags & 16) != 0) {
            // The memo text watcher is attached only on a full invalidation.
            BindingAdapters.setTextWatcher(this.mboundView2, null, this.afterTextChanged22);
        }

        // Runs the included binding after it has received this pass's title LiveData.
        this.afterTextChanged0.executePendingBindings();
    }
}
