/*
 * Supplies the concrete binding for the inventory detail form, whose views are held by
 * InventoryDetailFormBinding; this class only tracks dirty state. The layout has no binding
 * expressions, so executeBindings just clears the flags. invalidateAll sets bit 1 and requests a
 * rebind. hasPendingBindings reports that bit until the pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InventoryDetailBinding extends InventoryDetailFormBinding {

  /**
   * Maps the resource ids of 21 views that have an id but no expression to their slots, 1 to 21,
   * in the binding's view array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297752, 1);
    sViewsWithIds.put(2131297751, 2);
    sViewsWithIds.put(2131296800, 3);
    sViewsWithIds.put(2131297839, 4);
    sViewsWithIds.put(2131297402, 5);
    sViewsWithIds.put(2131296742, 6);
    sViewsWithIds.put(2131296743, 7);
    sViewsWithIds.put(2131296744, 8);
    sViewsWithIds.put(2131297095, 9);
    sViewsWithIds.put(2131296737, 10);
    sViewsWithIds.put(2131296738, 11);
    sViewsWithIds.put(2131296739, 12);
    sViewsWithIds.put(2131296617, 13);
    sViewsWithIds.put(2131296620, 14);
    sViewsWithIds.put(2131296618, 15);
    sViewsWithIds.put(2131297817, 16);
    sViewsWithIds.put(2131297820, 17);
    sViewsWithIds.put(2131297818, 18);
    sViewsWithIds.put(2131296615, 19);
    sViewsWithIds.put(2131296736, 20);
    sViewsWithIds.put(2131297458, 21);
  }

  /**
   * Guarded by this object's lock: 1 after invalidateAll, 0 once executeBindings has run.
   */
  public long mDirtyFlags;

  public InventoryDetailBinding(Object bindingComponent, View root, TextInputEditText nameInput,
      TextInputEditText codeInput, TextInputLayout nameLayout, TextInputLayout codeLayout,
      LinearLayoutCompat quantityRow, AppCompatTextView quantityLabel,
      TextInputLayout quantityLayout, LinearLayoutCompat priceRow, AppCompatTextView priceLabel,
      TextView noteText, MaterialToolbar toolbar, TextInputEditText noteInput,
      TextInputEditText memoInput, LinearLayout buttonBar) {
    super(bindingComponent, root, nameInput, codeInput, nameLayout, codeLayout, quantityRow,
            quantityLabel, quantityLayout, priceRow, priceLabel, noteText, toolbar, noteInput,
            memoInput, buttonBar);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int led, Object variable, int fieldId) {
    return false;
  }
}
