/*
 * Binds one card row so that its title text view shows the title of the bound SimpleButtonItem.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then takes and
 * clears the dirty flags under the lock before it writes the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import ui.view.effects.BindingAdapters;
import app.dialog.SimpleButtonItem;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final MaterialCardView card;

  public final TextView titleView;

  public SimpleButtonItem mItem;

  /**
   * Guarded by this object's lock. invalidateAll sets bit 0x2, and executeBindings acts when
   * either bit of mask 0x3 is set.
   */
  public long mDirtyFlags;

  public CardItemBinding(Object bindingComponent, View root,
      MaterialCardView card, TextView titleView) {
    super(bindingComponent, root, 0);
    this.card = card;
    this.titleView = titleView;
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final SimpleButtonItem item = mItem;
    // With no item the title is null, so the text view is handed null.
    final String itemTitle = ((dirtyFlags & 0x3L) != 0L && item != null) ? item.title : null;

    if ((dirtyFlags & 0x3L) != 0L) {

      BindingAdapters.setTextIfChanged(this.titleView, itemTitle);
    }
  }
}
