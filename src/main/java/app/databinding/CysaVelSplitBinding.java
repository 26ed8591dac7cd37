/*
 * Declares the views and view model of a split-selection screen for a generated subclass to bind.
 * The constructor only stores the views it is handed, and the subclass fills in the title text and
 * the toolbar title from the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

public abstract class CysaVelSplitBinding extends ViewDataBinding {

  public final LinearLayout buttonBar;
  public final CoordinatorLayout rootLayout;
  public final RecyclerView slipList;
  public final CardView summaryCard;
  public final TextView titleText;
  public final MaterialToolbar toolbar;
  /**
   * Not final: the subclass reads it on each binding pass to pick both texts.
   */
  public CysaVelAndReceiveSplitSelectViewModel viewModel;

  public CysaVelSplitBinding(final Object _bindingComponent, final View _root,
      final CoordinatorLayout rootLayout, final LinearLayout buttonBar,
      final RecyclerView slipList, final CardView summaryCard,
      final TextView titleText, final MaterialToolbar toolbar) {
    // The 1 reserves one observable slot, which the subclass uses for the loading LiveData.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.buttonBar = buttonBar;
    this.slipList = slipList;
    this.summaryCard = summaryCard;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
