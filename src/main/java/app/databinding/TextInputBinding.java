/*
 * Binds a text field to a PlaceSettingViewModel, showing the value of its errorState LiveData in
 * the field. A listener is installed once, and edits are reported back through it. The constructor
 * maps six slots and passes the list and toolbar to the base class. It keeps the field from slot 1
 * and queues a full pass. The bits are 1 for an errorState change, 4 for a full invalidate, and 2,
 * which is cleared here but set elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.dispatch2.DispatchingWrapper;
import app.place.PlaceSettingViewModel;

public final class TextInputBinding extends ToolbarListBinding {

    /**
     * Created once per binding, so the same instance is installed as the field's listener.
     */
    public final DispatchingWrapper clickCallback;
    /**
     * View ids for slots 2 to 5; slots 3 and 5 are passed to the base class, while 2 and 4 are not
     * used here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final TextInputEditText textField;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131297345, 2);
        map.put(2131297346, 3);
        map.put(2131297734, 4);
        map.put(2131297484, 5);
    }

    public TextInputBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private TextInputBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[5], (MaterialToolbar) bindings[3], null);
        this.clickCallback = new DispatchingWrapper(this, 10);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[1];
        this.textField = textInputEditText;
        textInputEditText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String text;
        synchronized (this) {
            // Take and clear in one locked step so a change arriving mid-pass is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceSettingViewModel placeSettingViewModel = this.viewModel;
        // 7 is 1|2|4: the error data changed, bit 2 was set, or everything was invalidated.
        long textDirty = dirty & 7;
        if (textDirty != 0) {
            androidx.lifecycle.LiveData errorData = placeSettingViewModel != null ? placeSettingViewModel.errorState : null;
            // Moves observer slot 0 onto the current errorState LiveData, or drops it when there
            // is no view model, so its changes return through onFieldChange.
            updateLiveDataRegistration(0, errorData);
            if (errorData != null) {
                text = (String) errorData.getValue();
            } else {
                // With no view model or no data, the field is set to null text.
                text = null;
            }
        } else {
            text = null;
        }
        if (textDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textField, text);
        }
        // Only a full invalidate installs the watcher, so in practice it is attached on the first
        // pass. The fifth argument is the inverse listener that hears text changes.
        if ((dirty & 4) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textField, null, null, null, this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is within mask 7, so the first pass sets both the text and the watcher.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0 (errorState) is registered here. A change to its whole value
        // (fieldId 0) sets bit 1, and returning true lets the base class queue a pass.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData errorData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
