/*
 * Abstract binding that holds two text views supplied by a subclass and a ButtonItem slot named
 * viewModel. It registers no observable fields (local-field count 0) and has no setter, so
 * rebinding is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.dialog.ButtonItem;

public abstract class TextPairBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int NO_INCLUDE_ID;

    public final TextView firstText;

    public final TextView secondText;

    public ButtonItem viewModel;

    static {
        NO_INCLUDE_ID = 0;
    }

    public TextPairBindingBase(final Object bindingComponent, final View view, final TextView firstText, final TextView secondText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
