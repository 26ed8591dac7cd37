/*
 * Holds a list view, three frames and a loading icon for a variant selection screen, plus a view
 * model slot that callers fill. getScannerViewLayout returns the first frame under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

public abstract class FromVariantSelectBinding extends androidx.databinding.ViewDataBinding {

  public final ListView listView;

  /**
   * The same object that getScannerViewLayout returns.
   */
  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final BraviFenOptionIconWithLabelView loadingIcon;

  /**
   * Not set by the constructor, so it is null until assigned.
   */
  public FromVariantSelectViewModel viewModel;

  public FromVariantSelectBinding(Object _bindingComponent, View _root,
      ListView listView, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
      BraviFenOptionIconWithLabelView loadingIcon) {
    // Reserves three local observable slots, numbered 0 to 2, for a subclass's field-change ids.
    super(_bindingComponent, _root, 3);
    this.listView = listView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.loadingIcon = loadingIcon;
  }

  /** The scanner's container (main_layout, the first frame): the camera or reader view goes in here. */
  public FrameLayout getScannerViewLayout() {
    return firstFrame;
  }
}
