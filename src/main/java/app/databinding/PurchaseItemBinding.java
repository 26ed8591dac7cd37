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
    }
}
