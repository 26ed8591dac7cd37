/*
 * Binding for a toolbar-and-list layout that binds no expressions: executeBindings only clears the
 * mask, and onFieldChange never reports a change. invalidateAll sets bit 0x2, so
 * hasPendingBindings is true until the next pass clears it. The constructor hands the root view,
 * list, toolbar and binding component to ListToolbarBinding3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarRecyclerBinding extends ListToolbarBinding3
{
    /**
     * Maps two view ids to slots 1 and 2 of a mapped-binding array.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ToolbarRecyclerBinding.sViewsWithIds.put(2131297751, 1);
        ToolbarRecyclerBinding.sViewsWithIds.put(2131297428, 2);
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public ToolbarRecyclerBinding(final View view, final RecyclerView recyclerView, final MaterialToolbar toolbar, final Object bindingComponent) {
        super(view, recyclerView, toolbar, bindingComponent);
    }
}
