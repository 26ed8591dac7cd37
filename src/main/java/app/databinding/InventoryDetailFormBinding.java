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
  }

    /** The screen's top app bar (the toolbar), as the Kotlin screens name it. */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }

    /** The variant filter screen's apply button (the bottom button bar; enabled while the filter is valid). */
    public LinearLayout getApplyButton() {
        return buttonBar;
    }

    /** The variant filter screen's "searching" line, shown while a search runs. */
    public TextView getSearchingText() {
        return noteText;
    }
}
