/*
 * Binding for the scan header with no bound expressions. A pass only clears the dirty bits, so the
 * views keep whatever values they are given elsewhere.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ScanHeaderBindingImpl extends ScanHeaderBinding {

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Maps three view ids to slots 1 to 3.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(2131297737, 1);
    VIEW_ID_MAP.put(2131297053, 2);
    VIEW_ID_MAP.put(2131297055, 3);
  }

  public long dirtyFlags;

  public ScanHeaderBindingImpl(final View root, final TextView titleText,
      final TextView subtitleText, final TextView countText,
      final LinearLayoutCompat contentLayout, final Object _bindingComponent) {
    super(root, titleText, subtitleText, countText, contentLayout,
        _bindingComponent);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      // With nothing to bind, clearing the flags is the whole pass.
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pass as pending until executeBindings clears it.
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int localFieldId, final Object object, final int fieldId) {
    // No observables are registered, so no change can request a rebind.
    return false;
  }
}
