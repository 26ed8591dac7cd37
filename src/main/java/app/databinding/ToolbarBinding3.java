/*
 * Holds a screen's toolbar and its InventoryViewModel variable, with one slot reserved for an
 * observed field; a subclass does the binding.
 */
package app.databinding;

import android.view.View;

import stocktake.setting.InventoryViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding3 extends androidx.databinding.ViewDataBinding {

  public InventoryViewModel viewModel;

  public final MaterialToolbar toolbar;


  public ToolbarBinding3(Object _bindingComponent, View _root,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.toolbar = toolbar;

  }
}
