/*
 * Concrete binding for the list layout, which has no binding expressions. The constructor maps
 * five slots, hands the container, list and title to ListBindingBase, clears tags and calls
 * invalidateAll. That leaves one pass pending, and the pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding2 extends ListBindingBase {

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // View IDs for slots 1 to 4; slots 1, 3 and 4 become the title, list and container passed
        // to ListBindingBase.
        sparseViewIds.put(2131297737, 1);
        sparseViewIds.put(2131296711, 2);
        sparseViewIds.put(2131297056, 3);
        sparseViewIds.put(2131296565, 4);
    }


    /**
     * Starts with all bits set; the invalidateAll call in the constructor lowers it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ListItemBinding2(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sparseViewIds));

    }
    private ListItemBinding2(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
              , (LinearLayoutCompat) bindings[4]
            , (ListView) bindings[3]
            , (TextView) bindings[1]
              );


        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);


        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
