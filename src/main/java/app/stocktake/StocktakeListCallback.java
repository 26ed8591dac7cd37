/*
 * Carries three stocktake list actions in one Kotlin function object, chosen by caseIndex:
 * re-running the search, opening the quantity dialog for a stock, and handling menu items. Each
 * case casts its argument to the type it expects, works against the activity given at
 * construction, and returns Unit.INSTANCE.
 */
package app.stocktake;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.concurrent.ThreadLocalValues;
import app.inventory.search.TextCondition;
import app.dialog.StockQuantityDialog;
import app.dispatch6.SharedPrefs;
import preferences.AppPreferences;
import inventorymanager.ui.util.ActivityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.settings.StocktakeSettingActivity;

import java.math.BigDecimal;
import java.util.Objects;

public final class StocktakeListCallback extends Lambda implements Function1 {
    public final int caseIndex;
    public final StocktakeListActivity activity;

    public StocktakeListCallback(
        final StocktakeListActivity activity,
        final int caseIndex) {
        // Arity 1, matching Function1's single argument.
        super(1);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any caseIndex other than 0 or 1 falls through to the menu-item branch.
        switch (this.caseIndex) {
            case 0: {
                // 0: re-run the query and pass on the condition's value
                TextCondition condition = (TextCondition) obj;
                final int anInt = StocktakeListActivity.defaultIndex;
                StocktakeViewModel viewModel = (StocktakeViewModel) activity.getViewModel();
                // The query uses the activity's own searchCondition; the passed condition only
                // feeds the preference update, which gets null when the condition itself is null.
                viewModel.executeQuery(activity, activity.searchCondition);
                AppPreferences.update(
                    activity,
                    condition != null ? condition.value : null);
                return Unit.INSTANCE;
            }
            case 1: {
                // 1: open the quantity dialog for the given stock
                Stock stock = (Stock) obj;
                // A null stock throws here, before the blocked check.
                Objects.requireNonNull(stock);
                final int j = StocktakeListActivity.defaultIndex;

                // When actions are blocked, only a message is shown and no dialog opens.
                if (ActivityUtils.isActionBlocked(activity)) {
                    ActivityUtils.showActionBlockedMessage(activity);
                } else {
                    Bundle bundle = new Bundle();
                    final int k = 2131887685;
                    bundle.putString(
                        "TITLE_KEY",
                        activity.getString(k));
                    final String message = ((StocktakeViewModel) activity.getViewModel()).message;
                    // The dialog receives its values through these bundle keys. A null message or
                    // quantity becomes an empty string, and a quantity of 1.50 is passed as
                    // "1.50".
                    bundle.putString(
                        "MESSAGE_KEY",
                        Objects.requireNonNullElse(message, ""));
                    bundle.putSerializable(
                        "INVENTORY_STOCK_KEY",
                        stock);

                    final BigDecimal quantity = stock.getQuantity();
                    final Object defaultValue = ThreadLocalValues.DEFAULT;
                    bundle.putString(
                        "INVENTORY_QUANTITY_KEY",
                        Objects.requireNonNullElse(
                            quantity != null ? quantity.toString() : null,
                            ""));

                    // The callback built here from the activity and stock is stored on the dialog
                    // before the dialog is shown.
                    final SharedPrefs callback = new SharedPrefs(28, activity, stock);
                    final StockQuantityDialog dialog = new StockQuantityDialog();
                    dialog.H0(bundle);
                    dialog.callback = callback;
                    dialog.R0(
                        activity.getSupportFragmentManager(),
                        null);
                }

                return Unit.INSTANCE;
            }
            default: {
                // menu item selection
                Integer id = obj != null ? (Integer) ((MenuItem) obj).getItemId() : null;

                // Only these two menu ids are acted on; any other id is ignored.
                if (id != null && id == 2131296339) {
                    final Class<StocktakeSettingActivity> target =
                        StocktakeSettingActivity.class;
                    Intent intent =
                        new Intent(activity, target);
                    final int j = 67108864;
                    intent.addFlags(j);
                    activity.settingLauncher.launch(intent);
                } else if (id != null && id == 2131296341) {
                    final int f = StocktakeListActivity.defaultIndex;
                    activity.handleMenuAction();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
