/*
 * Concrete toolbar-and-list binding with no bound variables. executeBindings only clears the dirty
 * flag, and invalidateAll marks one bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class ToolbarListBinding3 extends RecyclerToolbarBinding4 {
    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        ToolbarListBinding3.sViewsWithIds.put(R.id.lineBreak, 1);
        ToolbarListBinding3.sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * The views arrive ready-made and are passed straight on. This constructor neither maps nor
     * tags views nor invalidates, so dirtyFlags starts at 0 and hasPendingBindings stays false
     * until invalidateAll runs.
     */
    public ToolbarListBinding3(final View view, final RecyclerView recyclerView, final MaterialToolbar materialToolbar, final Object o) {
        super(view, recyclerView, materialToolbar, o);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so no callback marks this binding dirty.
        return false;
    }
}
