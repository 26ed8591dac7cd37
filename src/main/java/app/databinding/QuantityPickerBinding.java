/*
 * Base binding for a quantity picker row holding its label and NumberPicker; the zero passed to
 * the superclass means it observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class QuantityPickerBinding extends androidx.databinding.ViewDataBinding {
public static final int DEFAULT_VALUE = 0;

public final TextView label;

public final NumberPicker picker;

public QuantityPickerBinding(Object _bindingComponent, View _root, TextView label, NumberPicker picker) {
        super(_bindingComponent, _root, 0);
    this.label = label;
    this.picker = picker;

            }
}
