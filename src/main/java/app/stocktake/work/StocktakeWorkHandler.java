/*
 * Routes the stocktake work screen's callbacks to its activity, with a fixed kind choosing the
 * branch each instance takes: showing a toast, closing the screen, refreshing the options menu
 * after a search or reset flag, handling overflow menu picks, and opening the variant list for a
 * tapped stock. Each instance holds one activity and one kind, so one class serves as several
 * one-argument callbacks. Every branch returns Unit so it fits a Kotlin (Any?) -> Unit.
 */
package app.stocktake.work;

import android.content.Intent;
import android.view.MenuItem;

import app.device.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.ui.stocktake.settings.StocktakeSettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

/**
 * Extends Lambda with arity 1, set by super(1) below, so Kotlin code can call an instance as a
 * one-argument function.
 */
public final class StocktakeWorkHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final StocktakeWorkActivity activity;
    /**
     * Picks the branch in invoke; any value outside 0 to 4 falls to the default branch, which
     * expects a Stock.
     */
    public final int kind;

    public StocktakeWorkHandler(StocktakeWorkActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        StocktakeWorkActivity stocktakeWorkActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A null message fails at the check, so no toast is shown for it.
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                AppUtils.showToastMessage(stocktakeWorkActivity, message);
                return Unit.INSTANCE;
            case 1:
                // The value itself is unused; it only has to be non-null before the activity
                // closes.
                Intrinsics.checkNotNullParameter(obj, "it");
                stocktakeWorkActivity.finish();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The list page's Filter button (StocktakeClickListener) asks for the search conditions, which
                // the search screen opens on showSearchConditions (SearchResultObserver kind 3).
                if (Boolean.TRUE.equals(obj)) ((StocktakeWorkViewModel) stocktakeWorkActivity.requireViewModel()).showSearchConditions.setValue(Boolean.TRUE);
                // Runs for both true and false, so the menu is rebuilt even when search conditions
                // are not requested.
                stocktakeWorkActivity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            case 3:
                Boolean flag = (Boolean) obj;
                // True resets the screen's views; false only refreshes the menu.
                if (flag.booleanValue()) {
                    StocktakeWorkActivity.resetViews(stocktakeWorkActivity);
                }
                stocktakeWorkActivity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            case 4:
                MenuItem menuItem = (MenuItem) obj;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // An id matching none of the three items below does nothing.
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_setting) {
                    stocktakeWorkActivity.startActivity(new Intent(stocktakeWorkActivity, StocktakeSettingActivity.class));
                } else if (itemId == R.id.action_show_search) {
                    TabLayout tabLayout = stocktakeWorkActivity.binding.tabLayout;
                    tabLayout.selectTab(tabLayout.getTabAt(0));
                } else if (itemId == R.id.action_stocktake_complete) {
                    // Finish stocktake: the server finishes it, then the screen closes to the list.
                    StocktakeFinishTaskKt.finishStocktake((StocktakeWorkViewModel) stocktakeWorkActivity.requireViewModel());
                }
                return Unit.INSTANCE;
            default:
                // Reached for every kind other than 0 to 4; the value must be a non-null Stock.
                Stock stock = (Stock) obj;
                Intrinsics.checkNotNullParameter(stock, "stock");
                Intent intent = new Intent(stocktakeWorkActivity, StocktakeWorkVariantListActivity.class);
                // Extras are keyed by each model class's full name, so the receiving screen reads
                // them back with the same keys.
                intent.putExtra(Stock.class.getName(), stock);
                intent.putExtra(Stocktake.class.getName(), stocktakeWorkActivity.getStocktakeArg());
                // The item the action view shows (the variant list's stocktake item; Loader reads it first).
                intent.putExtra(com.norvirix.twics.inventorymanager.model.StocktakeItem.class.getName(), stocktakeWorkActivity.binding.actionView.currentStocktakeItem());
                stocktakeWorkActivity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
