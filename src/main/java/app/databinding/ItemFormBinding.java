/*
 * Data binding for a category form row that has no binding expressions. It keeps only a dirty flag
 * so that hasPendingBindings and invalidateAll behave as the library expects, and executeBindings
 * just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemFormBinding extends TextInputItemBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps three view ids to indexes 1 to 3 in the bindings array.
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.outlinedExposedDropdown, 1);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.categoryInput, 2);
        VIEWS_WITH_IDS.put(com.norvirix.twics.inventorymanager.R.id.categoryTitleView, 3);
    }

    public ItemFormBinding(Object componentTag, View rootView, TextInputEditText categoryInput, TextView categoryTitleView, LinearLayout outlinedExposedDropdown) {
        super(componentTag, rootView, categoryInput, categoryTitleView, outlinedExposedDropdown);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets 0x1 so hasPendingBindings reports true until the scheduled executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
