package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;

import app.billing.StockDetailViewModel;

/**
 * Base binding for a packing slip item row; a subclass fills the views from item and the stock
 * detail view model.
 */
public abstract class PackingSlipItemBinding3 extends ViewDataBinding {

    public static final int VERSION = 0;
    public PackingSlipItem item;
    public StockDetailViewModel stockDetailViewModel;
    public final AppCompatImageView thumbnailView;
    public final TextView quantityNumberView;
    public final AppCompatImageView internalIcon;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat panel;
    public final MaterialButton buttonMinus;
    /**
     * Binding of an included layout, owned by this row so it is rebound with it.
     */
    public final CategorySummaryBinding includedItem;
    public final TextInputEditText quantityInput;
    public final TextView rollView;
    public final LinearLayoutCompat detailsLayout;
    public final LinearLayoutCompat detailRowLayout;
    public final LinearLayoutCompat quantityRowLayout;
    public final TextView quantityTitleView;
    public final TextInputEditText capacityInput;
    public final LinearLayoutCompat positionRowLayout;
    public final TextInputEditText positionInput;
    public final TextView rollTitleView;
    public final LinearLayout priceListContainer;
    public final LinearLayout footerLayout;

    /**
     * Every view reference is final and set once here; the layout decides which concrete views
     * arrive.
     */
    public PackingSlipItemBinding3(Object componentTag, View rootView, AppCompatImageView thumbnailView, TextView quantityNumberView, AppCompatImageView internalIcon, LinearLayoutCompat headerLayout, LinearLayoutCompat panel, MaterialButton buttonMinus, CategorySummaryBinding includedItem, TextInputEditText quantityInput, TextView rollView, LinearLayoutCompat detailsLayout, LinearLayoutCompat detailRowLayout, LinearLayoutCompat quantityRowLayout, TextView quantityTitleView, TextInputEditText capacityInput, LinearLayoutCompat positionRowLayout, TextInputEditText positionInput, TextView rollTitleView, LinearLayout priceListContainer, LinearLayout footerLayout) {
        // One observable field may be registered by the subclass.
        super(componentTag, rootView, 1);
        this.thumbnailView = internalIcon;
        this.quantityNumberView = quantityNumberView;
        this.internalIcon = internalIcon;
        this.headerLayout = headerLayout;
        this.panel = panel;
        this.buttonMinus = buttonMinus;
        this.includedItem = includedItem;
        this.quantityInput = quantityInput;
        this.rollView = rollView;
        this.detailsLayout = detailsLayout;
        this.detailRowLayout = detailRowLayout;
        this.quantityRowLayout = quantityRowLayout;
        this.quantityTitleView = quantityTitleView;
        this.capacityInput = capacityInput;
        this.positionRowLayout = positionRowLayout;
        this.positionInput = positionInput;
        this.rollTitleView = rollTitleView;
        this.priceListContainer = priceListContainer;
        this.footerLayout = footerLayout;
        // Names the row's users read (DetailsAdapter, PackingSlipItemViewHolder, the generated
        // PackingSlipItemBinding4). The argument positions match PurchaseItemBinding's, the
        // receiving row: the same names stand on the same positions there, so the delete icon
        // (iconView) is slot 15 and the expected-date icon (thumbnailView) slot 31.
        this.actionButton = buttonMinus;
        this.includedBar = includedItem;
        this.iconView = thumbnailView;
        this.codeLabel = quantityNumberView;
        this.variantNotEmpty = quantityNumberView;
        this.cellsLayout = panel;
        this.mboundView0 = quantityInput;
        this.quantityLabel = rollView;
        this.rowThree = detailRowLayout;
        this.unitContainer = quantityRowLayout;
        this.disabledUnitPriceTextView = quantityTitleView;
        this.unitPriceTextView = capacityInput;
        this.qtyInput = capacityInput;
        this.purchaseDeliveryDateContainer = positionRowLayout;
        this.quantityTextView = positionInput;
        this.memoInput = positionInput;
        this.noteInput = positionInput;
        this.noteLabel = rollTitleView;
        this.qtyTitle = rollTitleView;
        this.packingSlipUnitPriceLayout = priceListContainer;
        this.rightPanel = footerLayout;
    }

    /** The row's status button (its popup picks the slip item status). */
    public final MaterialButton actionButton;
    /** The included stock block (new_item_stock). */
    public final CategorySummaryBinding includedBar;
    /** The row's delete icon. */
    public final AppCompatImageView iconView;
    /** The variant count badge. */
    public final TextView codeLabel;
    /** The variant badge, shown when the item has variant attributes. */
    public final View variantNotEmpty;
    /** The row's cells. */
    public final LinearLayoutCompat cellsLayout;
    /** The selected unit (the unit popup's anchor). */
    public final TextInputEditText mboundView0;
    /** The placeholder shown when no item is left to list. */
    public final TextView quantityLabel;
    /** The third detail row (opens the item's details). */
    public final LinearLayoutCompat rowThree;
    /** The unit selector row, shown when the item has a unit snapshot. */
    public final LinearLayoutCompat unitContainer;
    /** Read-only unit price, shown when a variant sets its own price. */
    public final TextView disabledUnitPriceTextView;
    /** The unit price input. */
    public final TextInputEditText unitPriceTextView;
    /** The unit price input (generated binding's name). */
    public final TextInputEditText qtyInput;
    /** The delivery date row. */
    public final LinearLayoutCompat purchaseDeliveryDateContainer;
    /** The quantity input. */
    public final TextInputEditText quantityTextView;
    /** The quantity input (generated binding's name). */
    public final TextInputEditText memoInput;
    /** The quantity input (the holder's name). */
    public final TextInputEditText noteInput;
    /** The delivery state label. */
    public final TextView noteLabel;
    /** The delivery state label (generated binding's name; drawn at 20sp). */
    public final TextView qtyTitle;
    /** The unit price block, hidden when unit prices are hidden. */
    public final LinearLayout packingSlipUnitPriceLayout;
    /** The right panel (opens the variant attributes). */
    public final LinearLayout rightPanel;

    /** The item shown by the row (generated binding's name of item). */
    public PackingSlipItem packingSlipItem;
    /** The stock of the item's variant (generated binding's name of stockDetailViewModel). */
    public StockDetailViewModel inverseListener;

    /** Sets the row's item and rebinds it. */
    public void setPackingSlipItem(PackingSlipItem packingSlipItem) {
        this.packingSlipItem = packingSlipItem;
        this.item = packingSlipItem;
        invalidateAll();
    }

    /** Sets the stock of the row's item and rebinds it. */
    public void setInverseListener(StockDetailViewModel viewModel) {
        this.inverseListener = viewModel;
        this.stockDetailViewModel = viewModel;
        invalidateAll();
    }

    /** A packing slip details row (layout packing_slips_details_stock_item). */
    public static PackingSlipItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.packing_slips_details_stock_item, parent, attachToParent);
    }
}
