package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.billing.StocktakeDetectionViewModel;

/**
 * Generated-binding base of ScanDetailsBinding: the views it binds and its variables.
 */
public abstract class IncludeScanDetailsBinding extends ViewDataBinding {

    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final TextView labelText;
    public StocktakeDetectionViewModel viewModel;

    public IncludeScanDetailsBinding(Object bindingComponent, View root, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView labelText) {
        super(bindingComponent, root, 3);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelText = labelText;
    }
}
