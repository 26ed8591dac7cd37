package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the packing-slip receive input screen; concrete subclasses own the variables
 * and rebinding. Every view field is final and set once in the constructor, so views stay fixed
 * for the binding's lifetime.
 */
public abstract class AddCysaVelAndReceiveInputBinding extends ViewDataBinding {
  public Stock mStock;

  public InventoryAddCysaVelAndReceiveInputViewModel mViewModel;

  public StockDetailViewModel mSummaryViewModel;

  /**
   * Nested binding for the category summary block; it is updated through its own binding, not
   * through this class's fields.
   */
  public final CategorySummaryBinding categoriesBinding;

  public final TextView errorText;

  public final LinearLayoutCompat headerLayout;

  public final StockItemBinding3 includedBinding;

  public final TextInputEditText noteInput;

  public final TextView quantityText;

  public final TextInputEditText quantityInput;

  public final LinearLayoutCompat actionLayout;

  public final TextView summaryText;

  public final CardView cardView;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final TextView unitText;

  public AddCysaVelAndReceiveInputBinding(Object _bindingComponent, View _root,
      TextView errorText, LinearLayoutCompat headerLayout, MaterialToolbar toolbar,
      CategorySummaryBinding categoriesBinding, TextView quantityText, TextView summaryText,
      TextInputEditText noteInput, StockItemBinding3 includedBinding, TextView titleText,
      LinearLayoutCompat actionLayout, TextInputEditText quantityInput, CardView cardView,
      TextView unitText) {
    // The 9 goes to the base constructor as this binding's first argument, ahead of the root view
    // and the binding component.
    super(_bindingComponent, _root, 9);
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.categoriesBinding = categoriesBinding;
    this.quantityText = quantityText;
    this.summaryText = summaryText;
    this.noteInput = noteInput;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.quantityInput = quantityInput;
    this.cardView = cardView;
    this.unitText = unitText;
  }

  /** The unit price row (caption and input), hidden while the user's hidden attributes hide the price. */
  public View getUnitPriceLayout() {
    return getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.unit_price_layout);
  }

  /**
   * The quantity field (the screen's name for it); its text enables the confirm card. It is the
   * view executeBindings fills from the view model's quantity and watches with
   * afterQuantityTextChanged (slot 9, the field named unitText here).
   */
  public TextView getQuantityTextView() {
    return unitText;
  }

  public Stock getStock() {
    return mStock;
  }

  /** Sets the stock shown in the header and rebinds. */
  public void setStock(Stock stock) {
    mStock = stock;
    invalidateAll();
  }

  public StockDetailViewModel getSummaryViewModel() {
    return mSummaryViewModel;
  }

  /** Sets the stock summary (categories, quantity block) and rebinds. */
  public void setSummaryViewModel(StockDetailViewModel summaryViewModel) {
    mSummaryViewModel = summaryViewModel;
    invalidateAll();
  }

  /** Sets the screen's view model (the screen holds it as its base view model type) and rebinds. */
  public void setViewModel(Object viewModel) {
    mViewModel = (InventoryAddCysaVelAndReceiveInputViewModel) viewModel;
    invalidateAll();
  }
}
