/*
 * Binds a screen with two switches, a navigation list and a toolbar. Each switch gets a checked
 * state and a click listener from variables held by ToggleToolbarBinding. Checked values are
 * Booleans unboxed with safeUnbox, so a null value shows the switch as off. Each of the four
 * writes has its own dirty mask, and invalidateAll sets 0x20, which all four masks contain, so a
 * full rebind updates both switches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.view.effects.BindingAdapters;
import inventorymanager.ui.util.ActivityUtils;

import com.google.android.material.appbar.MaterialToolbar;

public final class SwitchSettingsBinding2 extends ToggleToolbarBinding {

  /**
   * Maps four view ids to slots 3 to 6; those views get no expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297752, 3);
    sViewsWithIds.put(2131297751, 4);
    sViewsWithIds.put(2131297070, 5);
    sViewsWithIds.put(2131297428, 6);
  }

  public long mDirtyFlags;

  public SwitchSettingsBinding2(Object bindingComponent, View root, SwitchCompat leftToggle,
      RecyclerView navigationList, SwitchCompat rightToggle, MaterialToolbar toolbar) {
    super(bindingComponent, root, leftToggle, navigationList, rightToggle, toolbar);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    final Boolean viewModelShowConsumptionTax = this.leftToggleChecked;
    View.OnClickListener viewModelCrossingOff = cancelListener;
    // The value is unboxed only on a 0x21 pass; otherwise the false default is never applied,
    // because the write below uses the same mask.
    final boolean viewModelLeftToggleChecked = ((dirtyFlags & 0x21L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowConsumptionTax) : false;
    View.OnClickListener viewModelShowCostPriceOrderPoint = confirmListener;
    Boolean viewModelRightToggleChecked = this.rightToggleChecked;
    boolean viewModelRightToggleCheckedValue = false;

    if ((dirtyFlags & 0x30L) != 0) {
      // Example: a null Boolean unboxes to false, which leaves the switch unchecked.
      viewModelRightToggleCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightToggleChecked);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      ActivityUtils.setCheckedIfChanged(this.leftToggle, viewModelRightToggleCheckedValue);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      BindingAdapters.setOnClickListenerIfChanged(this.leftToggle, viewModelCrossingOff);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ActivityUtils.setCheckedIfChanged(this.rightToggle, viewModelLeftToggleChecked);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      BindingAdapters.setOnClickListenerIfChanged(this.rightToggle, viewModelShowCostPriceOrderPoint);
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
      // 0x20 lies in 0x21, 0x22, 0x28 and 0x30, so all four writes run on the next pass.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int led, Object variable, int fieldId) {
    return false;
  }
}
