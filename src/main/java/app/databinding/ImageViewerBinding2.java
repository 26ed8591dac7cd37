/*
 * Concrete binding for a TouchImageView layout with no binding expressions and no observed fields;
 * its only state is a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ortiz.touchview.TouchImageView;

public final class ImageViewerBinding2 extends ImageViewerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131296906, 1);
    }

    public ImageViewerBinding2(Object obj, View view, TouchImageView touchImageView) {
        super(obj, view, touchImageView);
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
            // hasPendingBindings reports true from here until the next executeBindings, and
            // onFieldChange never marks anything dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
