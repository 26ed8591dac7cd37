/*
 * Holds the views of one stock cell and declares setters for its title, subtitle and
 * StockDetailViewModel item, which a subclass implements. PackingSlipSplitBinding calls these
 * setters on its left and right cells. The two getters give the split rows other names for the
 * subtitle view and the container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.billing.StockDetailViewModel;

public abstract class PackingSlipItemBinding2 extends androidx.databinding.ViewDataBinding {

  public final LinearLayoutCompat container;

  public final AppCompatImageView icon;

  public final TextView badgeText;

  public final TextView subtitleView;

  public final TextView detailView;

  public final ImageView statusIcon;

  public String mTitle;

  public StockDetailViewModel mItem;

  public String mSubtitle;

  public abstract void setTitle(String value);

  public abstract void setItem(StockDetailViewModel value);

  /**
   * PackingSlipSplitBinding passes one of the item's two quantity texts here, a different one per
   * cell.
   */
  public abstract void setSubtitle(String value);

  public PackingSlipItemBinding2(Object _bindingComponent, View _root,
      AppCompatImageView icon, TextView badgeText, TextView subtitleView,
      ImageView statusIcon, LinearLayoutCompat container, TextView detailView) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.badgeText = badgeText;
    this.subtitleView = subtitleView;
    this.statusIcon = statusIcon;
    this.container = container;
    this.detailView = detailView;
  }

  /** The status text of the status row (split rows call it label). */
  public TextView getLabel() {
    return subtitleView;
  }

  /** The whole status row, shown or hidden by the split rows. */
  public LinearLayoutCompat getStatusLayout() {
    return container;
  }
}
