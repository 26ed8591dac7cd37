/*
 * Binds a summary row layout by mapping five view slots, 1 to 4 from the id map, and passing four
 * of them to SummaryItemBaseBinding. It binds no variables, so executeBindings only clears the
 * dirty flags that the constructor's invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding extends SummaryItemBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(2131297048, 1);
        map.put(2131297737, 2);
        map.put(2131296671, 3);
        map.put(2131297318, 4);
    }

    public ItemSummaryBinding(View view) {
        // mapBindings fills 5 slots: slot 0 is the root and slots 1 to 4 come from viewIdMap.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private ItemSummaryBinding(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: title from slot 3, value
        // from 4, count from 2 and the info layout from 1.
        super(view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (LinearLayoutCompat) bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }
}
