/*
 * Maps a panel layout's eight identified views into ListRowBindingBase and binds no values: it has
 * no variables or observed fields, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class PanelBinding extends ListRowBindingBase {
    /**
     * Maps each view id to its slot, 1 to 8, in the nine-entry mapBindings array; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297730, 1);
        sViewsWithIds.put(2131297729, 2);
        sViewsWithIds.put(2131296993, 3);
        sViewsWithIds.put(2131296418, 4);
        sViewsWithIds.put(2131296416, 5);
        sViewsWithIds.put(2131296417, 6);
        sViewsWithIds.put(2131297395, 7);
        sViewsWithIds.put(2131296569, 8);
    }

    public PanelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private PanelBinding(View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which differs from slot
        // order.
        super(null, view, (AppCompatImageView) bindings[5], (TextView) bindings[6], (LinearLayoutCompat) bindings[4],
                (View) bindings[8], (TextView) bindings[3], (AppCompatImageView) bindings[7], (View) bindings[2],
                (AppCompatImageView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag invalidateAll set, so hasPendingBindings turns false after the
            // first pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
