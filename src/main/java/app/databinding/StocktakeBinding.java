package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the stocktake screen's views, including the list of differences; binding logic is in the
 * concrete subclass.
 */
public abstract class StocktakeBinding extends ViewDataBinding {
   public final LinearLayoutCompat headerContainer;
   public final LinearLayout actionViewContainer;
   public final LinearLayoutCompat actionView;
   public final TextView actionText;
   public final LinearLayout detailViewContainer;
   public final AppCompatImageView actionIcon;
   public final TextView detailText;
   public final RecyclerView stocktakeDiffListItems;
   public final AppCompatImageView detailIcon;
   public final StocktakeActionView actionButton;
   public final TextView countText;
   public final TextView diffText;
   public final TextView titleText;
   public final MaterialToolbar toolbar;

   public StocktakeBinding(Object bindingComponent, View root, LinearLayoutCompat headerContainer, LinearLayout actionViewContainer, LinearLayoutCompat actionView, TextView actionText, LinearLayout detailViewContainer, AppCompatImageView actionIcon, TextView detailText, RecyclerView stocktakeDiffListItems, AppCompatImageView detailIcon, StocktakeActionView actionButton, TextView countText, TextView diffText, TextView titleText, MaterialToolbar toolbar) {
      // No observable slots are reserved.
      super(bindingComponent, root, 0);
      this.headerContainer = headerContainer;
      this.actionViewContainer = actionViewContainer;
      this.actionView = actionView;
      this.actionText = actionText;
      this.detailViewContainer = detailViewContainer;
      this.actionIcon = actionIcon;
      this.detailText = detailText;
      this.stocktakeDiffListItems = stocktakeDiffListItems;
      this.detailIcon = detailIcon;
      this.actionButton = actionButton;
      this.countText = countText;
      this.diffText = diffText;
      this.titleText = titleText;
      this.toolbar = toolbar;
   }
}
