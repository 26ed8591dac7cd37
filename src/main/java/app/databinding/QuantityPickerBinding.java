package app.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Binding for a label plus number picker; it has no variables, so nothing gets observed.
 */
public abstract class QuantityPickerBinding extends r2.q_2 {
public static final int DEFAULT_VALUE = 0;

public final TextView label;

public final NumberPicker picker;

public QuantityPickerBinding(Object _bindingComponent, View _root, TextView label, NumberPicker picker) {
        super(0, _root, _bindingComponent);
    this.label = label;
    this.picker = picker;

            }
}
