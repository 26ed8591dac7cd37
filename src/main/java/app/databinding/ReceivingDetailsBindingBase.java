package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

/**
 * Base for the receiving details layout; it holds the purchase, the view model, input fields, the
 * stock item view and four included row bindings.
 */
public abstract class ReceivingDetailsBindingBase
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public Purchase purchase;
  public ReceivingDetailsViewModel viewModel;
  public final TextInputLayout quantityText;
  public final TextView nowButton;
  public final CheckableItemBinding stockView;
  public final TextInputLayout quantityTypeLayout;
  public final TextInputLayout layoutView;
  public final TextInputLayout dateText;
  public final TitledItemBindingBase firstRow;
  public final TitledItemBindingBase secondRow;
  public final TitledItemBindingBase thirdRow;
  public final TitledItemBindingBase fourthRow;
  
  public ReceivingDetailsBindingBase(Object bindingComponent, View view, TextInputLayout quantityText, TextView nowButton, CheckableItemBinding stockView, TextInputLayout quantityTypeLayout, TextInputLayout layoutView, TextInputLayout dateText, TitledItemBindingBase firstRow, TitledItemBindingBase secondRow, TitledItemBindingBase thirdRow, TitledItemBindingBase fourthRow)
  {
    // 5 is the number of observable fields the subclass tracks; it must match that subclass's
    // registrations.
    super(bindingComponent, view, 5);
    this.quantityText = quantityText;
    this.nowButton = nowButton;
    this.stockView = stockView;
    this.quantityTypeLayout = quantityTypeLayout;
    this.layoutView = layoutView;
    this.dateText = dateText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
  }
}
