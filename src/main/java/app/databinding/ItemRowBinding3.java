/*
 * Binds a list row of four text views and two icons inside a container and a content layout. The
 * constructor maps nine views and calls invalidateAll, which sets bit 0x100. Every block in
 * executeBindings tests a mask that includes 0x100, so a full pass touches all views, while each
 * lower bit from 0x1 to 0x80 selects one group. The icon drawables are chosen by
 * AppUtils.isJapaneseLocale, and no observable fields are registered.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.AppUtils;

public final class ItemRowBinding3 extends IconPairBindingBase
{
    /**
     * Maps a view id to binding slot 8, so mapBindings can find a view that carries no binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayoutCompat container;

    public final ConstraintLayout contentLayout;

    // Bit mask of the bindings that still have to be executed
    public long dirtyFlags = -1L;

    public final TextView primaryText;

    public final TextView quaternaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    static {
        sViewsWithIds = new SparseIntArray();
        ItemRowBinding3.sViewsWithIds.put(2131297681, 8);
    }

    public ItemRowBinding3(final View view) {
        // 9 is the size of the mapped array: slots 0 to 7 come from binding tags and slot 8 from
        // the id map above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, ItemRowBinding3.sViewsWithIds));
    }

    private ItemRowBinding3(final View view, Object[] bindings) {
        // The icons go to the base class, which stores them as leftIcon and rightIcon; the locals
        // below refer to the same objects.
        super(null, view, (ImageView) bindings[4], (ImageView) bindings[6]);
        final ImageView leftIcon = (ImageView)bindings[4];
        final ImageView rightIcon = (ImageView)bindings[6];
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)bindings[8];
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (LinearLayoutCompat)bindings[0];
        this.container.setTag(null);
        this.contentLayout = (ConstraintLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.primaryText = (TextView)bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView)bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView)bindings[5];
        this.tertiaryText.setTag(null);
        (this.quaternaryText = (TextView)bindings[7]).setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 mask with 0x100 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set meanwhile are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int hasValue = 0;
        int backgroundColor;
        if ((0x102L & dirtyFlags) != 0x0L) {
            final int colorRes = androidx.databinding.ViewDataBinding.safeUnbox((Integer) null);
            backgroundColor = colorRes == 0 ? 0 : this.e.getContext().getColor(colorRes);
        }
        else {
            backgroundColor = 0;
        }
        final long rightDirty = dirtyFlags & 0x108L;
        int visibility;
        if (rightDirty != 0x0L) {
            final boolean shown = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
            if (rightDirty != 0x0L) {
                dirtyFlags |= shown ? 0x10000L : 0x8000L;
            }
            if (!shown) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }
        }
        else {
            visibility = 0;
        }
        final long leftDirty = dirtyFlags & 0x180L;
        if (leftDirty != 0x0L) {
            final boolean shown = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
            if (leftDirty != 0x0L) {
                dirtyFlags |= shown ? 0x400L : 0x200L;
            }
            if (!shown) {
                hasValue = 8;
            }
        }
        final long iconDirty = dirtyFlags & 0x100L;
        if (iconDirty != 0x0L && iconDirty != 0x0L) {
            dirtyFlags |= AppUtils.isJapaneseLocale() ? 20480L : 10240L;
        }
        // leftIcon and tertiaryText share one visibility value, so they show or hide together.
        if ((dirtyFlags & 0x180L) != 0x0L) {
            this.leftIcon.setVisibility(hasValue);
            this.tertiaryText.setVisibility(hasValue);
        }
        // Icons are reloaded only on a full pass (0x100); each side picks between two drawables by
        // locale, and the locale is checked again for each icon.
        if ((0x100L & dirtyFlags) != 0x0L) {
            final ImageView leftIcon = this.leftIcon;
            Context context;
            int n4;
            if (AppUtils.isJapaneseLocale()) {
                context = this.leftIcon.getContext();
                n4 = 2131231426;
            }
            else {
                context = this.leftIcon.getContext();
                n4 = 2131231425;
            }
            // AppCompatResources.getDrawable resolves the drawable with the icon's own context, so
            // that view's theme applies.
            leftIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, n4));
            final ImageView rightIcon = this.rightIcon;
            Context context2;
            int n5;
            if (AppUtils.isJapaneseLocale()) {
                context2 = this.rightIcon.getContext();
                n5 = 2131231428;
            }
            else {
                context2 = this.rightIcon.getContext();
                n5 = 2131231427;
            }
            rightIcon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context2, n5));
        }
        // rightIcon and quaternaryText share one visibility value; 8 is View.GONE and 0 is
        // View.VISIBLE.
        if ((0x108L & dirtyFlags) != 0x0L) {
            this.rightIcon.setVisibility(visibility);
            this.quaternaryText.setVisibility(visibility);
        }
        if ((0x102L & dirtyFlags) != 0x0L) {
            // A new ColorDrawable is built on each matching pass; a color of 0 gives a fully
            // transparent background.
            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((0x104L & dirtyFlags) != 0x0L) {
            // The click listener is cleared on full passes and whenever bit 0x4 is set.
            this.contentLayout.setOnClickListener(null);
        }
        if ((0x101L & dirtyFlags) != 0x0L) {
            // Each text view is refreshed when its own bit or 0x100 is set: 0x1 primary, 0x20
            // secondary, 0x40 tertiary, 0x10 quaternary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, null);
        }
        if ((0x120L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, null);
        }
        if ((0x140L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, null);
        }
        if ((dirtyFlags & 0x110L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes, so the pending state is just a non-zero mask.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No LiveData or observable is registered, so there is never a change to report.
        return false;
    }
}
