/*
 * Binds a row with a title, a subtitle and a background colour to a container and two text views.
 * Each setter stores its value, ORs in its dirty bit and requests a rebind. executeBindings reads
 * and clears the bits under the lock, then updates only the views whose bits are set. setLabel and
 * setAmount are other names for setTitle and setSubtitle.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ItemSummaryBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_DIRTY;

    static {
        DEFAULT_DIRTY = 0;
    }

    public final LinearLayoutCompat container;
    public final TextView titleView;
    public final TextView subtitleView;
    public String subtitle;
    public Integer backgroundColor;
    public String title;
    /**
     * Bit 1 is the subtitle, 2 the background colour, 4 the title and 8 a full rebind; -1 starts
     * with all of them pending.
     */
    public long dirtyFlags = -1L;

    public ItemSummaryBinding2(@NonNull View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ItemSummaryBinding2(View root, Object[] bindings) {
        super(0, root, null);
        container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitleValue = this.subtitle;
        Integer colorValue = this.backgroundColor;
        String titleValue = this.title;
        // Each mask includes bit 8, so a full rebind refreshes all three views: 9 is the subtitle
        // (1|8), 10 the colour (2|8) and 12 the title (4|8).
        long dirtyFlag1 = dirty & 9;
        long dirtyFlag3 = dirty & 10;
        int androidGetColorStateObjColorIntColorInt = 0;
        if (dirtyFlag3 != 0) {
            // safeUnbox turns a null into 0, and the unboxed value is then resolved through
            // getColor as a colour resource id, not used as a colour directly.
            int safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(colorValue);
            Context context = this.e.getContext();
            androidGetColorStateObjColorIntColorInt = context.getColor(safeUnbox);
        }
        long dirtyFlag2 = dirty & 12;
        if (dirtyFlag3 != 0) {
            this.container.setBackground(new ColorDrawable(androidGetColorStateObjColorIntColorInt));
        }
        if (dirtyFlag2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if (dirtyFlag1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8 alone; since 8 is in all three masks, the next pass
            // rewrites every view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object arg, int value) {
        return false;
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // OR keeps the bits already pending, so if a title and a subtitle are both set before
            // one pass, both are applied in it.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        this.requestRebind();
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        this.requestRebind();
    }

    /** The row's label (title), as the stock detail adapter sets it. */
    public final void setLabel(String label) {
        setTitle(label);
    }

    /** The row's value (subtitle), as the stock detail adapter sets it. */
    public final void setAmount(String amount) {
        setSubtitle(amount);
    }
}
