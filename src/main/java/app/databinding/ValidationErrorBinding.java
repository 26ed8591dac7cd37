package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norvirix.twics.inventorymanager.R;

/**
 * Binding for the validation error layout. It holds no variables, so invalidation only sets a flag
 * that executeBindings clears.
 */
public final class ValidationErrorBinding extends SimpleTextBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * This starts at 0 and not at -1 as in the other bindings. No constructor here calls
     * invalidateAll, so it stays clean until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.validationTextView, 1);
        sViewsWithIds.put(R.id.validationListView, 2);
    }

    public ValidationErrorBinding(Object bindingComponent, View rootView, LinearLayoutCompat validationListView, TextView validationTextView) {
        super(bindingComponent, rootView, validationListView, validationTextView);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
