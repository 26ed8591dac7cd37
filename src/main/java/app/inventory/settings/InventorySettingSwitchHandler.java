/*
 * Reacts to the switches on the settings screen; each instance is tied to one switch through mode
 * and is invoked with that switch's new Boolean state. Mode 0 stores the state in the app
 * preferences. Modes 1, 2 and any other value act only when the switch turns on, and then open
 * another settings screen through one of the activity's three launchers. Mode 2 and the default
 * first ask the account manager whether the matching AccountFeature is available; if it is not,
 * they show an IncludedLayouts dialog for that feature instead of opening the screen.
 */
package app.inventory.settings;

import kotlin.Unit;

import layouts.IncludedLayouts;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import preferences.AppPreferences;

import android.content.Intent;
import android.content.SharedPreferences;

import app.binding.AccountFeature;
import app.binding.AccountManager;

import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_fields_of_stock_on_show.InventoryListSettingDisplayItemsOnShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.display_items_on_show.InventorySettingDisplayItemsOnShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.searched_fields_on_stock.SearchedFieldsOnStockListActivity;

public final class InventorySettingSwitchHandler extends Lambda implements Function1 {
    public final InventorySettingActivity activity;
    // Selects which setting switch this handler reacts to.
    public final int mode;

    public InventorySettingSwitchHandler(InventorySettingActivity inventorySettingActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = inventorySettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // In every branch a null state throws a NullPointerException here rather than
                // being read as false.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                SharedPreferences.Editor edit = AppPreferences.getPreferences(this.activity).edit();
                edit.putBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", booleanValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads of this key see the new value straight away.
                edit.apply();
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                // Turning the switch off does nothing; only true opens the searched-fields screen.
                if (bool2.booleanValue()) {
                    InventorySettingActivity inventorySettingActivity = this.activity;
                    Intent intent = new Intent(inventorySettingActivity, (Class<?>) SearchedFieldsOnStockListActivity.class);
                    inventorySettingActivity.launcherThird.launch(intent);
                }
                break;
            case 2:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                if (bool3.booleanValue()) {
                    InventorySettingActivity inventorySettingActivity2 = this.activity;
                    AccountManager accountManager = inventorySettingActivity2.settingsHolder;
                    if (accountManager == null) {
                        // settingsHolder is a late-initialized property, so reaching this point
                        // before it is set throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                        throw null;
                    }
                    AccountFeature accountFeature = AccountFeature.CustomizeFieldsOnStockList;
                    if (accountManager.isFunctionAvailable(accountFeature)) {
                        Intent intent2 = new Intent(inventorySettingActivity2, (Class<?>) InventoryListSettingDisplayItemsOnShowActivity.class);
                        intent2.putExtra("ARG_STOCKTAKE", "PURPOSE_STOCK_LIST");
                        inventorySettingActivity2.launcherFirst.launch(intent2);
                    } else {
                        // When the feature is unavailable, no screen is launched and the dialog is
                        // given the feature that was refused.
                        new IncludedLayouts(inventorySettingActivity2, accountFeature).show();
                    }
                }
                break;
            default:
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNull(bool4);
                if (bool4.booleanValue()) {
                    InventorySettingActivity inventorySettingActivity3 = this.activity;
                    AccountManager accountManager2 = inventorySettingActivity3.settingsHolder;
                    if (accountManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountManager");
                        throw null;
                    }
                    AccountFeature accountFeature2 = AccountFeature.CustomizeFieldsOnStockShow;
                    // Same gate as mode 2 but for CustomizeFieldsOnStockShow. The screen it opens
                    // gets no extras and is started through launcherSecond.
                    if (accountManager2.isFunctionAvailable(accountFeature2)) {
                        Intent intent3 = new Intent(inventorySettingActivity3, (Class<?>) InventorySettingDisplayItemsOnShowActivity.class);
                        inventorySettingActivity3.launcherSecond.launch(intent3);
                    } else {
                        new IncludedLayouts(inventorySettingActivity3, accountFeature2).show();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
