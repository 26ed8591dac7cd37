/*
 * Binds a confirmation dialog layout with a title, message, button and container but no binding
 * variables, so its bind cycle only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {
    /**
     * Maps six view resource ids to binding slots 1 through 6 for lookup.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131297737, 1);
        VIEW_ID_MAP.put(2131297173, 2);
        VIEW_ID_MAP.put(2131296521, 3);
        VIEW_ID_MAP.put(2131296398, 4);
        VIEW_ID_MAP.put(2131296708, 5);
        VIEW_ID_MAP.put(2131297252, 6);
    }

    public ConfirmDialogBinding(Object bindingComponent,
        View root,
        TextView titleText,
        MaterialButton button,
        ConstraintLayout dialog,
        TextView messageText) {
        super(bindingComponent, root,
                titleText,
                button,
                dialog,
                messageText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; once set, hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is reported as unhandled.
        return false;
    }
}
