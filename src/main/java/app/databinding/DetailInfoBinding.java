package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding base for a detail info layout; every view reference is final and set once in the
 * constructor.
 */
public abstract class DetailInfoBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView headerTitle;

    public final AppCompatTextView subtitle;

    public final LinearLayout detailContainer;

    public final TextInputLayout nameLayout;

    public final TextInputLayout codeLayout;

    public final TextInputLayout quantityLayout;

    public final TextInputLayout dateLayout;

    public final TextView noteText;

    public final LinearLayout infoContainer;
    public final TextView valueText;
    public final LinearLayout footerContainer;

    public final TextView labelText;

    public final MaterialToolbar toolbar;

    public DetailInfoBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatTextView headerTitle, AppCompatTextView subtitle, LinearLayout detailContainer, TextInputLayout nameLayout, TextInputLayout codeLayout, TextInputLayout quantityLayout, TextInputLayout dateLayout, TextView noteText, LinearLayout infoContainer, TextView valueText, LinearLayout footerContainer, TextView labelText, MaterialToolbar toolbar) {
        // Unlike the other bindings in this package, this one passes 0 as the first base-class
        // argument.
        super(bindingComponent, root, 0);
        this.headerTitle = headerTitle;
        this.subtitle = subtitle;
        this.detailContainer = detailContainer;
        this.nameLayout = nameLayout;
        this.codeLayout = codeLayout;
        this.quantityLayout = quantityLayout;
        this.dateLayout = dateLayout;
        this.noteText = noteText;
        this.infoContainer = infoContainer;
        this.valueText = valueText;
        this.footerContainer = footerContainer;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }

    // Names the stocktake variant-add screen (stocktake_work_variant_add_activity) reads the views by;
    // the views stand in the layout in this order: title, variant name, form rows, note, two buttons.
    public final TextView getDetailTitle() {
        return labelText;
    }

    public final TextView getVariantName() {
        return valueText;
    }

    /** Purchase unit price row (hidden when the user hid that attribute). */
    public final LinearLayout getPurchaseUnitPriceLayout() {
        return footerContainer;
    }

    /** Delivery unit price row (hidden when the user hid that attribute). */
    public final LinearLayout getDeliveryUnitPriceLayout() {
        return detailContainer;
    }

    /** "This variant is already registered" message. */
    public final TextView getErrorMessage() {
        return noteText;
    }

    public final AppCompatTextView getCancelButton() {
        return subtitle;
    }

    public final AppCompatTextView getConfirmButton() {
        return headerTitle;
    }
}
