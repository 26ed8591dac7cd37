/*
 * Binds an icon drawable and a label to a small layout holding an image and a text view. It
 * observes no LiveData, so a pass reads the current mIconDrawable and mIconLabel fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;

public final class ItemIconBinding extends ViewDataBinding {
    public static final int ICON_SIZE;
    public Drawable mIconDrawable;
    public String mIconLabel;
    public final TextView labelView;
    /**
     * Bit 1 covers the drawable, 2 the label and 4 the full refresh from invalidateAll; masks 5
     * and 6 pair each field with the full refresh.
     */
    public long mDirtyFlags;
    public final ImageView iconView;

    static {
        ICON_SIZE = 0;
    }

    public ItemIconBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // Receives the mapped views: root layout, icon and label.
    private ItemIconBinding(View view, Object[] bindings) {
        // Zero local fields means no LiveData slots, which is why onFieldChange returns false for
        // any input.
        super(null, view, 0);
        labelView = (TextView) bindings[2];
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable iconDrawable = this.mIconDrawable;
        String iconLabel = this.mIconLabel;
        // Example: after invalidateAll the flags are 4, so 4 & 5 and 4 & 6 are both nonzero and
        // both views are bound; a null drawable then gives visibility 8, View.GONE.
        long drawableDirty = dirtyFlags & 5L;
        int iconVisibility = 0;
        if (drawableDirty != 0L) {
            int noIcon;
            if (iconDrawable == null) {
                noIcon = 1;
            } else {
                noIcon = 0;
            }
            if (drawableDirty != 0L) {
                dirtyFlags |= noIcon != 0 ? 16L : 8L;
            }
            // The icon is hidden when there is no drawable.
            if (noIcon != 0) {
                iconVisibility = 8;
            }
        }
        long labelDirty = 6L & dirtyFlags;
        if ((dirtyFlags & 5L) != 0L) {
            // The drawable goes in as the background, not the image content, and a null one is set
            // along with hiding the view.
            iconView.setBackground(iconDrawable);
            iconView.setVisibility(iconVisibility);
        }
        if (labelDirty != 0L) {
            BindingAdapters.setText(labelView, iconLabel);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
