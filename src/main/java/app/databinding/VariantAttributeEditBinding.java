package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;

/**
 * Abstract base for the variant attribute edit row; subclasses bind variantAttribute into these
 * views.
 */
public abstract class VariantAttributeEditBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText nameInput;
    public final ImageView nameIcon;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final ImageView valueIcon;
    public final TextInputEditText valueInput;
    public final TextView valueLabel;
    public final LinearLayout valueRow;
    public final TextView unitLabel;
    public final TextInputEditText unitInput;
    public final TextView errorLabel;
    public final LinearLayout errorRow;
    public final LinearLayout extraRow;
    public VariantAttribute variantAttribute;

    /** The row that the value icon expands and collapses (LambdaDispatch kind 11). */
    public LinearLayout getToggleLayout() {
        return extraRow;
    }

    public VariantAttributeEditBinding(Object component, View root, TextInputEditText nameInput, ImageView nameIcon,
                                  LinearLayout firstRow, LinearLayout secondRow, ImageView valueIcon,
                                  TextInputEditText valueInput, TextView valueLabel, LinearLayout valueRow,
                                  TextView unitLabel, TextInputEditText unitInput, TextView errorLabel,
                                  LinearLayout errorRow, LinearLayout extraRow) {
        // 0 observed sources: this base class registers nothing with v(), so any change handling
        // has to come from a subclass.
        super(component, root, 0);
        this.nameInput = nameInput;
        this.nameIcon = nameIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.valueIcon = valueIcon;
        this.valueInput = valueInput;
        this.valueLabel = valueLabel;
        this.valueRow = valueRow;
        this.unitLabel = unitLabel;
        this.unitInput = unitInput;
        this.errorLabel = errorLabel;
        this.errorRow = errorRow;
        this.extraRow = extraRow;
    }

    /**
     * Constant left at 0; nothing in this class reads it.
     */
    public static final int sDefaultFlag = 0;

    /** The breakdown the row edits. */
    public abstract void setVariantAttribute(VariantAttribute variantAttribute);

    /** The unit price field; it is hidden when the user hides unit prices of this kind. */
    public abstract View getUnitPriceLayout();

    /** The row's heading (the breakdown's number). */
    public TextView getLabelText() {
        return valueLabel;
    }

    /** The quantity field's label (purchase or delivery quantity). */
    public TextView getQuantityLabel() {
        return errorLabel;
    }

    /** The delete button of the breakdown; enabled only while the breakdown is editable. */
    public ImageView getDeleteBreakdown() {
        return nameIcon;
    }
}
