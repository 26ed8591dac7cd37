/*
 * Handles the stocks picked for a bulk action on the order-point list. If the list has any stocks,
 * it leaves selection mode and clears the view model's processed-stock list. Unless the activity
 * reports actions as blocked, it then marks each stock's order-point warning as disabled, saves
 * each one through an inventory transaction, and rebuilds the list from the view model's full
 * order-point data.
 */
package app.inventory.orderpoint;

import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import inventorymanager.ui.util.ActivityUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisableAllOrderPointWarningsAction extends Lambda implements Function1 {

    public final InventoryOrderPointListActivity activity;

    public DisableAllOrderPointWarningsAction(final InventoryOrderPointListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final List<Stock> list = (List<Stock>)o;
        Intrinsics.checkNotNull((Object)list);
        // An empty list does nothing at all, so selection mode and the processed stocks stay as
        // they were.
        if (!list.isEmpty()) {
            final InventoryOrderPointListActivity activity = this.activity;
            InventoryOrderPointListActivity.setSelectionMode(activity, false);
            ((InventoryOrderPointListViewModel) activity.getViewModel()).processedStocks.setValue(EmptyList.INSTANCE);
            if (ActivityUtils.isActionBlocked(activity)) {
                ActivityUtils.showActionBlockedMessage(activity);
            }
            else {
                // Each stock is saved on its own with an absolute-update transaction and an empty
                // third argument. The list refresh below runs only after every save in the loop
                // has been issued.
                for (final Stock stock : list) {
                    stock.setIsOrderPointWarningDisabled(true);
                    stock.saveWithInventoryTransaction(activity, InventoryTransactionOperation.Companion.initForInventoriesUpdateAbsolute(), "");
                }
                InventoryOrderPointListActivity.updateList(activity, ((InventoryOrderPointListViewModel) activity.getViewModel()).getAllOrderPoints());
            }
        }
        return Unit.INSTANCE;
    }
}
