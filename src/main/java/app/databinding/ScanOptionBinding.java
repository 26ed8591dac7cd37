/*
 * Abstract binding for a scan option panel. It stores four row layouts, a label and a stocktake
 * detection view model for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.StocktakeDetectionViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ScanOptionBinding extends ViewDataBinding {

  public final TextView labelText;
  public final LinearLayout rowFour;
  public final LinearLayout rowOne;
  public final LinearLayout rowThree;
  public final LinearLayout rowTwo;
  /**
   * Not final, so the view model can be set before binding.
   */
  public StocktakeDetectionViewModel viewModel;

  public ScanOptionBinding(final Object _bindingComponent, final View _root,
      final LinearLayout rowOne, final LinearLayout rowTwo,
      final LinearLayout rowThree, final LinearLayout rowFour,
      final TextView labelText) {
    // Reserves three observable slots for the subclass.
    super(_bindingComponent, _root, 3);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.labelText = labelText;
  }
}
