/*
 * Binding for a list screen whose recycler view and toolbar are passed in directly rather than
 * mapped from the view; it observes no data, and binding only clears the pending flag.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListImplBinding extends RecyclerToolbarDetailBinding {

    public static final android.util.SparseIntArray sViewIndexes;
    /**
     * Starts at zero, so no binding is pending until invalidateAll sets 0x2.
     */
    public long dirtyFlags;

    public ToolbarListImplBinding(android.view.View view, RecyclerView recyclerView, MaterialToolbar materialToolbar,
            Object bindingComponent) {
        super(view, recyclerView, materialToolbar, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No LiveData is observed here, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(2131297752, 1);
        sViewIndexes.put(2131297751, 2);
        sViewIndexes.put(2131297428, 3);
    }
}
