/*
 * Binds a list screen layout that has a toolbar and a recycler view but no bound expressions. Its
 * binding pass only clears the dirty flags, and no field is ever observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

public final class ListToolbarBinding2 extends ToolbarBindingBase2 {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Assigns the search bar's view ids to slots 1 to 4 of the bindings array.
        sparseIntArray.put(R.id.inventorySearchInput, 1);
        sparseIntArray.put(R.id.inventorySearchClearButton, 2);
        sparseIntArray.put(R.id.inventorySearchTypeVariationButton, 3);
        sparseIntArray.put(R.id.inventorySearchPriorityToggleButton, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses. It just marks a pass as pending until
            // executeBindings resets it to 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since no live data or observable is registered.
        return false;
    }

    public ListToolbarBinding2(View root, RecyclerView recyclerView, MaterialToolbar toolbar, Object obj) {
        super(root, recyclerView, toolbar, obj);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
