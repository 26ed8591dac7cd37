/*
 * Binds an edit-form row: it shows the field name held in the inherited text value in messageText
 * and hands the matching optional-error LiveData to an included validation-error layout. That
 * LiveData is looked up by the same name in the view model's optionalErrors map. The constructor
 * maps ten view slots, registers the included binding as a child and calls invalidateAll, which
 * schedules the first executeBindings. Setters and LiveData callbacks set bits in mDirtyFlags, and
 * executeBindings takes and clears those bits under the lock before choosing which views to touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

import java.util.HashMap;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class InventoryEditBinding19 extends InventoryEditBinding18 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final TextViewBinding textBinding;
    public final TextView messageText;

    static {
        sIncludes = new IncludedLayouts(10);
        // Slot 0, the root layout, includes the validation-error layout, whose binding lands in
        // slot 2 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{2}, new int[]{R.layout.inventory_edit_validation_error_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.receiptText, 4);
        sViewsWithIds.put(R.id.receiptField, 5);
        sViewsWithIds.put(R.id.documentSpinner, 6);
        sViewsWithIds.put(R.id.slotSpinner, 7);
        sViewsWithIds.put(R.id.memoField, 8);
        sViewsWithIds.put(R.id.slotViewPager, 9);
    }

    public InventoryEditBinding19(@NonNull View rootView) {
        // mapBindings fills a ten-slot array: the root at 0, the tagged messageText at 1, the
        // included binding at 2 and the id'd views at 3 to 9 as listed above.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, sIncludes, sViewsWithIds));
    }

    private InventoryEditBinding19(@NonNull View rootView, @NonNull Object[] os) {
        super(null, rootView,
                (TextView) os[6],
                (TextView) os[9],
                (MultiLineTextInputEditText) os[5],
                (TextInputLayout) os[4],
                (MultiLineTextInputEditText) os[8],
                (ComposeView) os[3],
                (TextInputLayout) os[7]);
        ((LinearLayoutCompat) os[0]).setTag(null);
        textBinding = (TextViewBinding) os[2];
        if (textBinding != null) {
            // Registering the child routes its rebind requests through this binding, so both
            // rebind in one pass.
            this.setContainedBinding(textBinding);
        }
        messageText = (TextView) os[1];
        messageText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String localFieldName = text;
        InventoryEditViewModel localViewModel = viewModel;
        // Mask 15 covers the error LiveData bit 1, the full-refresh bit 8 set by invalidateAll,
        // and bits 2 and 4, which no code here sets. Example: right after construction the flags
        // are 8, and 8 & 15 is non-zero, so the error is looked up.
        long optionalErrorDirty = dirtyFlags & 15;
        MutableLiveData optionalError = null;
        if (optionalErrorDirty != 0) {
            HashMap optionalErrors;
            if (localViewModel != null) {
                optionalErrors = localViewModel.optionalErrors;
            } else {
                optionalErrors = null;
            }
            if (optionalErrors != null) {
                // With no view model, no map or no entry for the name, optionalError stays null.
                optionalError = (MutableLiveData) optionalErrors.get(localFieldName);
            }
            // Local field 0 now watches this LiveData in place of any earlier one, and passing
            // null drops the watch; a change of the value calls onFieldChange(0, ...).
            updateLiveDataRegistration(0, optionalError);
            if (optionalError != null) {
                String optionalErrorMessage = (String) optionalError.getValue();
            }
        }
        if (optionalErrorDirty != 0) {
            this.textBinding.setTextData(optionalError);
        }
        // Mask 10 is bits 8 and 2, so a change of the error LiveData alone (flags 1) leaves
        // messageText as it is.
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.setText(this.messageText, localFieldName);
        }
        // The child runs its own pending work in the same pass, so the error row updates together
        // with this row.
        this.textBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.textBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 8, so the next pass redoes each step.
            this.mDirtyFlags = 8;
        }
        this.textBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionalError((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOptionalError(MutableLiveData optionalError, int localFieldId) {
        // LiveData changes arrive with field id 0; any other id returns false, so no rebind is
        // scheduled.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
