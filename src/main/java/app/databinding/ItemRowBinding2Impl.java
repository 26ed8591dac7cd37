/*
 * Concrete binding for a row made of a button, a container and a label, with no variables.
 * setVariable and onFieldChange reject everything, and executeBindings only clears the dirty
 * state. The dirty flag lets hasPendingBindings report true between invalidateAll and the next
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;

public final class ItemRowBinding2Impl extends ItemRowBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scannerViewLayout, 1);
    }

    /**
     * 0 means nothing is pending and invalidateAll sets it to 1. It is read and written only under
     * the object's lock.
     */
    public long dirtyFlags;

    public ItemRowBinding2Impl(Object bindingComponent, View root, ImageButton button, RelativeLayout container, TextView label) {
        super(bindingComponent, root, button, container, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable can be set through this binding.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
