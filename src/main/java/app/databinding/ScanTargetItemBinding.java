/*
 * Binding for a scan target row that shows a ScanTargetItem. setItem stores the item and requests
 * a rebind. executeBindings then reads the item's three LiveData values and its stock to fill the
 * title, unit, quantity, footer and thumbnail, and to wire the row click. The dirty flags record
 * what changed, but execution clears them and refreshes every view regardless.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.ScanTargetItem;

public class ScanTargetItemBinding extends ViewDataBinding {
    public final TextView footerText;
    public final LinearLayout rootLayout;
    public final ImageView thumbnailView;
    public final TextView quantityText;
    public final LinearLayout quantityLayout;
    public final TextView titleText;
    public final TextView unitText;
    public ScanTargetItem item;
    public long dirtyFlags;

    public ScanTargetItemBinding(Object bindingComponent, View root, TextView footerText, LinearLayout rootLayout, ImageView thumbnailView, TextView quantityText, LinearLayout quantityLayout, TextView titleText, TextView unitText) {
        // Three local fields, matching the three LiveData registrations in slots 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.footerText = footerText;
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.quantityText = quantityText;
        this.quantityLayout = quantityLayout;
        this.titleText = titleText;
        this.unitText = unitText;
    }

    public void setItem(ScanTargetItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the registration slots. For example, a change in quantityText (slot 1) sets 1 <<
        // 1 = 0x2, so hasPendingBindings turns true.
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
                synchronized (this) {
                    this.dirtyFlags |= 1L << localFieldId;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScanTargetItem item = this.item;
        // A null item leaves the views as they were last bound, since the flags are already
        // cleared.
        if (item == null) {
            return;
        }
        // Registering on each pass keeps observation on the current item's LiveData, so changes
        // reach onFieldChange under the same slot numbers.
        updateLiveDataRegistration(0, item.photoEnabled);
        updateLiveDataRegistration(1, item.quantityText);
        updateLiveDataRegistration(2, item.hasDetails);
        if (item.stock != null) {
            this.titleText.setText(item.stock.getTitle());
            this.unitText.setText(item.stock.getUnit());
        }
        Object quantity = item.quantityText.getValue();
        // A null quantity sets null, which shows an empty text.
        this.quantityText.setText(quantity != null ? quantity.toString() : null);
        this.footerText.setText(item.summary);
        Object details = item.hasDetails != null ? item.hasDetails.getValue() : null;
        // Only Boolean.TRUE shows the footer; false, null or a missing hasDetails hides it.
        this.footerText.setVisibility(Boolean.TRUE.equals(details) ? View.VISIBLE : View.GONE);
        Object photo = item.photoEnabled.getValue();
        this.thumbnailView.setVisibility(Boolean.TRUE.equals(photo) ? View.VISIBLE : View.GONE);
        ScanTargetItem.loadPhoto(this.thumbnailView, item);
        this.rootLayout.setOnClickListener(item::onClick);
    }
}
