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
    this.memoLayout = dateText;
    this.quantityLayout = quantityText;
    this.priceLayout = layoutView;
    this.dateLayout = quantityTypeLayout;
    this.totalText = nowButton;
    this.statusView = stockView;
    this.cancelButton = firstRow;
    this.saveButton = secondRow;
    this.deleteButton = thirdRow;
    this.noteButton = fourthRow;
  }

  // Names the receiving header's handlers (DetailsAdapter, PurchaseFocusListener) use. The ids
  // sort as customer (quantityText), etc (quantityTypeLayout), memo (layoutView), num (dateText).
  /** The purchase number field (handler kind 0). */
  public final TextInputLayout memoLayout;
  /** The customer field (handler kind 1). */
  public final TextInputLayout quantityLayout;
  /** The memo field (handler kind 2). */
  public final TextInputLayout priceLayout;
  /** The etc field (handler kind 3). */
  public final TextInputLayout dateLayout;
  /** The "choose from the customer list" link. */
  public final TextView totalText;
  /** The included checkbox row. */
  public final CheckableItemBinding statusView;
  /** Created-at row. */
  public final TitledItemBindingBase cancelButton;
  /** Created-by row. */
  public final TitledItemBindingBase saveButton;
  /** Status row (its text is drawn as a label). */
  public final TitledItemBindingBase deleteButton;
  /** Fourth row. */
  public final TitledItemBindingBase noteButton;

  /** The details header (layout receiving_details_summary). */
  public static ReceivingDetailsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.norvirix.twics.inventorymanager.R.layout.receiving_details_summary, parent, attachToParent);
  }
}
