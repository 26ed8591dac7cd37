package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Generated-binding base of ScanDetailsBinding (layout activity_custom_scan): the scan option
 * panel's binding (ScanOptionBinding, as the custom scan screen uses it) with the views it binds
 * and its view model variable.
 */
public abstract class IncludeScanDetailsBinding extends ScanOptionBinding {

    public IncludeScanDetailsBinding(Object bindingComponent, View root, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView labelText) {
        super(bindingComponent, root, rowOne, rowTwo, rowThree, rowFour, labelText);
    }
}
