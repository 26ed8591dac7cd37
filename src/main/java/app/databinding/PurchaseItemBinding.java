package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;

import app.billing.StockDetailViewModel;

/**
 * Abstract holder for a purchase item row. One observable slot is passed to the superclass. The
 * purchaseItem and dateFormatter variables are assigned after construction; every view field is
 * final and set once here.
 */
public abstract class PurchaseItemBinding extends ViewDataBinding {

    /**
     * Constant zero, not read anywhere in this class.
     */
    public static final int NONE = 0;
    public PurchaseItem purchaseItem;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final AppCompatImageView thumbnailView;
    public final LinearLayoutCompat rowLayout;
    public final LinearLayoutCompat detailLayout;
    public final MaterialButton saveButton;
    /**
     * Nested binding for the included picker layout. It is kept so that callers can reach its
     * views.
     */
    public final CategorySummaryBinding pickerBinding;
    public final TextInputEditText quantityInput;
    public final TextView quantityLabel;
    public final LinearLayoutCompat priceRow;
    public final LinearLayoutCompat costRow;
    public final LinearLayoutCompat taxRow;
    public final TextView taxLabel;
    public final TextInputEditText taxInput;
    public final LinearLayoutCompat noteRow;
    public final TextInputEditText noteInput;
    public final TextView noteLabel;
    public StockDetailViewModel dateFormatter;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    /**
     * The order of the view arguments must match what the concrete subclass passes. Two views of
     * the same type that are swapped would still compile but bind the wrong widget.
     */
    public PurchaseItemBinding(Object obj, View view, AppCompatImageView iconView, TextView titleView, AppCompatImageView thumbnailView, LinearLayoutCompat rowLayout, LinearLayoutCompat detailLayout, MaterialButton saveButton, CategorySummaryBinding pickerBinding, TextInputEditText quantityInput, TextView quantityLabel, LinearLayoutCompat priceRow, LinearLayoutCompat costRow, LinearLayoutCompat taxRow, TextView taxLabel, TextInputEditText taxInput, LinearLayoutCompat noteRow, TextInputEditText noteInput, TextView noteLabel, LinearLayout leftContainer, LinearLayout rightContainer) {
        super(obj, view, 1);
        this.iconView = iconView;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.rowLayout = rowLayout;
        this.detailLayout = detailLayout;
        this.saveButton = saveButton;
        this.pickerBinding = pickerBinding;
        this.quantityInput = quantityInput;
        this.quantityLabel = quantityLabel;
        this.priceRow = priceRow;
        this.costRow = costRow;
        this.taxRow = taxRow;
        this.taxLabel = taxLabel;
        this.taxInput = taxInput;
        this.noteRow = noteRow;
        this.noteInput = noteInput;
        this.noteLabel = noteLabel;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        // Names the receiving details rows (DetailsAdapter, PurchaseItemBinder) and the generated
        // PurchaseItemEditBinding read; PackingSlipItemBinding3 gives the same names to the same
        // positions.
        this.includedBar = pickerBinding;
        this.stockBinding = pickerBinding;
        this.codeLabel = titleView;
        this.variantNotEmpty = titleView;
        this.inputContainer = detailLayout;
        this.selectedUnitText = quantityInput;
        this.detailsLayout = priceRow;
        this.rowThree = costRow;
        this.unitContainer = taxRow;
        this.disabledUnitPriceTextView = taxLabel;
        this.unitPriceTextView = taxInput;
        this.unitPriceEditText = taxInput;
        this.purchaseDeliveryDateContainer = noteRow;
        this.quantityTextView = noteInput;
        this.quantityEditText = noteInput;
        this.extraInput = noteLabel;
        this.purchaseUnitPriceLayout = leftContainer;
    }

    /** The included stock block (new_item_stock). */
    public final CategorySummaryBinding includedBar;
    /** The included stock block (generated binding's name). */
    public final CategorySummaryBinding stockBinding;
    /** The variant count badge. */
    public final TextView codeLabel;
    /** The variant badge, shown when the item has variant attributes. */
    public final View variantNotEmpty;
    /** The row's cells. */
    public final LinearLayoutCompat inputContainer;
    /** The selected unit (the unit popup's anchor). */
    public final TextInputEditText selectedUnitText;
    /** The item details, hidden on the placeholder row. */
    public final LinearLayoutCompat detailsLayout;
    /** The third detail row (opens the item's details). */
    public final LinearLayoutCompat rowThree;
    /** The unit selector row, shown when the item has a unit snapshot. */
    public final LinearLayoutCompat unitContainer;
    /** Read-only unit price, shown when a variant sets its own price. */
    public final TextView disabledUnitPriceTextView;
    /** The unit price input. */
    public final TextInputEditText unitPriceTextView;
    /** The unit price input (generated binding's name). */
    public final TextInputEditText unitPriceEditText;
    /** The purchase date row. */
    public final LinearLayoutCompat purchaseDeliveryDateContainer;
    /** The quantity input. */
    public final TextInputEditText quantityTextView;
    /** The quantity input (generated binding's name). */
    public final TextInputEditText quantityEditText;
    /** The purchase state label (generated binding's name; drawn at 20sp). */
    public final TextView extraInput;
    /** The unit price block, hidden when unit prices are hidden. */
    public final LinearLayout purchaseUnitPriceLayout;

    /** The stock of the item's variant (generated binding's name of dateFormatter). */
    public StockDetailViewModel viewModel;

    /** Sets the row's item and rebinds it. */
    public void setPurchaseItem(PurchaseItem purchaseItem) {
        this.purchaseItem = purchaseItem;
        invalidateAll();
    }

    /** Sets the stock of the row's item and rebinds it. */
    public void setDateFormatter(StockDetailViewModel viewModel) {
        this.dateFormatter = viewModel;
        this.viewModel = viewModel;
        invalidateAll();
    }

    /** A receiving details row (layout receiving_details_stock_item). */
    public static PurchaseItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.receiving_details_stock_item, parent, attachToParent);
    }
}
