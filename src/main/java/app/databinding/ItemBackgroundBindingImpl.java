/*
 * Binds a list row's background. It fills the row with a color, sets or clears its click and
 * long-click listeners, and hands a detail state to one included child binding. Setters set bit
 * 0x2 for color and 0x4 for state, and invalidateAll sets 0x40. executeBindings applies each
 * matching part, then runs the child's pending bindings.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.norvirix.twics.inventorymanager.R;

public final class ItemBackgroundBindingImpl extends InventoryItemBinding2 {

  public static final IncludedLayouts INCLUDES;

  static {
    // Two slots: the root at 0 and the included child at 1.
    INCLUDES = new IncludedLayouts(2);
    INCLUDES.setIncludes(0, new String[]{"new_item_stock"},
        new int[]{1},
        new int[]{R.layout.new_item_stock});
  }

  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x40.
   */
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public ItemBackgroundBindingImpl(final View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, INCLUDES, null));
  }

  private ItemBackgroundBindingImpl(final View root, Object[] bindings) {
    super(null, root, (CategorySummaryBinding) bindings[1]);
    if (this.categorySummary != null) {
      // Registers the child with this binding as its container.
      this.setContainedBinding(this.categorySummary);
    }
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Integer color = this.color;
    final StockDetailViewModel state = this.state;
    final OnClickListener onClick = this.onClick;
    final long dirtyFlags1 = dirtyFlags & 0x42L;
    final long dirtyFlags2 = dirtyFlags & 0x48L;
    final long dirtyFlags3 = dirtyFlags & 0x50L;
    // Runs on a full rebind or after setState. The child only stores the state until
    // executeBindingsOn below.
    if ((dirtyFlags & 0x44L) != 0L) {
      this.categorySummary.setViewModel(state);
    }
    if (dirtyFlags2 != 0L) {
      BindingAdapters.setOnClick(this.rootLayout, onClick);
    }
    if (dirtyFlags3 != 0L) {
      // On a full rebind or on bit 0x10, any long-click listener is removed.
      this.rootLayout.setOnLongClickListener(null);
    }
    if (dirtyFlags1 != 0L) {
      // Unboxes color, so color must be non-null whenever this branch runs, including the first
      // pass after invalidateAll.
      final int color1 = color;
      final ColorDrawable colorDrawable = new ColorDrawable(color1);
      this.rootLayout.setBackground(colorDrawable);
    }
    ViewDataBinding.executeBindingsOn(this.categorySummary);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // The child's pending bits count as this binding's own.
    if (this.categorySummary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Overwrites the bits with 0x40, which every mask includes, and invalidates the child as
      // well.
      this.dirtyFlags = 0x40L;
    }
    this.categorySummary.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      // Only the child at slot 0 with field 0 sets bit 0x1.
      case 0:
        final CategorySummaryBinding categorysummary = (CategorySummaryBinding) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x1L;
            }
            return true;
          }
        }
        break;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the child's LiveData observers follow the same lifecycle.
    this.categorySummary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setColor(final Integer color) {
    this.color = color;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(3);
    this.requestRebind();
  }

  @Override
  public void setState(final StockDetailViewModel state) {
    this.state = state;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(54);
    this.requestRebind();
  }
}
