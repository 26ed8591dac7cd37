/*
 * Reacts to the stocktake settings screen's flags, one callback per kind, all tied to the same
 * activity. Kind 0 saves the show-quantity-dialog-on-list switch to the UI preferences. Kinds 1
 * and 2 open the searched-fields and displayed-fields screens through the activity's launchers, so
 * their results come back to those launchers. Any other kind opens the start date screen with
 * plain startActivity. Every branch throws on a null value, and a false value opens nothing.
 */
package stocktake.setting;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.activity.DisplayedFieldsOnStocktakeActivity;
import com.norvirix.twics.inventorymanager.activity.StocktakeStartDateSettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.searched_fields_on_stock.SearchedFieldsOnStockListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.settings.StocktakeSettingActivity;

public final class StocktakeSettingObserver extends Lambda implements Function1 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final StocktakeSettingActivity activity;

    public StocktakeSettingObserver(StocktakeSettingActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:

                Boolean bool = (Boolean) value;
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool;
                // apply writes without blocking. loadSettings reads the same key with false as its
                // default, so a missing entry shows as off.
                SharedPreferences.Editor editor = AppPreferences.getUiPreferences(activity).edit();
                editor.putBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", booleanValue);
                editor.apply();

                return Unit.INSTANCE;
            case 1:

                Boolean bool2 = (Boolean) value;
                Intrinsics.checkNotNull(bool2);
                if (bool2) {
                    StocktakeSettingActivity activity = this.activity;
                    // A false flag skips the launch, so only a true value opens the
                    // searched-fields list.
                    activity.searchedFieldsLauncher.launch(new Intent(activity, SearchedFieldsOnStockListActivity.class));
                }

                return Unit.INSTANCE;
            case 2:

                Boolean bool3 = (Boolean) value;
                Intrinsics.checkNotNull(bool3);
                if (bool3) {
                    StocktakeSettingActivity activity2 = this.activity;
                    Intent intent = new Intent(activity2, DisplayedFieldsOnStocktakeActivity.class);
                    // The extra ARG_STOCKTAKE carries PURPOSE_STOCK_LIST to the displayed-fields
                    // screen.
                    intent.putExtra("ARG_STOCKTAKE", "PURPOSE_STOCK_LIST");
                    activity2.displayedFieldsLauncher.launch(intent);
                }

                return Unit.INSTANCE;
            default:

                Boolean bool4 = (Boolean) value;
                Intrinsics.checkNotNull(bool4);
                if (bool4) {
                    Context context = this.activity;
                    // startActivity is used here rather than a launcher, so no result comes back
                    // and this path does not reload the settings.
                    context.startActivity(new Intent(context, StocktakeStartDateSettingActivity.class));
                }

                return Unit.INSTANCE;
        }
    }
}
