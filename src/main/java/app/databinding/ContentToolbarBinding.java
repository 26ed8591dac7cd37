/*
 * Concrete binding for a layout that binds no variables and observes no data. It registers view
 * ids against slot indices and keeps a dirty word only so the data-binding runtime can ask whether
 * a rebind is due. invalidateAll marks the word and requests a rebind, and executeBindings clears
 * it again without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.inventory.dao.AttributeListBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class ContentToolbarBinding extends SearchConditionEditBinding2 {
    /**
     * Maps a layout view id to its slot index in the bindings array; the ids here take slots 2
     * through 11.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.divider, 2);
        viewIndexById.put(R.id.toolbar, 3);
        viewIndexById.put(R.id.tabAll, 4);
        viewIndexById.put(R.id.tabLab, 5);
        viewIndexById.put(R.id.tabStore, 6);
        viewIndexById.put(R.id.pagerAll, 7);
        viewIndexById.put(R.id.pagerLab, 8);
        viewIndexById.put(R.id.undoButton, 9);
        viewIndexById.put(R.id.differenceCategory, 10);
        viewIndexById.put(R.id.createNewAsset, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so a rebind only resets the dirty word, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs;
            // 2 is the mark this class uses.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // No LiveData or observable is registered, so no change notification can make this binding
        // dirty.
        return false;
    }

    public ContentToolbarBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, AttributeListBinding attributeList,
            LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, TextView firstTextView,
            TextView secondTextView, MaterialToolbar toolbar) {
        super(bindingComponent, root, constraintLayout, firstLinearLayout, secondLinearLayout, attributeList,
                linearLayoutCompat, recyclerView, firstTextView, secondTextView, toolbar);
    }
}
