/*
 * Concrete thumbnail item binding with no binding expressions: it observes nothing, and a pass
 * only clears its dirty flag. Its constructor neither maps views nor calls invalidateAll. So
 * mDirtyFlags starts at 0 and hasPendingBindings stays false until invalidateAll sets 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding2 extends ImageBindingBase {

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(2131297731, 1);
        sparseViewIds.put(2131297730, 2);
    }


    public long mDirtyFlags;

    public ImageItemBinding2(Object bindingComponent, View root, ImageView image, View divider) {
        super(bindingComponent, root, image, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, and it is what turns hasPendingBindings back to
        // false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
