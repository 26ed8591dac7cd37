/*
 * Abstract binding for a stock detail row that holds its item view model and one included child
 * binding. It exposes the child under two field names.
 */
package app.databinding;

import android.view.View;

import app.billing.StockItemViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class StockDetailBinding4 extends ViewDataBinding {

  public StockItemViewModel item;

  public final CategorySummaryBinding stockInclude;

  public StockDetailBinding4(final Object _bindingComponent, final View _root,
      final CategorySummaryBinding stockInclude) {
    super(_bindingComponent, _root, 2);
    this.stockInclude = stockInclude;
    // Both fields point at the same child object.
    this.toolbar = stockInclude;
  }

  public abstract void setItem(StockItemViewModel item);

  /** The included stock block (the loading list rows' name of stockInclude). */
  public final CategorySummaryBinding toolbar;
}
