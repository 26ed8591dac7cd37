/*
 * Binds an empty-state block of an icon and a message: every rebind hides the icon and clears the
 * message text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class EmptyStateBinding extends ViewDataBinding {

    /**
     * Bit 0x2 marks a full rebind; executeBindings reads and resets the bits under the lock.
     */
    public long mDirtyFlags;
    public final ImageView iconView;
    public final TextView messageView;
    public final ConstraintLayout rootLayout;

    public EmptyStateBinding(Object obj, View view, ConstraintLayout rootLayout, ImageView iconView, TextView messageView) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // If bit 0x1 or 0x2 is set, visibility becomes 8 (View.GONE). For example, invalidateAll
        // sets 0x2, so j is 2, the icon is hidden and the message text is set to null.
        if ((j & 0x3) != 0) {
            if ((j & 0x3) != 0) {
                j |= 0x4;
            }
            i = 8;
        } else {
            i = 0;
        }
        if ((j & 0x3) != 0) {
            this.iconView.setVisibility(i);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, null);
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
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
