/*
 * Binds a status row from a FieldItem: the text shows its title, and the icon is visible only when
 * the item is checked. dirtyFlags starts at 0 and the constructor neither maps views nor calls
 * invalidateAll, so nothing is bound until a bit is set, as invalidateAll does with 0x2. With a
 * null model the text is cleared and the icon is hidden.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.FieldItem;

public final class StatusItemBinding extends androidx.databinding.ViewDataBinding
{
    public static final int NO_INCLUDE_ID;

    public final ConstraintLayout root;

    public final ImageView statusIcon;

    public final TextView statusText;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags;

    public FieldItem model;

    static {
        NO_INCLUDE_ID = 0;
    }

    public StatusItemBinding(Object bindingComponent, View view, ConstraintLayout root, ImageView statusIcon, TextView statusText) {
        super(bindingComponent, view, 0);
        this.root = root;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FieldItem model = this.model;
        // 0x3 = 0x1 | 0x2; invalidateAll sets 0x2, so a full pass reads the model.
        final long modelDirty = dirtyFlags & 0x3L;
        int visibility = 0;
        String title = null;
        if (modelDirty != 0x0L) {
            boolean checked;
            if (model != null) {
                title = model.title;
                checked = model.checked;
            }
            else {
                checked = false;
            }
            if (modelDirty != 0x0L) {
                dirtyFlags |= checked ? 8L : 4L;
            }
            if (!checked) {
                visibility = 8;
            }
        }
        // The icon and the text are always updated together. Example: checked true gives
        // visibility 0 (VISIBLE), and false gives 8 (GONE).
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.statusIcon.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so there is never a change to report.
        return false;
    }
}
