package app.databinding;

import android.view.View;

import app.ui.InventoryViewModel;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds a toolbar and an InventoryViewModel variable. It passes 1 as the first constructor
 * argument.
 */
public abstract class ToolbarBinding3 extends r2.q_2 {

  public InventoryViewModel viewModel;

  public final MaterialToolbar toolbar;


  public ToolbarBinding3(Object _bindingComponent, View _root,
      MaterialToolbar toolbar) {
    super(1, _root, _bindingComponent);
    this.toolbar = toolbar;

  }
}
