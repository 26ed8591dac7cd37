/*
 * Binds one home menu row: an icon from a drawable resource id, a badge image from a Drawable, and
 * a label shown only when the HomeMenuItem is new. Each setter stores its value, ORs in its dirty
 * bit and requests a rebind. executeBindings then snapshots and clears the bits under the lock and
 * rewrites only the views whose mask meets them. setLabelText resolves a resource id to a Drawable
 * and passes it to setIcon, so it feeds the badge image, not the label.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.home.HomeMenuItem;
import ui.view.effects.BindingAdapters;

public final class ImageItemBinding extends ViewDataBinding  {
    public static final int DEFAULT_STATE;
    public HomeMenuItem item;
    public Integer iconRes;
    public Drawable icon;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeIcon;
    // Dirty bits: 1 iconRes, 2 icon, 4 item, 8 invalidate all.
    public long dirtyFlags;
    public final TextView labelText;

    static {
        DEFAULT_STATE = 0;
    }

    public ImageItemBinding(final View view) {
        // The layout maps four slots: 0 is the root LinearLayoutCompat, 1 the badge image, 2 the
        // icon image and 3 the label.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ImageItemBinding(final View view, final Object[] array) {
        super(null, view, 0);
        this.iconView = AppCompatImageView.class.cast(array[2]);
        this.badgeIcon = AppCompatImageView.class.cast(array[1]);
        // invalidateAll below replaces this value with the invalidate-all bit before the first
        // pass.
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.badgeIcon.setTag(null);
        LinearLayoutCompat.class.cast(array[0]).setTag(null);
        this.labelText = TextView.class.cast(array[3]);
        this.labelText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter called during the pass sets
            // fresh bits for the next rebind instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer iconRes = this.iconRes;
        final Drawable icon = this.icon;
        final HomeMenuItem item = this.item;
        // Mask 0x9 is iconRes or invalidate-all. Example: setIconRes(null) sets bit 1, safeUnbox
        // gives 0 and the icon view is set to GONE (8); a non-null id is shown with VISIBLE (0).
        final long iconResDirty = dirtyFlags & 0x9L;
        final int hiddenVisibility = 8;
        int labelVisibility = 0;
        int iconResId;
        int iconVisibility;
        if (iconResDirty != 0x0L) {
            iconResId = ViewDataBinding.safeUnbox(iconRes);
            final boolean noIcon = iconRes == null;
            if (iconResDirty != 0x0L) {
                dirtyFlags |= noIcon ? 0x80L : 0x40L;
            }
            iconVisibility = noIcon ? 8 : 0;
        }
        else {
            iconVisibility = 0;
            iconResId = 0;
        }
        // Mask 0xC is item or invalidate-all. A null item counts as not new, so the label stays
        // GONE until a new item is bound.
        final long itemDirty = dirtyFlags & 0xCL;
        if (itemDirty != 0x0L) {
            boolean isNew;
            if (item != null) {
                isNew = item.isNew;
            }
            else {
                isNew = false;
            }
            if (itemDirty != 0x0L) {
                dirtyFlags |= isNew ? 0x20L : 0x10L;
            }
            labelVisibility = isNew ? 0 : hiddenVisibility;
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.iconView.setImageResource(iconResId);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.badgeIcon.setImageDrawable(icon);
        }
        // The label's dimension is applied only on a full invalidation, never by a single setter.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setDimension(this.labelText, 12.0f);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.labelText.setVisibility(labelVisibility);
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
            // This assigns rather than ORs, but bit 8 is in every mask in executeBindings, so
            // every view is rewritten anyway.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no change callback marks this binding dirty.
        return false;
    }

    public final void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    public final void setIconRes(final Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    /** The home menu item shown (the label shows when it is new). */
    public final void setViewModel(final HomeMenuItem item) {
        // Unlike setIcon and setIconRes, this setter notifies no property listeners; it only marks
        // bit 4 and rebinds.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.requestRebind();
    }

    /** The menu item's image, given as a drawable resource id (shown through the icon variable). */
    public final void setLabelText(final int drawableRes) {
        // The resolved Drawable takes setIcon's path and ends up in badgeIcon.
        setIcon(androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), drawableRes));
    }
}
