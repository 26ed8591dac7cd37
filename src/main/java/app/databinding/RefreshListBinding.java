/*
 * Holds the views of a refreshable list screen: a button, an included header binding, a message
 * text, the list, its swipe-refresh container and a toolbar. It also has a purchase view model
 * slot that callers fill. getTopAppBar returns the toolbar under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.purchase.PurchaseViewModel;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

  public final MaterialButton button;

  /**
   * A child binding for an included layout rather than a plain view.
   */
  public final CheckableItemBinding includedHeader;

  public final TextView messageText;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final MaterialToolbar toolbar;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public PurchaseViewModel viewModel;

  public RefreshListBinding(Object _bindingComponent, View _root,
      MaterialButton button, CheckableItemBinding includedHeader, TextView messageText,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar) {
    // Reserves six local observable slots, numbered 0 to 5, for a subclass's field-change ids.
    super(_bindingComponent, _root, 6);
    this.button = button;
    this.includedHeader = includedHeader;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /** The screen's top app bar (the name screens use for toolbar). */
  public MaterialToolbar getTopAppBar() {
    return toolbar;
  }
}
