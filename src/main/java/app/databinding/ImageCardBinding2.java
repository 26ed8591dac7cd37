/*
 * Binds a card showing two texts and an icon to a ButtonItem. The constructor maps the layout's
 * views into an array, passes the two text views to the base class and queues a full rebind.
 * executeBindings reads and clears the dirty flags under the object lock, copies the item's text
 * and title into the views, and sets the card's elevation only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ui.view.effects.BindingAdapters;
import app.dialog.ButtonItem;

public final class ImageCardBinding2 extends TextPairBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Gives this view id, which has no binding expression, slot 3 of the array that
        // mapBindings fills; the constructor reads the icon from that slot.
        idMap.put(2131296694, 3);
    }

    public final FrameLayout rootLayout;
    /**
     * Bits 1 and 2 both lead to the text update, and only bit 2 leads to the elevation update; -1
     * sets every bit.
     */
    public long dirtyFlags = -1L;

    public ImageCardBinding2(@NonNull View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    private ImageCardBinding2(View view, Object[] bindings) {
        // Slot 2 becomes the first text view and slot 1 the second, in that order.
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        ImageView icon = (ImageView) bindings[3];
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ButtonItem buttonItem = this.viewModel;
        // Mask 3 is nonzero after invalidateAll (which sets 2) or when bit 1 is set; with a null
        // viewModel both texts are set to null.
        long dirtyFlags0 = dirtyFlags & 3;

        String firstTextValue = null;
        String secondTextValue = null;
        if (dirtyFlags0 != 0) {
            if (buttonItem != null) {
                firstTextValue = buttonItem.getText();
                secondTextValue = buttonItem.getTitle();
            }
        }
        if (dirtyFlags0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextValue);
        }
        // Only bit 2, which invalidateAll sets, applies the elevation, so it is set on a full
        // rebind and not when bit 1 alone is set.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setElevation(this.rootLayout, 8.0F);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object arg, int value) {
        // No observed fields, so nothing marks this binding dirty through this path.
        return false;
    }
}
