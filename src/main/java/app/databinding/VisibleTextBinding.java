/*
 * Binds a FieldItem to a row with a text view and an image: the item's title goes into the text,
 * and its checked flag decides whether the image is visible. setItem sets bit 0x1 and
 * invalidateAll sets 0x2, and either makes the next pass write both views. The constructor calls
 * neither, so a new binding has no pending work until one of them runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.FieldItem;

public final class VisibleTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    public static final int NO_INCLUDE_ID = 0;
    public FieldItem mItem;
    public long mDirtyFlags;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView textView;

    static {
        NO_FLAGS = 0;
    }

    public VisibleTextBinding(Object _bindingComponent, View _root, ConstraintLayout container, ImageView imageView, TextView textView
        ) {
        super(_bindingComponent, _root, 0
        );
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }
    public final void setItem(FieldItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to property id 46 to registered callbacks before the rebind is
        // scheduled.
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCheckedViewVisibility = 0;
        FieldItem item = mItem;
        String itemTitle = null;
        boolean itemChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null and checked false, so the text is cleared and
                // the image hidden.
                if (item != null) {
                    itemTitle = item.title;
                    itemChecked = item.checked;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the check mark is shown only for checked items
                itemCheckedViewVisibility = ((itemChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, an item with title "Lot 7" and checked true shows "Lot 7" with the image
        // VISIBLE; with checked false the image is GONE and takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setVisibility(itemCheckedViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }
}
