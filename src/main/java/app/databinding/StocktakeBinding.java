/*
 * Base binding for stocktake screens. It keeps fourteen views passed in by a subclass, looks up
 * eight more by id in the root, and exposes getters under the names the variant list screen reads.
 * Every getter except getInProgress returns an existing field. getInProgress instead builds a
 * progress bar on its first call and inserts it into the root.
 */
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
   // Views of stocktake_work_variant_list_activity that app/stocktake/variant/StocktakeWorkVariantListBinder reads,
   // looked up by id in the root (null when the root is another layout).
   public final TextView textAllStocked;
   public final LinearLayout statusContainer;
   public final LinearLayout summaryContainer;
   public final View footerContainer;
   public final TextView totalText;
   public final android.widget.ImageView iconFilterDetailButton;
   public final TextView filterDetailCount;
   public final android.widget.ImageView resetFilterButton;

   public StocktakeBinding(Object bindingComponent, View root, LinearLayoutCompat headerContainer, LinearLayout actionViewContainer, LinearLayoutCompat actionView, TextView actionText, LinearLayout detailViewContainer, AppCompatImageView actionIcon, TextView detailText, RecyclerView stocktakeDiffListItems, AppCompatImageView detailIcon, StocktakeActionView actionButton, TextView countText, TextView diffText, TextView titleText, MaterialToolbar toolbar) {
      // 0 means no observed local fields at this level.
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
      // These lookups happen once, here, so a view added to the root afterwards is not picked up.
      this.textAllStocked = root.findViewById(com.norvirix.twics.inventorymanager.R.id.textAllStocked);
      this.statusContainer = root.findViewById(com.norvirix.twics.inventorymanager.R.id.statusContainer);
      this.summaryContainer = root.findViewById(com.norvirix.twics.inventorymanager.R.id.summaryContainer);
      this.footerContainer = root.findViewById(com.norvirix.twics.inventorymanager.R.id.footerContainer);
      this.totalText = root.findViewById(com.norvirix.twics.inventorymanager.R.id.totalText);
      this.iconFilterDetailButton = root.findViewById(com.norvirix.twics.inventorymanager.R.id.iconFilterDetailButton);
      this.filterDetailCount = root.findViewById(com.norvirix.twics.inventorymanager.R.id.filterDetailCount);
      this.resetFilterButton = root.findViewById(com.norvirix.twics.inventorymanager.R.id.resetFilterButton);
   }

   // Names the stocktake variant list screen (stocktake_work_variant_list_activity) reads the views by.
   public final MaterialToolbar getToolBar() {
      return toolbar;
   }

   public final RecyclerView getItemList() {
      return stocktakeDiffListItems;
   }

   public final StocktakeActionView getStocktakeActionView() {
      return actionButton;
   }

   /**
    * The detail title is shown in titleText, and the variant name in detailText.
    */
   public final TextView getDetailTitle() {
      return titleText;
   }

   public final TextView getVariantName() {
      return detailText;
   }

   /** The amount of the stocktake item. */
   public final TextView getTotal() {
      return countText;
   }

   /** The "add variant" action row. */
   public final LinearLayoutCompat getAddStock() {
      return actionView;
   }

   /** The detail row: opens the variant filter of the listed stock. */
   public final LinearLayout getConfirmButton() {
      return detailViewContainer;
   }

   /** The detail row's icon: closes the action view. */
   public final AppCompatImageView getCancelButton() {
      return detailIcon;
   }

   /** Loading indicator of the list; added to the top of the screen on first use. */
   private android.widget.ProgressBar inProgress;

   /**
    * The first call builds an indeterminate horizontal bar and inserts it as the root's first
    * child; later calls return that same bar. The root must be a ViewGroup, or the cast fails on
    * that first call.
    */
   public final android.widget.ProgressBar getInProgress() {
      if (inProgress == null) {
         inProgress = new android.widget.ProgressBar(getRoot().getContext(), null, android.R.attr.progressBarStyleHorizontal);
         inProgress.setIndeterminate(true);
         // Because it starts as GONE, the bar takes no space in the layout until a caller makes it
         // visible.
         inProgress.setVisibility(View.GONE);
         ((android.view.ViewGroup) getRoot()).addView(inProgress, 0);
      }
      return inProgress;
   }
}
