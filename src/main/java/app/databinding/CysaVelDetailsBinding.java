/*
 * Holds the views of the packing-slip details header and inflates that layout through
 * DataBindingUtil. The constructor stores three of the views once under their layout names and
 * again under a second field name, so both names refer to the same object. viewModel and
 * packingSlip are plain fields with no rebind logic in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

public abstract class CysaVelDetailsBinding
        extends ViewDataBinding {
    public static final int NONE = 0;

    public final TextView nameLabel;
    public final TextInputLayout nameLayout;
    public final TextInputLayout taxInputLayout;
    public CysaVelDetailsViewModel viewModel;
    public PackingSlip packingSlip;
    public final CheckableItemBinding amountView;
    public final TitledItemBindingBase quantityField;
    public final TitledItemBindingBase priceField;
    public final TitledItemBindingBase totalField;
    public final ConstraintLayout detailsLayout;
    public final TextInputLayout noteLayout;
    public final TitledItemBindingBase noteField;
    public final ConstraintLayout taxLayout;
    public final TitledItemBindingBase taxField;
    public final TitledItemBindingBase discountField;
    public final TitledItemBindingBase shippingField;
    public final TitledItemBindingBase totalAmountField;

    public CysaVelDetailsBinding(Object object, View root, TextInputLayout textInputLayout, TextView textView, CheckableItemBinding checkableItemBinding, TitledItemBindingBase titledItemBindingBase, TitledItemBindingBase titledItemBindingBase2, TitledItemBindingBase titledItemBindingBase3, ConstraintLayout constraintLayout, TextInputLayout textInputLayout2, TitledItemBindingBase titledItemBindingBase4, ConstraintLayout constraintLayout2, TextInputLayout textInputLayout3, TitledItemBindingBase titledItemBindingBase5, TitledItemBindingBase titledItemBindingBase6, TitledItemBindingBase titledItemBindingBase7, TitledItemBindingBase titledItemBindingBase8) {
        // The 9 is the number of local field slots the base class reserves for observers
        // registered by the generated subclass.
        super(object, root, 9);
        this.nameLayout = textInputLayout;
        this.nameLabel = textView;
        this.amountView = checkableItemBinding;
        this.quantityField = titledItemBindingBase;
        this.priceField = titledItemBindingBase2;
        this.totalField = titledItemBindingBase3;
        this.detailsLayout = constraintLayout;
        this.noteLayout = textInputLayout2;
        this.noteField = titledItemBindingBase4;
        this.taxLayout = constraintLayout2;
        this.taxInputLayout = textInputLayout3;
        this.taxField = titledItemBindingBase5;
        this.discountField = titledItemBindingBase6;
        this.shippingField = titledItemBindingBase7;
        this.totalAmountField = titledItemBindingBase8;
        // These are aliases. goToCustomerListText is the same TextView as nameLabel,
        // packingSlipNumEditable is the same layout as taxInputLayout, and
        // packingSlipCustomerEditable is the same layout as nameLayout. Hiding or changing a view
        // through either name affects the one shared view.
        this.goToCustomerListText = textView;
        this.packingSlipNumEditable = textInputLayout3;
        this.packingSlipCustomerEditable = textInputLayout;
    }

    /** The "choose from the customer list" link under the customer field (DetailsAdapter). */
    public final TextView goToCustomerListText;
    /** The editable slip number (taxInputLayout, FieldFocusListener kind 0), hidden once approved. */
    public final TextInputLayout packingSlipNumEditable;
    /** The editable customer (nameLayout, FieldFocusListener kind 1), hidden once approved. */
    public final TextInputLayout packingSlipCustomerEditable;

  /** The details header (layout packing_slips_details_summary). */
  public static CysaVelDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent. The generic return
    // casts the binding generated for that layout to this type, so the layout must be bound to a
    // subclass of it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.packing_slips_details_summary, parent, attachToParent);
  }
}
