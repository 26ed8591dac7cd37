/*
 * Binding for a static row layout: it locates a root LinearLayout and two text views but binds no
 * expressions and observes no LiveData. Its dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemTextBinding2 extends androidx.databinding.ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        SparseIntArray tempViewsWithIds = new SparseIntArray();
        sViewsWithIds = tempViewsWithIds;
        // Two id-carrying views map to indexes 1 and 2; index 0 is the root.
        tempViewsWithIds.put(2131297010, 1);
        tempViewsWithIds.put(2131297831, 2);
    }

    public ItemTextBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ItemTextBinding2(View root, Object[] objs) {
        super(null, root, 0);
        // Both casts only check the view types; neither text view is kept.
        TextView textView = (TextView) objs[1];
        textView = (TextView) objs[2];
        LinearLayout linearLayout = (LinearLayout) objs[0];

        linearLayout.setTag(null);
        setRootTag(root);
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // Bit 1 makes hasPendingBindings report true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int fieldIndex) {
        // There are no observed fields, so every change notification is rejected.
        return false;
    }
}
