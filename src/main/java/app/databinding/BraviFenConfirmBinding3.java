/*
 * Binds the confirm screen's views to the BraviFenConfirmViewModel and the inputText string held
 * by BraviFenConfirmBinding2. The constructor maps five views, clears their tags and calls
 * invalidateAll, which sets bit 0x8 and schedules a pass. A change to the view model's statusText
 * LiveData reaches onFieldChange, sets bit 0x1 and schedules another pass. executeBindings then
 * reads and clears the bits under the lock, and writes only the views whose mask includes a set
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import app.inventory.show.InventoryScreenAdapter;

public final class BraviFenConfirmBinding3 extends BraviFenConfirmBinding2 {

    /**
     * View IDs of two views that have no expressions, mapped to slots 3 and 4. Slot 0 is the root,
     * slot 1 statusText and slot 2 codeInput.
     */
    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(2131297283, 3);
        sparseViewIds.put(2131296756, 4);
    }


    /**
     * Built once with this binding, so every full pass hands the same watcher instance to
     * codeInput.
     */
    public final InventoryScreenAdapter textWatcher = new InventoryScreenAdapter(this, 23);


    public long mDirtyFlags = -1L;

    public BraviFenConfirmBinding3(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sparseViewIds));

    }
    private BraviFenConfirmBinding3(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
              , (TextInputEditText) bindings[2]
            , (TextView) bindings[1]
              );


        this.codeInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, so any statusText change sets 0x1 and returns true,
     * which makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change that lands during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BraviFenConfirmViewModel viewModel = this.viewModel;
        String inputText = this.inputText;
        String viewModelStatusTextGetValue = null;
        androidx.lifecycle.LiveData viewModelStatusText = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a statusText change refreshes codeInput. 0xc is 0x4 | 0x8 and
        // gates the statusText view, and 0x8 alone attaches the watcher.
        long dirtyFlags_0 = dirtyFlags & 0xbL;
        long dirtyFlags_1 = dirtyFlags & 0xcL;
        long dirtyFlags_2 = dirtyFlags & 0x8L;

        if (dirtyFlags_0 != 0) {
            if (viewModel != null) {
                viewModelStatusText = viewModel.statusText;
            }
            // Observes the LiveData in local field 0, so later changes come through onFieldChange
            // case 0. A null view model leaves no LiveData observed there.
            updateLiveDataRegistration(0, viewModelStatusText);


            if (viewModelStatusText != null) {
                viewModelStatusTextGetValue = (String) viewModelStatusText.getValue();
            }
        }
        if (dirtyFlags_0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelStatusTextGetValue);
        }
        if (dirtyFlags_2 != 0) {
            // the text watcher is attached only on the first binding pass
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, textWatcher);
        }
        if (dirtyFlags_1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, inputText);
        }
    }
}
