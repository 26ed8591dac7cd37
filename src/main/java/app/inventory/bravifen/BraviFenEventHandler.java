/*
 * Dispatches a one-argument callback for the stock scanning activity, with the constructor's mode
 * choosing what invoke does with its argument. Mode 0 stores a Boolean as the activity's pending
 * flag, 1 starts loading stocks, 2 handles a menu click, and any other value toggles the stored
 * auto-submit setting. Each branch acts on the activity directly and returns Unit, so the handler
 * keeps no state beyond mode and the activity reference.
 */
package app.inventory.bravifen;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import preferences.AppPreferences;

import android.content.Intent;
import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.model.InventoriesSet;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import java.math.BigDecimal;

public final class BraviFenEventHandler extends Lambda implements Function1 {
    public final int mode;
    public final BraviFenActivity activity;

    public BraviFenEventHandler(BraviFenActivity braviFenActivity, int mode) {
        // Arity 1 matches Function1, and invoke receives a single argument whose expected type
        // depends on mode.
        super(1);
        this.mode = mode;
        this.activity = braviFenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BraviFenActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                BraviFenActivity braviFenActivity = activity;
                // Stores the Boolean argument as the pending flag that BraviFenSubmitAction mode 0
                // checks before it submits anything.
                braviFenActivity.hasPendingFlag = bool;
                return unit;
            }
            case 1: {
                BraviFenActivity braviFenActivity2 = activity;
                // Static read kept from the original; its value is unused
                BigDecimal bigDecimal = BraviFenActivity.DEFAULT_AMOUNT;
                braviFenActivity2.startLoadingStocksLoad();
                return unit;
            }
            case 2: {
                MenuItem menuItem = (MenuItem) obj;
                // A null menu item yields a null id, so such a click is ignored rather than
                // throwing.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == 2131296339) {
                    BraviFenActivity braviFenActivity3 = activity;
                    Intent intent = new Intent(braviFenActivity3, ScanSettingActivity.class);
                    // The purpose extra follows isLoadingMode: true sends PURPOSE_LOADING and
                    // false sends PURPOSE_UNLOADING.
                    intent.putExtra("ARG_PURPOSE", braviFenActivity3.isLoadingMode ? "PURPOSE_LOADING" : "PURPOSE_UNLOADING");
                    braviFenActivity3.startActivity(intent);
                    BraviFenActivity.logEvent(braviFenActivity3, "設定");
                }
                return unit;
            }
            default: {
                BraviFenActivity braviFenActivity4 = activity;
                // Toggle the stored auto-submit setting
                boolean enabled = !AppPreferences.getAutoSubmit(braviFenActivity4);
                AppPreferences.setAutoSubmit(braviFenActivity4, enabled);
                braviFenActivity4.autoSubmit = enabled;
                // With auto-submit on, manual confirmation is turned off outright, whatever is
                // currently matched.
                if (enabled) {
                    braviFenActivity4.isConfirmable = false;
                    braviFenActivity4.updateCheckButtonState();
                } else {
                    // With auto-submit off, confirmability comes from the current match: a found
                    // stock is confirmable when it is not selected, otherwise an inventory set is
                    // confirmable when it is not added, and if both are null isConfirmable keeps
                    // its previous value.
                    LoadingStockHolder imageBinder = braviFenActivity4.foundStock;
                    if (imageBinder != null) {
                        braviFenActivity4.isConfirmable = !imageBinder.isSelected();
                    } else {
                        InventoriesSet inventoriesSet = braviFenActivity4.inventoriesSet;
                        if (inventoriesSet != null) {
                            braviFenActivity4.isConfirmable = !inventoriesSet.isAdded();
                        }
                    }
                    braviFenActivity4.updateCheckButtonState();
                }
                braviFenActivity4.updateScanIcon(AppPreferences.getAutoSubmit(braviFenActivity4));
                braviFenActivity4.updateScanIcon(enabled);
                return unit;
            }
        }
    }
}
