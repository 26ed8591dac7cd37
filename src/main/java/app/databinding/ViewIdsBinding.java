/*
 * Binding with four id-mapped views and no bound expressions; each pass only clears its dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ViewIdsBinding extends ContentBindingBase {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        sViewIdMap = map;
        // Assigns four view ids to slots 1 through 4.
        map.put(2131297051, 1);
        map.put(2131297434, 2);
        map.put(2131297436, 3);
        map.put(2131297435, 4);
    }

    public ViewIdsBinding(int i, View view, Object obj) {
        // This constructor sets no initial flags and requests no rebind.
        super(i, view, obj);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
