package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the inventory detail form. It declares no bound variables of its own.
 */
public abstract class InventoryDetailFormBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialToolbar toolbar;

  public final TextView noteText;

  public final TextInputLayout nameLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout quantityLayout;

  public final TextInputLayout codeLayout;

  public final TextInputEditText codeInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText memoInput;

  public final LinearLayoutCompat priceRow;

  public final LinearLayoutCompat quantityRow;

  public final AppCompatTextView quantityLabel;

  public final AppCompatTextView priceLabel;

  public final LinearLayout buttonBar;

  /**
   * The parameter order differs from the field order. Callers must follow the parameter order, as
   * InventoryDetailBinding does.
   */
  public InventoryDetailFormBinding(Object _bindingComponent, View _root,
      TextInputEditText nameInput, TextInputEditText codeInput, TextInputLayout nameLayout,
      TextInputLayout codeLayout, LinearLayoutCompat quantityRow, AppCompatTextView quantityLabel,
      TextInputLayout quantityLayout, LinearLayoutCompat priceRow, AppCompatTextView priceLabel,
      TextView noteText, MaterialToolbar toolbar, TextInputEditText noteInput,
      TextInputEditText memoInput, LinearLayout buttonBar) {
    // Passes 0 as the first argument. InventoryDetailBinding's n() observes no local ids.
    super(_bindingComponent, _root, 0);
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.nameLayout = nameLayout;
    this.codeLayout = codeLayout;
    this.quantityRow = quantityRow;
    this.quantityLabel = quantityLabel;
    this.quantityLayout = quantityLayout;
    this.priceRow = priceRow;
    this.priceLabel = priceLabel;
    this.noteText = noteText;
    this.toolbar = toolbar;
    this.noteInput = noteInput;
    this.memoInput = memoInput;
    this.buttonBar = buttonBar;
    // The variant filter screen's names for the same views (VariantFilterActivityHandler,
    // FilterDateFieldCallback), slot by slot of inventory_variant_filter_activity.
    this.itemsContainer = buttonBar;
    this.editTextQuantityCondition = priceRow;
    this.editTextQuantityConditionText = priceLabel;
    this.logicalQuantityLayout = codeLayout;
    this.editTextLogicalQuantityCondition = quantityRow;
    this.editTextLogicalQuantityConditionText = quantityLabel;
    this.createdAtStartDate = codeInput;
    this.createdAtEndDate = nameInput;
    this.updatedAtStartDate = memoInput;
    this.updatedAtEndDate = noteInput;
    this.createdAtStartDateInput = codeInput;
    this.createdAtEndDateInput = nameInput;
    this.updatedAtStartDateInput = memoInput;
    this.updatedAtEndDateInput = noteInput;
    this.createUserLayout = nameLayout;
  }

  /** The variant filter's rows, one per variant setting item of the stock's master. */
  public final LinearLayout itemsContainer;
  /** The quantity condition picker (anchor) and the condition it shows. */
  public final LinearLayoutCompat editTextQuantityCondition;
  public final AppCompatTextView editTextQuantityConditionText;
  public final TextInputLayout logicalQuantityLayout;
  public final LinearLayoutCompat editTextLogicalQuantityCondition;
  public final AppCompatTextView editTextLogicalQuantityConditionText;
  /** The created-at / updated-at date range fields (tapped to pick a date). */
  public final TextInputEditText createdAtStartDate;
  public final TextInputEditText createdAtEndDate;
  public final TextInputEditText updatedAtStartDate;
  public final TextInputEditText updatedAtEndDate;
  public final TextInputEditText createdAtStartDateInput;
  public final TextInputEditText createdAtEndDateInput;
  public final TextInputEditText updatedAtStartDateInput;
  public final TextInputEditText updatedAtEndDateInput;
  public final TextInputLayout createUserLayout;

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }

    /** The variant filter screen's apply button (the text button under the form; its click saves the filter). */
    public TextView getApplyButton() {
        return noteText;
    }

    /** The variant filter screen's "searching" line, shown while the stored filter loads (a plain view of the layout). */
    public TextView getSearchingText() {
        return (TextView) getRoot().findViewById(com.norvirix.twics.inventorymanager.R.id.variant_filter_searching_text);
    }
}
