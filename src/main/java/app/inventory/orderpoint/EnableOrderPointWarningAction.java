/*
 * Turns the order-point warning back on for one stock from the order-point list. Unless actions
 * are blocked, it clears the stock's warning-disabled flag, saves the stock through an
 * absolute-update inventory transaction, and refreshes the list from the view model's full
 * order-point data.
 */
package app.inventory.orderpoint;

import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import inventorymanager.ui.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableOrderPointWarningAction extends Lambda implements Function1 {

    public final InventoryOrderPointListActivity activity;

    public EnableOrderPointWarningAction(final InventoryOrderPointListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final Stock stock = (Stock)o;
        final InventoryOrderPointListActivity activity = this.activity;
        // When actions are blocked, only a message is shown, and the stock is neither changed nor
        // saved.
        if (ActivityUtils.isActionBlocked(activity)) {
            ActivityUtils.showActionBlockedMessage(activity);
        }
        else {
            stock.setIsOrderPointWarningDisabled(false);
            stock.saveWithInventoryTransaction(activity, InventoryTransactionOperation.Companion.initForInventoriesUpdateAbsolute(), "");
            final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
            // The list is rebuilt from getAllOrderPoints after the save, not from the single stock
            // that was passed in.
            InventoryOrderPointListActivity.updateList(activity, ((InventoryOrderPointListViewModel) activity.getViewModel()).getAllOrderPoints());
        }
        return Unit.INSTANCE;
    }
}
