/*
 * Holds the order point list screen's views, its buttons, list and toolbar, together with the
 * InventoryOrderPointListViewModel variable. getToolBar is a second name for toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

public abstract class OrderPointListBinding extends androidx.databinding.ViewDataBinding {

  public InventoryOrderPointListViewModel viewModel;

  /**
   * Assigned from the root constructor argument, separately from the _root View handed to the
   * base.
   */
  public final LinearLayoutCompat root;

  public final MaterialButton clearButton;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public final MaterialButton filterButton;

  public OrderPointListBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat root, MaterialButton clearButton, MaterialButton filterButton,
      RecyclerView recyclerView, MaterialToolbar toolbar) {
    // Five slots are reserved for observed fields.
    super(_bindingComponent, _root, 5);
    this.root = root;
    this.clearButton = clearButton;
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /** The screen's toolbar, as InventoryOrderPointListActivity names it. */
  public MaterialToolbar getToolBar() {
    return toolbar;
  }
}
