/*
 * Fills a stock row from three inputs. A Stock supplies four text values, a StockDetailViewModel
 * set as status decides which icons and texts show, and an Integer count is used as the text
 * colour. Each setter ORs one flag (count 1, stock 2, status 4) and requests a rebind, while
 * invalidateAll sets 8. executeBindings applies only the groups whose mask is hit, and the two
 * icon drawables are chosen by locale only on a full invalidate.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.math.BigDecimal;

import app.billing.StockDetailViewModel;
import ui.view.effects.BindingAdapters;
import app.device.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.norvirix.twics.inventorymanager.R;

public final class StockItemBinding3
extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconView;
    public final ImageView secondIconView;
    public final TextView quantityView;
    public final TextView unitView;
    public final TextView plannedView;
    public final TextView purchaseView;
    public Stock stock;
    public StockDetailViewModel status;
    public Integer count;
    public long mDirtyFlags;

    public StockItemBinding3(View view) {
        // Zero local field slots: nothing is observed, only set, so onFieldChange returns false.
        super(null, view, 0);
        // Maps seven bound views in layout order: 0 is the root LinearLayout, 1 and 3 are the
        // icons, and 2, 4, 5 and 6 are the texts.
        Object[] objectArray = StockItemBinding3.mapBindings(null, view, 7, null, null);
        LinearLayout linearLayout = (LinearLayout)objectArray[0];
        ImageView imageView = (ImageView)objectArray[1];
        ImageView imageView2 = (ImageView)objectArray[3];
        // -1 flags everything until invalidateAll below narrows the flags to 8.
        this.mDirtyFlags = -1;
        this.container = linearLayout;
        this.container.setTag(null);
        this.iconView = imageView;
        this.iconView.setTag(null);
        this.secondIconView = imageView2;
        this.secondIconView.setTag(null);
        this.quantityView = (TextView)objectArray[2];
        this.quantityView.setTag(null);
        this.unitView = (TextView)objectArray[4];
        this.unitView.setTag(null);
        this.plannedView = (TextView)objectArray[5];
        this.plannedView.setTag(null);
        this.purchaseView = (TextView)objectArray[6];
        this.purchaseView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer count = this.count;
        Stock stock = this.stock;
        StockDetailViewModel stockDetailViewModel = this.status;
        int plannedDeliveriesVisibility = 0;
        int textColor;
        // Mask 9 = count or a full invalidate. A null count unboxes to 0, which as a colour int is
        // fully transparent.
        if ((dirtyFlags & 9L) != 0L) {
            textColor = ViewDataBinding.safeUnbox(count);
        } else {
            textColor = 0;
        }
        BigDecimal quantity = null;
        String unit = null;
        String formattedPlannedDeliveriesQuantity;
        String formattedPurchaseQuantity;
        String formattedQuantity;
        // Mask 0xA = stock or a full invalidate; a null stock leaves the unit and all the text
        // values null.
        if ((dirtyFlags & 0xAL) != 0L) {
            if (stock != null) {
                quantity = stock.getQuantity();
                unit = stock.getUnit();
                formattedPlannedDeliveriesQuantity = stock.getFormattedPlannedDeliveriesQuantity();
                formattedPurchaseQuantity = stock.getFormattedPurchaseQuantity();
            } else {
                formattedPurchaseQuantity = null;
                unit = null;
                formattedPlannedDeliveriesQuantity = null;
            }
            // quantity is passed on even when it is null, so formatNumber receives null when there
            // is no stock.
            formattedQuantity = AppUtils.formatNumber(quantity);
        } else {
            formattedPurchaseQuantity = null;
            formattedQuantity = null;
            formattedPlannedDeliveriesQuantity = null;
        }
        // Mask 0xC = status or a full invalidate; a null status counts as having neither kind of
        // plan.
        long statusDirty = dirtyFlags & 0xCL;
        int plannedPurchasesVisibility;
        if (statusDirty != 0L) {
            boolean hasPlannedDeliveries;
            boolean hasPlannedPurchases;
            if (stockDetailViewModel != null) {
                hasPlannedDeliveries = stockDetailViewModel.hasPlannedDeliveries();
                hasPlannedPurchases = stockDetailViewModel.hasPlannedPurchases();
            } else {
                hasPlannedPurchases = false;
                hasPlannedDeliveries = false;
            }
            if (statusDirty != 0L) {
                dirtyFlags |= hasPlannedDeliveries ? 128L : 64L;
            }
            if ((dirtyFlags & 0xCL) != 0L) {
                dirtyFlags |= hasPlannedPurchases ? 2048L : 1024L;
            }
            // Deliveries true and purchases false give the second icon and unitView 0, and the
            // first icon and quantityView 8 (gone).
            plannedDeliveriesVisibility = hasPlannedDeliveries ? 0 : 8;
            plannedPurchasesVisibility = hasPlannedPurchases ? 0 : 8;
        } else {
            plannedPurchasesVisibility = 0;
        }
        long localeDirty = dirtyFlags & 8L;
        if (localeDirty != 0L && localeDirty != 0L) {
            dirtyFlags |= AppUtils.isJapaneseLocale() ? 544L : 272L;
        }
        // Only flag 8 picks the icons, so they follow the locale as it was at the last
        // invalidateAll, not at later setter calls.
        if ((dirtyFlags & 8L) != 0L) {
            this.iconView.setImageDrawable(AppUtils.isJapaneseLocale() ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_item_row_binding3_2) : AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_item_row_binding3));
            ImageView secondIconView = this.secondIconView;
            Context context;
            int drawableId;
            // The second icon uses the same locale test but takes raw drawable ids.
            if (AppUtils.isJapaneseLocale()) {
                context = this.secondIconView.getContext();
                drawableId = 2131231428;
            } else {
                context = this.secondIconView.getContext();
                drawableId = 2131231427;
            }
            secondIconView.setImageDrawable(AppCompatResources.getDrawable(context, drawableId));
        }
        // Purchases decide the first icon and quantityView; deliveries decide the second icon and
        // unitView.
        if ((dirtyFlags & 0xCL) != 0L) {
            this.iconView.setVisibility(plannedPurchasesVisibility);
            this.secondIconView.setVisibility(plannedDeliveriesVisibility);
            this.quantityView.setVisibility(plannedPurchasesVisibility);
            this.unitView.setVisibility(plannedDeliveriesVisibility);
        }
        // All four texts share the count colour.
        if ((dirtyFlags & 9L) != 0L) {
            this.quantityView.setTextColor(textColor);
            this.unitView.setTextColor(textColor);
            this.plannedView.setTextColor(textColor);
            this.purchaseView.setTextColor(textColor);
        }
        // The purchase quantity goes to quantityView, the planned deliveries to unitView, the
        // formatted quantity to plannedView and the unit to purchaseView.
        if ((dirtyFlags & 0xAL) != 0L) {
            BindingAdapters.setTextOrHide(this.quantityView, formattedPurchaseQuantity);
            BindingAdapters.setTextOrHide(this.unitView, formattedPlannedDeliveriesQuantity);
            BindingAdapters.setTextOrHide(this.plannedView, formattedQuantity);
            BindingAdapters.setTextOrHide(this.purchaseView, unit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Flag 8 lies in every mask, so one pass sets colour, texts, visibility and icons.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public final void setStock(Stock stock) {
        this.stock = stock;
        synchronized (this) {
            // Flag 2 rebinds only the four texts.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
    public final void setStatus(StockDetailViewModel stockDetailViewModel) {
        this.status = stockDetailViewModel;
        synchronized (this) {
            // Flag 4 rebinds only the icon and text visibility.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }
    /** The screen's summary view model, bound as this row's status. */
    public final void setViewModel(StockDetailViewModel viewModel) {
        // Sets the same flag and sends the same notification as setStatus; this class has no
        // separate view model field.
        setStatus(viewModel);
    }

    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Flag 1 only recolours the four texts.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(57);
        this.requestRebind();
    }
}
