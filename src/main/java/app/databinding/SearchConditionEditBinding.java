/*
 * Binds the title view of the search-condition edit screen. Its visibility follows the view
 * model's isVisible LiveData, and a click on it sets the view model's clickEvent to true. The
 * binding itself is the click listener, reached through an IndexedClickAdapter built once in the
 * constructor and installed on the title only on a full invalidate. Flag value 1 marks isVisible
 * changes and 4 marks invalidateAll; titleView and mViewModel are inherited from
 * SearchConditionEditBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;

import ui.view.effects.BindingAdapters;

public final class SearchConditionEditBinding
        extends SearchConditionEditBindingBase
        implements IndexedClickListener {

    /**
     * Maps three view ids to array slots 2 to 4, so mapBindings fills those slots even though the
     * views carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297752, 2);
        sViewsWithIds.put(2131297751, 3);
        sViewsWithIds.put(2131297428, 4);
    }

    public final IndexedClickAdapter clickCallback;
    public long mDirtyFlags;

    public SearchConditionEditBinding(View root) {
        // Uses five slots: 0 is the ConstraintLayout root, 1 the title, 2 the app bar, 3 the
        // toolbar and 4 the list. The private constructor lets the same array feed both super and
        // the casts.
        this(root, SearchConditionEditBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SearchConditionEditBinding(View root, Object[] os) {
        super(null, root, (AppCompatTextView) os[1], (RecyclerView) os[4], (MaterialToolbar) os[3]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) os[1];
        RecyclerView recyclerView = (RecyclerView) os[4];
        MaterialToolbar materialToolbar = (MaterialToolbar) os[3];
        AppBarLayout appBarLayout = (AppBarLayout) os[2];
        // The app bar at index 2 is cast but not passed on.
        // All bits set until invalidateAll narrows the flags to bit 2.
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll, with this binding as listener and source id 1, so the pass
        // that invalidateAll schedules installs a non-null adapter.
        this.clickCallback = new IndexedClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexedClick(View view, int sourceId) {
        // sourceId is not read, since there is only one click source. When no view model is set,
        // the click does nothing.
        InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel = this.mViewModel;
        if (inventorySearchConditionEditViewModel != null) {
            inventorySearchConditionEditViewModel.clickEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InventorySearchConditionEditViewModel inventorySearchConditionEditViewModel = this.mViewModel;
        // 0x7 covers flag values 1, 2 and 4, so both a full invalidate and an isVisible change
        // rebind the title.
        long visibleDirty = dirtyFlags & 0x7L;
        int titleVisibility = 0;
        if (visibleDirty != 0) {
            MutableLiveData isVisible = inventorySearchConditionEditViewModel != null ? inventorySearchConditionEditViewModel.isVisible : null;
            // Registered under local id 0, the only id onFieldChange accepts.
            this.updateLiveDataRegistration(0, isVisible);
            boolean visible = ViewDataBinding.safeUnbox(isVisible != null ? (Boolean) isVisible.getValue() : null);
            if (visibleDirty != 0) {
                dirtyFlags |= visible ? 16L : 8L;
            }
            // A null model or a null value reads as false, so the title is gone (8) and is shown
            // (0) only for true.
            if (!visible) {
                titleVisibility = 8;
            }
        }
        // Only a full invalidate installs the click adapter; LiveData changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            BindingAdapters.setIndexedClickAdapter(this.titleView, this.clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Value 4 lies in both checks, so this pass sets both the adapter and the visibility.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModelIsVisible((LiveData) object, fieldId);
    }

    private final boolean onChangeViewModelIsVisible(LiveData liveData, int fieldId) {
        // Only id 0, the whole-value change, sets flag value 1; the adapter is not reinstalled for
        // it.
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
