/*
 * Binds one field row of the inventory edit form. The row shows a field name, plus the current
 * value and the error that the view model's optionalInputs and optionalErrors maps hold under that
 * name, and a tap on the value row is posted to the view model. Changes are tracked as bits in
 * pendingFlags: LiveData observers and invalidateAll set them, and executeBindings takes and
 * clears them, then refreshes only the views whose bits are set. The included validation error
 * binding is invalidated, executed and checked for pending work along with this one.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.HashMap;

public final class InventoryEditBindingImpl extends InventoryEditBaseBinding implements IndexedClickListener {

    // The validation error item layout is included at binding index 4.
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have ids but no binding expressions, placed at slots 5 and 6 so the constructor
     * can hand them to the base class.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
                0,
                new String[]{"inventory_edit_validation_error_item"},
                new int[]{4},
                new int[]{2131493043});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131297457, 5);
        VIEW_IDS.put(2131296368, 6);
    }

    /**
     * Dirty bits: 0x1 is the input LiveData, 0x2 the error LiveData and 0x10 the full refresh from
     * invalidateAll; 0x4 drives both map lookups and the field name text, while 0x8 drives only
     * the lookups.
     */
    public long pendingFlags;

    public final TextViewBinding validationErrorView;

    public final TextView fieldNameText;

    public final LinearLayoutCompat valueContainer;
    public final AppCompatTextView valueText;
    public InventoryEditBindingImpl(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 7, INCLUDES, VIEW_IDS));
    }

    /**
     * Slots filled by mapBindings: 0 is the root, 1 the field name, 2 the value row, 3 the value
     * text, 4 the included error binding, and 5 and 6 the id-only views.
     */
    private InventoryEditBindingImpl(View rootView, Object[] d) {
        super(null, rootView,
                (TextView) d[6], (ComposeView) d[5], (LinearLayoutCompat) d[2], (AppCompatTextView) d[3]);
        this.valueContainer = this.container;
        this.valueText = this.label;

        // Replaced by 0x10 when the constructor ends with invalidateAll.
        this.pendingFlags = -1L;

        ((LinearLayoutCompat) d[0]).setTag(null);

        // setContainedBinding links the included binding to this one as its container; a null slot
        // skips the link.
        TextViewBinding errorView = (TextViewBinding) d[4];
        this.validationErrorView = errorView;
        if (errorView != null) {
            this.setContainedBinding(errorView);
        }

        TextView fieldName = (TextView) d[1];
        this.fieldNameText = fieldName;
        fieldName.setTag(null);

        this.valueContainer.setTag(null);
        this.valueText.setTag(null);

        this.setRootTag(rootView);

        this.fieldCallback = new IndexedClickAdapter(this, 1);

        this.invalidateAll();
    }

    public final IndexedClickAdapter fieldCallback;

    @Override
    public final void onIndexedClick(View v, int id) {
        InventoryEditViewModel viewModel = this.viewModel;
        String fieldName = this.fieldName;

        // Without a view model the tap is dropped. Otherwise the name check throws if fieldName is
        // still null.
        if (viewModel != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldName, "fieldName");
            viewModel.getDocumentRequest().setValue(kotlin.collections.CollectionsKt.listOf(v, fieldName));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are taken and cleared under the lock before any value is read, so a change that
        // lands during this pass sets a bit again and is picked up by the next pass.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        String fieldNameStr = this.fieldName;
        InventoryEditViewModel vm = this.viewModel;
        String optionalValue = null;
        MutableLiveData sourceLiveData = null;

        // Example: an input change alone gives flags 0x1. Since 0x1 & 0x1E is 0, the error lookup
        // is skipped; since 0x1 & 0x1D is 1, only the value text is re-read and set. The name text
        // and the click listener stay as they were.
        if ((flags & 0x1FL) != 0L) {
            // observed field 1: error data for this field
            if ((flags & 0x1EL) != 0L) {
                HashMap optionalErrors = (vm != null) ? vm.optionalErrors : null;
                // Each pass re-registers slot 1 on whatever LiveData the map holds for the current
                // name, so a new name or view model moves the observer; a missing entry
                // unregisters the slot and the error view receives null.
                sourceLiveData = (optionalErrors != null) ? (MutableLiveData) optionalErrors.get(fieldNameStr) : null;
                this.updateLiveDataRegistration(1, sourceLiveData);
                if (sourceLiveData != null) {
                    String optionalError = (String) sourceLiveData.getValue();
                }
            }
            // observed field 0: input value for this field
            if ((flags & 0x1DL) != 0L) {
                HashMap optionalInputs = (vm != null) ? vm.optionalInputs : null;
                LiveData inputLiveData = (optionalInputs != null) ? (MutableLiveData) optionalInputs.get(fieldNameStr) : null;
                this.updateLiveDataRegistration(0, inputLiveData);
                if (inputLiveData != null) {
                    optionalValue = (String) inputLiveData.getValue();
                }
            }
        }

        if ((flags & 0x1EL) != 0L) {
            this.validationErrorView.setErrorData(sourceLiveData);
        }

        if ((flags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldNameText, fieldNameStr);
        }

        if ((flags & 0x10L) != 0L) {
            BindingAdapters.setOnClick(this.valueContainer, this.fieldCallback);
        }

        if ((flags & 0x1DL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, optionalValue);
        }

        ViewDataBinding.executeBindingsOn(this.validationErrorView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) { return true; }
        }
        return this.validationErrorView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x10L;
        }
        this.validationErrorView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object sender, int operationType) {
        switch (fieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) sender;
                // LiveData observers report change id 0; any other id leaves the flags unchanged
                // and returns false.
                if (operationType == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) sender;
                if (operationType == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
