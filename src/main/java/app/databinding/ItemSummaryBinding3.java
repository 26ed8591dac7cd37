/*
 * Binds an item summary row from three setter-driven variables. setTitle, setItem and setSubtitle
 * each store the value, set a dirty bit, notify property listeners and request a rebind.
 * executeBindings then writes only the views whose bits are set. Nothing is observed, so rebinding
 * happens only through these setters and invalidateAll. A non-null StockDetailViewModel shows the
 * photo and hides the icon, and null does the reverse.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.billing.StockDetailViewModel;
import ui.view.effects.BindingAdapters;

public final class ItemSummaryBinding3 extends PackingSlipItemBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 title, 2 item, 4 subtitle, 8 invalidateAll. Masks 9, 10 and 12 each pair one
     * variable with bit 8, and bits 16 to 128 record the item null-check branches.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView iconView;
    // The base's bound views under this layout's names (slot 2 photo, slot 4 title).
    public final AppCompatImageView photoView = icon;
    public final TextView titleView = detailView;

    static {
        viewIdMap.put(2131297340, 5);
        viewIdMap.put(2131297611, 6);
        viewIdMap.put(2131297602, 7);
        viewIdMap.put(2131297609, 8);
    }

    public ItemSummaryBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
    }

    private ItemSummaryBinding3(View root, Object[] bindings) {
        // The super call fills the base fields first. The photoView and titleView initializers
        // then copy icon and detailView before the tags below are cleared.
        super(null, root, ((AppCompatImageView) bindings[2]), ((TextView) bindings[3]), ((TextView) bindings[7]), ((ImageView) bindings[8]), ((LinearLayoutCompat) bindings[6]), ((TextView) bindings[4]));

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.photoView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int imageViewVisibility0 = 0;
        int imageViewVisibility1 = 0;

        String title1 = this.mTitle;
        StockDetailViewModel item1 = this.mItem;
        String subtitle1 = this.mSubtitle;
        // Example: setItem(null) sets bit 2. 2 & 10 is nonzero, so iconView becomes VISIBLE and
        // photoView GONE, while 2 & 12 and 2 & 9 are zero, so both texts stay as they were.
        if ((dirtyFlags & 10L) != 0) {
            boolean isItemNull = (item1 == null);
            if ((dirtyFlags & 10L) != 0) {
                dirtyFlags |= (item1 != null) ? 128L : 64L;
            }
            if ((dirtyFlags & 10L) != 0) {
                dirtyFlags |= (isItemNull) ? 32L : 16L;
            }
            if (item1 != null) {
                imageViewVisibility0 = View.VISIBLE;
            } else {
                imageViewVisibility0 = View.GONE;
            }
            if (isItemNull) {
                imageViewVisibility1 = View.VISIBLE;
            } else {
                imageViewVisibility1 = View.GONE;
            }
        }
        if ((dirtyFlags & 10L) != 0) {
            this.iconView.setVisibility(imageViewVisibility1);
            // bindPhoto receives the item even when it is null; in that case the photo view is
            // hidden right after.
            StockDetailViewModel.bindPhoto(this.photoView, item1);
            this.photoView.setVisibility(imageViewVisibility0);
        }
        if ((dirtyFlags & 12L) != 0) {
            BindingAdapters.setText(this.subtitleView, subtitle1);
        }
        if ((dirtyFlags & 9L) != 0) {
            BindingAdapters.setText(this.titleView, title1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(StockDetailViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of this property's id and schedules executeBindings. setTitle and
        // setSubtitle use the same sequence with bits 1 and 4.
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

}
