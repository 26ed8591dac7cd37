/*
 * Connects a layout holding a toolbar and a RecyclerView to ListToolbarBaseBinding. It binds no
 * variables and observes nothing, so executeBindings only clears the pending bits and
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBindingImpl extends ListToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long pendingFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297751, 1);
        sViewsWithIds.put(2131297056, 2);
    }

    public RecyclerToolbarBindingImpl(View view) {
        // Three slots: 0 is the root, 1 the toolbar id and 2 the list id.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private RecyclerToolbarBindingImpl(View view, Object[] d) {
        // The base class receives the list and the toolbar, plus null for its last argument.
        super(view, (RecyclerView) d[2], (MaterialToolbar) d[1], null);

        this.pendingFlags = -1L;

        ((LinearLayoutCompat) d[0]).setTag(null);

        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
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
            // A rebind is still requested, though the pass changes no view.
            this.pendingFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object mObject, int fieldChangeState) {
        return false;
    }
}
