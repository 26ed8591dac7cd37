/*
 * Abstract binding holding the views of a stock summary block (title, categories, count, label,
 * value, icon and variant summaries) together with the expanded flag and stock detail view model
 * that subclasses set through the two abstract setters. categoryLayout and containerView are
 * second names for categoriesView and container, so code using either name reaches the same view
 * objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView;
import com.norvirix.twics.inventorymanager.view.InventoryVariantSummariesView;

import app.billing.StockDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CategorySummaryBinding extends ViewDataBinding {
  public Boolean mExpanded;

  public StockDetailViewModel mViewModel;

  public final InventoryCategoriesView categoriesView;

  public final LinearLayout container;

  public final TextView countText;

  public final AppCompatImageView icon;

  public final TextView labelText;

  public final TextView titleText;

  public final TextView valueText;

  public final InventoryVariantSummariesView variantSummaries;

  public CategorySummaryBinding(Object _bindingComponent, View _root,
      TextView titleText, InventoryCategoriesView categoriesView, LinearLayout container,
      AppCompatImageView icon, TextView countText, TextView labelText, TextView valueText,
      InventoryVariantSummariesView variantSummaries) {
    // The 9 tells the superclass how many observable slots this binding reserves for
    // registrations.
    super(_bindingComponent, _root, 9);
    this.titleText = titleText;
    this.categoriesView = categoriesView;
    this.container = container;
    this.icon = icon;
    this.countText = countText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.variantSummaries = variantSummaries;
    // Assigned here because they are final, so each alias holds the same view as its original for
    // the binding's whole life.
    this.categoryLayout = categoriesView;
    this.containerView = container;
  }

  /** The categories line under the stock name (the details rows shorten it). */
  public final InventoryCategoriesView categoryLayout;

  /** The stock block's container (the details rows paint its background with the row state). */
  public final LinearLayout containerView;

  public abstract void setExpanded(Boolean expanded);

  public abstract void setViewModel(StockDetailViewModel viewModel);

  /** The categories view, as the list rows name it. */
  public InventoryCategoriesView getCategoryLayout() {
    return categoriesView;
  }
}
