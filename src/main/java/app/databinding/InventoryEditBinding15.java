/*
 * Binds the click handlers of one inventory edit item to its InventoryEditViewModel. Two listener
 * objects are made on first need and kept in fields. Each later pass only points them at the
 * current view model, so the views keep the same listener instances. When there is no view model,
 * both views are handed null instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ui.view.effects.BindingAdapters;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public final class InventoryEditBinding15 extends InventoryEditItemBindingBase {

  /**
   * Maps two view ids to slots 3 and 4; those views get no expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297339, 3);
    sViewsWithIds.put(2131296957, 4);
  }

  /**
   * The title's listener; its click hands Boolean.TRUE to the view model's allowEditQuantity.
   */
  public ViewModelClickListener2 mClickHandler;
  /**
   * The subtitle's listener, reused across passes in the same way.
   */
  public InventoryEditClickListener5 mAddHandler;
  public long mDirtyFlags;

  public InventoryEditBinding15(Object bindingComponent, View root, AppCompatTextView subtitleText,
      LinearLayoutCompat container, AppCompatImageView icon, AppCompatTextView titleText) {
    super(bindingComponent, root, subtitleText, container, icon, titleText);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    ViewModelClickListener2 viewModelAllowEditQuantity;
    InventoryEditClickListener5 viewModelAllowEditQuantity1;
    final InventoryEditViewModel viewModel = this.viewModel;
    
    // invalidateAll sets bit 0x2, which lies in the 0x3 mask, so a full rebind always reaches this
    // branch when a view model is present.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      viewModelAllowEditQuantity = mClickHandler;
      if (viewModelAllowEditQuantity == null) {
        viewModelAllowEditQuantity = new ViewModelClickListener2();
        mClickHandler = viewModelAllowEditQuantity;
      }
      viewModelAllowEditQuantity.viewModel = viewModel;

      viewModelAllowEditQuantity1 = mAddHandler;
      if (viewModelAllowEditQuantity1 == null) {
        viewModelAllowEditQuantity1 = new InventoryEditClickListener5();
        mAddHandler = viewModelAllowEditQuantity1;
      }
      viewModelAllowEditQuantity1.viewModel = viewModel;
    } else {
      viewModelAllowEditQuantity = null;
      viewModelAllowEditQuantity1 = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model, both calls receive null.
      BindingAdapters.setOnClickListenerIfChanged(this.subtitleText, viewModelAllowEditQuantity1);
      BindingAdapters.setOnClickListenerIfChanged(this.titleText, viewModelAllowEditQuantity);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int led, Object variable, int fieldId) {
    return false;
  }
}
