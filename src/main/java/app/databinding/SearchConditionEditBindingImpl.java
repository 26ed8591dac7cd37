/*
 * Binds the search-condition edit row to its view model. The inputText LiveData fills a multi-line
 * text field, edits flow back through an inverse listener, and a tap on the container sets
 * rowClicked to true. Bit 0x1 marks a change in the observed text. The full-refresh bit 0x8 from
 * invalidateAll also sets the placeholder text and installs the listeners; both bits refresh the
 * field text.
 */
package app.databinding;

import ui.view.effects.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dispatch2.DispatchingWrapper;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public final class SearchConditionEditBindingImpl extends SearchConditionEditBaseBinding implements IndexedClickListener {

    public static final SparseIntArray sViewsWithIds;

    public long pendingFlags;

    public final MultiLineTextInputEditText textInput;
    public final DispatchingWrapper textWatcher;

    public final TextInputLayout inputLayout;

    public final LinearLayoutCompat container;

    public final IndexedClickAdapter clickCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only id-only view, at slot 4 of the five mapped slots.
        sViewsWithIds.put(2131297789, 4);
    }

    public SearchConditionEditBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private SearchConditionEditBindingImpl(View view, Object[] d) {
        super(1, view, null);

        this.pendingFlags = -1L;

        // Passed in the inverse-binding slot of setTextWatcher, so edits in the text field are
        // reported through it for two-way binding.
        this.textWatcher = new DispatchingWrapper(this, 17);


        ((LinearLayoutCompat) d[0]).setTag(null);

        // Slots 1 to 3 hold the input layout, the edit text and the clickable container.
        TextInputLayout layout1 = (TextInputLayout) d[1];
        this.inputLayout = layout1;
        layout1.setTag(null);

        MultiLineTextInputEditText textInput = (MultiLineTextInputEditText) d[2];
        this.textInput = textInput;
        textInput.setTag(null);

        LinearLayoutCompat root = (LinearLayoutCompat) d[3];
        this.container = root;
        root.setTag(null);

        this.setRootTag(view);

        this.clickCallback = new IndexedClickAdapter(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int id) {
        // The callback id is not checked because only one click callback exists; with no view
        // model the tap does nothing.
        InventorySearchConditionEditViewModel vm = this.viewModel;
        if (vm != null) {
            vm.rowClicked.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        InventorySearchConditionEditViewModel vm = this.viewModel;
        String newText = null;

        // Mask 0xB holds the LiveData bit 0x1, bit 0x2 and the full-refresh bit 0x8.
        // Re-registering slot 0 here keeps the observer on the current view model's inputText.
        if ((0xBL & flags) != 0L) {
            LiveData liveData = vm != null ? vm.inputText : null;
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                newText = (String) liveData.getValue();
            }
        }

        if ((flags & 0x8L) != 0L) {
            TextInputLayout layout = this.inputLayout;
            // A formatted string resource whose argument is another string resource; both are
            // resolved from the layout's resources at bind time.
            String hint = layout.getResources().getString(2131886476, this.inputLayout.getResources().getString(2131887042));
            layout.setPlaceholderText(hint);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.textWatcher);
            BindingAdapters.setOnClick(this.container, this.clickCallback);
        }

        if ((0xBL & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, newText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object mObject, int fieldChangeState) {
        if (fieldId != 0) return false;
        // Slot 0 is the only observed field; other ids are ignored.
        return this.onFieldChange((MutableLiveData) mObject, fieldChangeState);
    }

    private boolean onFieldChange(MutableLiveData mObject, int fieldChangeState) {
        // Change id 0 is what LiveData observers send, and only then is bit 0x1 set for the next
        // pass.
        if (fieldChangeState == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
