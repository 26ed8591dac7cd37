/*
 * Binding for a row that shows a count text. The constructor maps the root and the text view, then
 * invalidates once. The bind pass has nothing to write, so it only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import androidx.databinding.ViewDataBinding;

public final class ItemCountBinding extends ItemCountBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The all-ones start value is replaced by 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        VIEW_IDS.put(R.id.itemCountText, 1);
    }

    public ItemCountBinding(View root) {
        // Two slots: 0 is the tagged root LinearLayout and 1 is the itemCountText view found by
        // id.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private ItemCountBinding(View root, Object[] constants) {
        super(null, root, ((TextView) constants[1]));

        ((LinearLayout) constants[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
