/*
 * Binds a search field above a list. The view model's statusMessage LiveData fills the search
 * input. On a full rebind, a text watcher is attached that reports edits to a BindingCallback
 * created with id 13. LiveData changes arrive through onFieldChange, set bit 1 and trigger a new
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.BindingCallback;
import app.settings.SettingViewModel;

public final class SearchListBinding extends ToolbarRecyclerBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps four view ids to array slots 2 to 5 so mapBindings stores those views there.
        sViewsWithIds.put(2131297808, 2);
        sViewsWithIds.put(2131297809, 3);
        sViewsWithIds.put(2131297735, 4);
        sViewsWithIds.put(2131297485, 5);
    }
    /**
     * A single callback instance, reused every time the watcher is set, identified by the number
     * 13.
     */
    public final BindingCallback mCallback = new BindingCallback(this, 13);
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4.
     */
    public long mDirtyFlags = -1L;
    public final TextInputEditText searchInput;
    public SearchListBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }
    private SearchListBinding(View view, Object[] os) {
        // The base class receives the list from slot 5, the toolbar from slot 3, and null as its
        // last argument.
        super(view, (RecyclerView) os[5],
                (MaterialToolbar) os[3], null);
        this.searchInput = (TextInputEditText) os[1];
        this.searchInput.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlag = 0;
        synchronized(this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelStatusMessage = null;
        String liveDataDTitle = null;
        // Mask 7 includes bit 1, which means the LiveData value changed, and bit 4, which means a
        // full rebind.
        if ((dirtyFlag & 7) != 0) {
            if (viewModel != null) {
                viewModelStatusMessage = viewModel.statusMessage;
            }
            // Moves observation in slot 0 to the current LiveData, or drops it when the view model
            // or LiveData is null. Later changes then come back as local field 0.
            updateLiveDataRegistration(0, viewModelStatusMessage);
            if (viewModelStatusMessage != null) {
                // The value is cast to String, so a LiveData holding any other type throws
                // ClassCastException here.
                liveDataDTitle = (String) viewModelStatusMessage.getValue();
            }
        }
        if ((dirtyFlag & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, liveDataDTitle);
        }
        if ((dirtyFlag & 4) != 0) {
            // Runs only on a full rebind, so the watcher is attached once. The last argument is
            // the listener called after the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.mCallback);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit alone, which both the text block and the watcher
                // block test.
                this.mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the statusMessage LiveData registered in executeBindings.
                return onChangeVStatusMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVStatusMessage(androidx.lifecycle.MutableLiveData SearchListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
