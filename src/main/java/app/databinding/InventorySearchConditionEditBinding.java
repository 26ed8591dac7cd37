/*
 * Binds one search-condition row: labelText shows the view model's label LiveData, and a tap on
 * the container sets the view model's conditionClicked LiveData to true. The binding acts as its
 * own click listener through indexedClickAdapter. executeBindings installs that click handler and
 * a text watcher only on a full refresh (bit 8). Bit 1, set when the watched label changes,
 * refreshes just the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import ui.view.effects.BindingAdapters;
import app.inventory.show.InventoryScreenAdapter;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import androidx.databinding.ViewDataBinding;

public final class InventorySearchConditionEditBinding extends ViewDataBinding implements IndexedClickListener {
    public static final int sDefaultIndex = 0;
    /** The same index under the name searchcondition/SearchConditionEditAdapter reads before inflating (R8 left the class-init read). */
    public static final int INVALID_INDEX = sDefaultIndex;

    public long mDirtyFlags = -1L;
    public final InventoryScreenAdapter screenAdapter;
    public final LinearLayoutCompat container;
    public final AppCompatTextView labelText;
    public InventorySearchConditionEditViewModel viewModel;
    public final IndexedClickAdapter indexedClickAdapter;

    public InventorySearchConditionEditBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, null));
    }

    private InventorySearchConditionEditBinding(@NonNull View rootView, @NonNull Object[] os) {
        // One observable local field, id 0, is used for the label LiveData.
        super(null, rootView, 1);
        this.screenAdapter = new InventoryScreenAdapter(this, 21);
        ((LinearLayoutCompat) os[0]).setTag(null);
        container = (LinearLayoutCompat) os[1];
        container.setTag(null);
        labelText = (AppCompatTextView) os[2];
        labelText.setTag(null);
        setRootTag(rootView);
        // The adapter is built before invalidateAll, so it exists when the first pass installs it
        // on the container.
        indexedClickAdapter = new IndexedClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexedClick(View v, int position) {
        InventorySearchConditionEditViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // setValue must run on the main thread, which is where view clicks are delivered.
            viewModel.conditionClicked.setValue(true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventorySearchConditionEditViewModel viewModel = this.viewModel;
        // Mask 11 is bits 1, 2 and 8, and no method here sets bit 2, so the label is reread on a
        // label change or a full refresh. Example: flags 1 after a label change give 1 & 11 = 1
        // but 1 & 8 = 0, so the click handler and watcher are left in place.
        long labelDirty = dirtyFlags & 11;
        String viewModelLabelValue;
        if (labelDirty != 0) {
            LiveData viewModelLabel;
            if (viewModel != null) {
                viewModelLabel = viewModel.label;
            } else {
                viewModelLabel = null;
            }
            // A null view model registers null under id 0, so an earlier label LiveData no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, viewModelLabel);
            if (viewModelLabel != null) {
                viewModelLabelValue = (String) viewModelLabel.getValue();
            } else {
                viewModelLabelValue = null;
            }
        } else {
            viewModelLabelValue = null;
        }
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setOnClick(this.container, this.indexedClickAdapter);
            BindingAdapters.setTextWatcher(this.labelText, null, this.screenAdapter);
        }
        if (labelDirty != 0) {
            BindingAdapters.setText(this.labelText, viewModelLabelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so the first pass installs the click handler and watcher and
            // sets the label.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLabel(MutableLiveData viewModelLabel, int localFieldId) {
        // Only field id 0, the id LiveData changes come with, counts; bit 1 lies in mask 11, so
        // the next pass rewrites the label.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
