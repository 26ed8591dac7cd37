/*
 * Concrete binding for the category setting screen, built on RecyclerBaseBinding: it maps six
 * views, passes the RecyclerView and toolbar to the base class and keeps its own
 * TextInputEditText. The CategorySettingViewModel's selectedCategories LiveData is observed and
 * written into that field, and on a full invalidate a text watcher backed by mCallback is
 * attached. It has no included bindings, so its pending state is just its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.category.CategorySettingViewModel;
import app.dispatch2.DispatchingWrapper;

public final class SearchFormBindingImpl extends RecyclerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once per binding, so the same callback object is handed over each time the watcher
     * is set.
     */
    public final DispatchingWrapper mCallback = new DispatchingWrapper(this, 8);
    public long mDirtyFlags = -1L;

    public final TextInputEditText searchEditText;

    static {
        // Ids of views without binding expressions, mapped to binding indices 2 to 5; indices 5
        // and 3 become the RecyclerView and toolbar.
        sViewsWithIds.put(2131296542, 2);
        sViewsWithIds.put(2131296543, 3);
        sViewsWithIds.put(2131297733, 4);
        sViewsWithIds.put(2131297480, 5);
    }

    public SearchFormBindingImpl(View view) {
        // Six views are mapped; the layout has no includes, so null is passed for them.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // The views of the layout are mapped once and handed to the base binding by index.
    private SearchFormBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[5], (MaterialToolbar) bindings[3], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Index 1 is the search field; the binding keeps a direct reference and clears its lookup
        // tag.
        TextInputEditText textInputEditText = (TextInputEditText) bindings[1];
        this.searchEditText = textInputEditText;
        textInputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0, the selectedCategories LiveData, is observed, and only change id 0 sets bit
        // 1.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CategorySettingViewModel categorySettingViewModel = this.viewModel;
        // Mask 7 is bits 1, 2 and 4: a LiveData change, bit 2 or a full invalidate re-reads the
        // value; str is null when the view model or LiveData is null.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData liveData = categorySettingViewModel != null ? categorySettingViewModel.selectedCategories : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = (String) liveData.getValue();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if (j2 != 0) {
            BindingAdapters.setText(this.searchEditText, str);
        }
        // Only bit 4, set by invalidateAll, attaches the watcher, so a plain LiveData change
        // (flags 1) updates the text without attaching it again.
        if ((j & 4) != 0) {
            BindingAdapters.setTextWatcher(this.searchEditText, null, this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies in both masks (7 and 4), so the next pass reads the value and attaches the
            // watcher.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
