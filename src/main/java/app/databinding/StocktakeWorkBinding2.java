/*
 * Base binding for the stocktake work screen: it holds the list, swipe-refresh layout, included
 * search form binding, check box and text views, plus the view model the implementation reads. The
 * superclass is told of four local observable fields, matching the cases 0 to 3 of onFieldChange
 * in StocktakeWorkBindingImpl2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;

public abstract class StocktakeWorkBinding2 extends androidx.databinding.ViewDataBinding {
     /**
      * Set before a rebind; executeBindings reads its filter, refreshing and empty LiveData and
      * hands it on to the search form.
      */
     public StocktakeWorkViewModel viewModel;

public final AppCompatTextView countText;

public final RecyclerView recyclerView;

public final SwipeRefreshLayout swipeRefresh;

public final StocktakeSearchFormBinding searchForm;

public final LinearLayoutCompat contentLayout;

public final AppCompatCheckBox checkBox;

public final TextView titleText;

public StocktakeWorkBinding2(Object _bindingComponent, View _root, AppCompatTextView countText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, StocktakeSearchFormBinding searchForm, LinearLayoutCompat contentLayout, AppCompatCheckBox checkBox, TextView titleText) {
        super(_bindingComponent, _root, 4);
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.searchForm = searchForm;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
    }
        }
