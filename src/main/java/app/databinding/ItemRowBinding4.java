/*
 * Concrete TextImageItemBinding with no layout variables and no observed fields. executeBindings
 * only clears dirtyFlags, and invalidateAll sets bit 1, so hasPendingBindings reports true until
 * the next pass. The three views arrive ready-made through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemRowBinding4 extends TextImageItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297754, 1);
        viewIdMap.put(2131297350, 2);
        viewIdMap.put(2131297230, 3);
    }

    public ItemRowBinding4(Object component, View root, TextView labelText, TextView subtitleText, ImageView iconView) {
        super(component, root, labelText, subtitleText, iconView);

    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

}
