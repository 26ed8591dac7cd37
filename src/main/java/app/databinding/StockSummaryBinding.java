/*
 * Binds a stock summary row to a StockDetailViewModel. It shows a status icon for abnormal stock
 * and hides the place and quantity rows when the stock has no place. It also sets the place text,
 * a details line and a checked-at badge. Only isAbnormalStock is observed as LiveData, under local
 * field 0; the other values are read once per qualifying bind. The constructor maps 21 view slots
 * onto the base layout's fields and fills the base's stocktake-row fields from the same slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

import app.billing.StockDetailViewModel;

public final class StockSummaryBinding extends VariantSummariesBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;
    public final LinearLayout placeRow;
    public final LinearLayout quantityRow;
    /** The row's container and its place text, under these names (the base binds them as actionLayout and nameLabel: slots 0 and 4). */
    public final LinearLayout container = this.actionLayout;
    public final TextView placeText = this.nameLabel;
    /**
     * The stock's details line (the display fields chosen for the stock rows, StockDetailViewModel.detailsText,
     * shown while showDetails) and its checked-at badge (checkedAtText: stocktaken since the stocktake start
     * date, checked earlier, or never).
     */
    public final TextView stockDetails;
    public final TextView stockCheckedAt;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Sixteen view ids map to slots 5 through 20.
        VIEW_ID_MAP.put(2131296998, 5);
        VIEW_ID_MAP.put(2131296985, 6);
        VIEW_ID_MAP.put(2131297737, 7);
        VIEW_ID_MAP.put(2131297396, 8);
        VIEW_ID_MAP.put(2131297097, 9);
        VIEW_ID_MAP.put(2131297094, 10);
        VIEW_ID_MAP.put(2131297605, 11);
        VIEW_ID_MAP.put(2131297613, 12);
        VIEW_ID_MAP.put(2131297614, 13);
        VIEW_ID_MAP.put(2131296364, 14);
        VIEW_ID_MAP.put(2131296363, 15);
        VIEW_ID_MAP.put(2131296362, 16);
        VIEW_ID_MAP.put(2131297843, 17);
        VIEW_ID_MAP.put(2131296964, 18);
        VIEW_ID_MAP.put(com.norvirix.twics.inventorymanager.R.id.stock_details, 19);
        VIEW_ID_MAP.put(com.norvirix.twics.inventorymanager.R.id.stock_checked_at, 20);
    }

    public StockSummaryBinding(View root) {
        // No layouts are included, so the includes argument is null; 21 is one more than the
        // highest slot, 20.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 21, null, VIEW_ID_MAP));
    }

    private StockSummaryBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[16],
                (LinearLayout) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (LinearLayout) bindings[13],
                (TextView) bindings[7],
                (InventoryVariantSummariesView) bindings[17]);

        // View Content Initialization
        this.container.setTag(null);
        this.placeRow = (LinearLayout) bindings[2];
        this.placeRow.setTag(null);
        this.quantityRow = (LinearLayout) bindings[3];
        this.quantityRow.setTag(null);
        this.statusIcon.setTag(null);
        this.placeText.setTag(null);
        // The stocktake work list item's optional rows (stocktake_work_list_item): the
        // logical-quantity row beside the before quantity, the one beside the after quantity
        // (the summary layout that holds titleLabel) and the three status marks.
        this.logicalQuantityLayout = (View) bindings[13];
        this.afterLogicalQuantityLayout = this.summaryLayout;
        this.statusBeforeStocktaking = (View) bindings[5];
        this.statusStocked = (View) bindings[6];
        this.statusStockedAndDifference = (View) bindings[18];
        this.stockDetails = (TextView) bindings[19];
        this.stockCheckedAt = (TextView) bindings[20];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-bind bit; masks 0xb and 0xa both include it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStockDetailViewModelIsAbnormalStock((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStockDetailViewModelIsAbnormalStock(androidx.lifecycle.MutableLiveData stockDetailViewModelIsAbnormalStock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StockDetailViewModel viewModel = this.viewModel;
        // 0xb covers the abnormal-stock bit, bit 0x2 and the full bind. A change to
        // isAbnormalStock alone (0x1) therefore updates only the icon visibility, since every
        // other write needs 0xa.
        long abnormalStockDirty = dirtyFlags & 0xbL;
        // Starts at 0, which is VISIBLE, and switches to GONE only when the stock has no place.
        int placeVisibility = 0;
        String place = null;
        int iconVisibility;
        if (abnormalStockDirty != 0L) {
            androidx.lifecycle.LiveData isAbnormalStock = viewModel != null ? viewModel.isAbnormalStock : null;
            updateLiveDataRegistration(0, isAbnormalStock);
            // A null view model or a null value unboxes to false, which hides the icon.
            boolean abnormalStock = androidx.databinding.ViewDataBinding.safeUnbox(isAbnormalStock != null ? (Boolean) isAbnormalStock.getValue() : null);
            if (abnormalStockDirty != 0L) {
                dirtyFlags |= abnormalStock ? 128L : 64L;
            }
            iconVisibility = abnormalStock ? View.VISIBLE : View.GONE;
            long placeDirty = dirtyFlags & 0xaL;
            if (placeDirty != 0L) {
                boolean hasPlace;
                Stock stock;
                if (viewModel != null) {
                    Stock currentStock = viewModel.stock;
                    String stockPlace;
                    // A null stock, a null place or a zero-length place all count as no place and
                    // hide both rows.
                    hasPlace = currentStock != null && (stockPlace = currentStock.getPlace()) != null && stockPlace.length() > 0;
                    stock = viewModel.stock;
                } else {
                    hasPlace = false;
                    stock = null;
                }
                if (placeDirty != 0L) {
                    dirtyFlags |= hasPlace ? 32L : 16L;
                }
                if (!hasPlace) {
                    placeVisibility = View.GONE;
                }
                if (stock != null) {
                    // place is read apart from hasPlace, so a null stock leaves the text null.
                    place = stock.getPlace();
                }
            }
        } else {
            iconVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.placeRow.setVisibility(placeVisibility);
            // The quantity row shares the place row's visibility, so it also hides when there is
            // no place.
            this.quantityRow.setVisibility(placeVisibility);
            // The icon image is bound from the whole view model on each 0xa pass, apart from its
            // visibility, which is set below.
            StockDetailViewModel.bindIcon(this.statusIcon, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeText, place);
            // Set with the view model (its values are computed when it loads the stock).
            boolean showDetails = viewModel != null && Boolean.TRUE.equals(viewModel.showDetails.getValue());
            this.stockDetails.setVisibility(showDetails ? View.VISIBLE : View.GONE);
            // With details hidden, the text is cleared as well.
            this.stockDetails.setText(showDetails ? (CharSequence) viewModel.detailsText.getValue() : null);
            this.stockCheckedAt.setText(viewModel != null ? (CharSequence) viewModel.checkedAtText.getValue() : null);
            // The badge colour changes only when a colour value exists; otherwise it keeps the
            // colour from an earlier bind.
            if (viewModel != null && viewModel.checkedAtTextColor.getValue() != null) {
                this.stockCheckedAt.setTextColor((Integer) viewModel.checkedAtTextColor.getValue());
            }
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // Written on any 0xb pass, including one where only isAbnormalStock changed.
            this.statusIcon.setVisibility(iconVisibility);
        }
    }
}
