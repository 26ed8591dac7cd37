/*
 * Holds the views of a form layout for a concrete binding to fill in its binding pass: several
 * texts, an icon, a quantity input with an error line, two panels and an included summary bar. The
 * constructor sets the view fields once and they never change. formData is the only mutable state,
 * and it stays null here until a subclass or caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.bravifen.BraviFenStockState;

/**
 * The base class for the binding of a form with a quantity input.
 */
public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * The state a subclass reads when it binds; nothing in this class reads or writes it.
     */
    public BraviFenStockState formData;

    public final AppCompatImageView iconView;
    public final LinearLayoutCompat nameContainer;
    public final TextView titleText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final LinearLayoutCompat inputContainer;
    /** The TextInputEditText for quantity input */
    public final TextInputEditText quantityInput;
    public final TextView errorText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public final LinearLayoutCompat buttonContainer;
    public final CategorySummaryBinding includedBar;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Parameters are positional and do not follow the field order: buttonContainer and includedBar
     * come right after titleText, so a caller must pass the views in exactly this sequence.
     */
    public FormBindingBase(
            Object component,
            View root,
            AppCompatImageView iconView,
            LinearLayoutCompat nameContainer,
            TextView titleText,
            LinearLayoutCompat buttonContainer,
            CategorySummaryBinding includedBar,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            LinearLayoutCompat inputContainer,
            TextInputEditText quantityInput,
            TextView errorText,
            LinearLayout leftPanel,
            LinearLayout rightPanel
    ) {
        // The third argument has the data binding base class reserve three local field slots for
        // observed values.
        super(component, root, 3);
        this.iconView = iconView;
        this.nameContainer = nameContainer;
        this.titleText = titleText;
        this.buttonContainer = buttonContainer;
        this.includedBar = includedBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quantityInput = quantityInput;
        this.inputContainer = inputContainer;
        this.errorText = errorText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
