/*
 * Concrete binding for a list screen with a toolbar that binds no expressions. Its views arrive
 * through the constructor and go to RecyclerToolbarBinding, and its only state is a pending-rebind
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListToolbarBinding extends RecyclerToolbarBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Three id-carrying views are listed under indexes 1 to 3. The constructor here does not
        // read this table.
        SparseIntArray tempViewsWithIds = new SparseIntArray();
        sViewsWithIds = tempViewsWithIds;
        tempViewsWithIds.put(2131297752, 1);
        tempViewsWithIds.put(2131297751, 2);
        tempViewsWithIds.put(2131297428, 3);
    }

    public ListToolbarBinding(View root, RecyclerView recyclerView, MaterialToolbar materialToolbar, Object component) {
        super(root, recyclerView, materialToolbar, component);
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

            // Bit 2 marks a pending rebind, and executeBindings clears it without touching any
            // view.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int fieldIndex) {
        // There are no observed fields, so every change notification is rejected.
        return false;
    }
}
