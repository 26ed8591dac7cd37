/*
 * Card list binding with no bound variables that only tracks whether a rebind was requested.
 * invalidateAll sets a single dirty bit and schedules a rebind. executeBindings just clears that
 * bit, and onFieldChange reports nothing because no observable is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryListBinding extends CardListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * This stays zero until invalidateAll runs, because the constructor never invalidates.
     */
    public long dirtyFlags;

    static {
        // Views found by id get slots 1 to 5. Slots 3 and 4 use the platform's empty and list ids.
        VIEW_IDS.put(R.id.searchLayout, 1);
        VIEW_IDS.put(R.id.inventoryCount, 2);
        VIEW_IDS.put(android.R.id.empty, 3);
        VIEW_IDS.put(android.R.id.list, 4);
        VIEW_IDS.put(R.id.inventoryListToolbar, 5);
    }

    public InventoryListBinding(Object bindingComponent, View root, CardView searchLayout, TextView emptyText,
            RecyclerView listView, MaterialToolbar toolbar, TextView title) {
        super(bindingComponent, root, searchLayout, emptyText, listView, toolbar, title);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int LocalFieldId, Object variable, int fieldId) {
        return false;
    }
}
