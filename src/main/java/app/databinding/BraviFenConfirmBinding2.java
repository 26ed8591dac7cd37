/*
 * Abstract binding for one row made of a text input and a label, inflated from
 * item_optional_attributes through DataBindingUtil; the input is also reachable through
 * getValueInput, and the label's text is kept in inputText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class BraviFenConfirmBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public BraviFenConfirmViewModel viewModel;
    public String inputText;
    public final TextInputEditText codeInput;
    public final TextView statusText;

    static {
        DEFAULT_VALUE = 0;
    }

    /** An attribute row of the confirm screen (layout item_optional_attributes). */
    public static BraviFenConfirmBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.item_optional_attributes, parent, attachToParent);
    }

    /** The attribute's value input. */
    public TextInputEditText getValueInput() {
        return codeInput;
    }

    /** The attribute's name (shown as the row's label). */
    public String getName() {
        return inputText;
    }

    public void setName(String name) {
        this.inputText = name;
        // The label is written here directly, not through a dirty bit and executeBindings, so it
        // changes at once; inputText and the label agree only while setName is the one place that
        // writes them.
        statusText.setText(name);
    }

    public BraviFenConfirmBinding2(Object _bindingComponent, View _root, TextInputEditText codeInput, TextView statusText) {
        // The final 1 reserves one observable local field slot in the base class.
        super(_bindingComponent, _root, 1);
        this.codeInput = codeInput;
        this.statusText = statusText;
    }
}
