/*
 * Gives the multi-line form layout its concrete binding on top of MultiLineFormBinding, which
 * holds the views. Nothing in the layout is bound to data, so executeBindings only clears the
 * dirty flags. The single bit set by invalidateAll is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;

public final class InventoryFormBinding extends MultiLineFormBinding {

  /**
   * Maps twelve view ids to slots 1 through 12 of the binding's view array; those views get fields
   * but no expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297737, 1);
    sViewsWithIds.put(2131297173, 2);
    sViewsWithIds.put(2131296928, 3);
    sViewsWithIds.put(2131297030, 4);
    sViewsWithIds.put(2131297029, 5);
    sViewsWithIds.put(2131297028, 6);
    sViewsWithIds.put(2131296424, 7);
    sViewsWithIds.put(2131296423, 8);
    sViewsWithIds.put(2131296422, 9);
    sViewsWithIds.put(2131296708, 10);
    sViewsWithIds.put(2131297252, 11);
    sViewsWithIds.put(2131296535, 12);
  }

  /**
   * Only bit 1 is ever set here, by invalidateAll under this object's lock.
   */
  public long mDirtyFlags;

  public InventoryFormBinding(Object bindingComponent, View root, TextView counterView,
      MultiLineTextInputEditText memoInput, TextView errorView, ConstraintLayout container,
      TextView helperView, MultiLineTextInputEditText noteInput, TextInputLayout memoLayout,
      TextView hintView, TextView labelView, TextView suffixView) {
    super(bindingComponent, root, counterView, memoInput, errorView, container, helperView,
            noteInput, memoLayout, hintView, labelView, suffixView);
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
