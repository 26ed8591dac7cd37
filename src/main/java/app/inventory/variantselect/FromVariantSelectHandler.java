/*
 * Serves as a one-argument Kotlin function for the variant move source screen, choosing its
 * behaviour by caseIndex. Index 0 takes a Long variant id and opens the move input screen with the
 * selected stock and that id. Any other index takes a menu item and opens either the variant
 * filter screen or the scan settings screen, depending on the item id. Both paths read
 * selectedStock from the activity's view model and fail with an exception if it is null. Every
 * call returns Unit.
 */
package app.inventory.variantselect;

import android.content.Intent;
import android.view.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import intents.InventoryVariantFilterIntents;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

public final class FromVariantSelectHandler extends Lambda implements Function1 {
    /**
     * 0 selects the variant-picked branch; every other value selects the menu branch.
     */
    public final int caseIndex;
    public final FromVariantSelectActivity activity;

    public FromVariantSelectHandler(FromVariantSelectActivity activity, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        FromVariantSelectActivity activity = this.activity;
        switch (caseIndex) {
            case 0: {
                Long variantId = (Long) arg;
                int noFlag = MoveVariantInputActivity.NO_FLAG;
                int defaultSlot = FromVariantSelectActivity.DEFAULT_SLOT;
                // A null id throws here, before any intent is built.
                Intrinsics.checkNotNull(variantId);
                long longValue = variantId.longValue();
                Stock stock = ((FromVariantSelectViewModel) activity.getViewModel()).selectedStock;
                // The move input screen cannot be opened without a selected stock; a null stock
                // throws instead.
                Intrinsics.checkNotNull(stock);
                Intent intent = new Intent(activity, (Class<?>) MoveVariantInputActivity.class);
                intent.putExtra("EXTRA_STOCK", stock);
                intent.putExtra("EXTRA_INVENTORY_VARIANT_ID", longValue);
                // The filter intent below adds the same flag value, so both navigations start
                // their screens the same way.
                intent.addFlags(67108864);
                activity.startActivity(intent);
                return unit;
            }
            default: {
                MenuItem menuItem = (MenuItem) arg;
                // A null menu item gives a null id, which matches neither branch, so nothing opens
                // and Unit is returned.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == R.id.action_item_filter) {
                    int filterSlot = InventoryVariantFilterActivity.DEFAULT_SLOT;
                    int defaultSlot = FromVariantSelectActivity.DEFAULT_SLOT;
                    Stock filterStock = ((FromVariantSelectViewModel) activity.getViewModel()).selectedStock;
                    Intrinsics.checkNotNull(filterStock);
                    // The filter screen's intent is built by a helper from the activity and the
                    // selected stock.
                    Intent filterIntent = InventoryVariantFilterIntents.createIntent(activity, filterStock);
                    filterIntent.addFlags(67108864);
                    activity.startActivity(filterIntent);
                } else if (itemId != null && itemId.intValue() == R.id.action_scan_setting) {
                    int defaultSlot = FromVariantSelectActivity.DEFAULT_SLOT;
                    // The analytics event is recorded before navigating, with no extra parameters.
                    activity.trackEventWithParams("バリエーション移動スキャン", "設定", null);
                    // The new intent replaces the activity's own intent, so getIntent on this
                    // activity returns the scan settings intent from now on.
                    activity.setIntent(new Intent(activity, (Class<?>) ScanSettingActivity.class));
                    // The extra is added to the replaced intent, which is the one started below.
                    activity.getIntent().putExtra("ARG_PURPOSE", "PURPOSE_SEARCH");
                    activity.startActivity(activity.getIntent());
                }
                return unit;
            }
        }
    }
}
