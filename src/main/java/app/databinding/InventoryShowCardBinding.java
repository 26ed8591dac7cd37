/*
 * Binding for a layout with a root LinearLayout, two inner LinearLayouts and no binding
 * expressions. The constructor maps the two inner layouts by id into slots 1 and 2, and a rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class InventoryShowCardBinding extends TwoLinearLayoutsBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131297007, 1);
        VIEW_IDS.put(2131297362, 2);
    }

    public InventoryShowCardBinding(View view) {
        // Three slots: 0 for the root, and 1 and 2 for the ids in VIEW_IDS, which the superclass
        // stores as mboundView1 and mboundView2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private InventoryShowCardBinding(View view, Object[] objArr) {
        super(null, view, (LinearLayout) objArr[1], (LinearLayout) objArr[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings clears the bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
