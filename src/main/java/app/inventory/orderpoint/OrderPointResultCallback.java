/*
 * Receives results from screens launched from the order-point list and brings the view model in
 * line with them; the result type chosen at construction selects the branch. Type 0 handles a
 * returning stock detail screen. A delete id filters that order point out of orderPoints. A
 * returned stock either patches its matching display row in place and posts the row's position to
 * changedPosition, or starts a full reload when the stock no longer fits the row's shown state.
 * Any other type reloads the list only when the returned intent reports completion.
 */
package app.inventory.orderpoint;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import app.inventory.order.OrderPointDisplayData;

import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;

import inventorymanager.ui.util.ActivityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;


public final class OrderPointResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * 0 selects the detail-screen branch, and every other value selects the completion-reload
     * branch.
     */
    public final int resultType;
    public final InventoryOrderPointListActivity activity;

    public OrderPointResultCallback(final InventoryOrderPointListActivity activity, final int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final ActivityResult o) {
        final InventoryOrderPointListActivity activity = this.activity;
        final ActivityResult activityResult = (ActivityResult)o;
        switch (this.resultType) {
            case 0: {
                final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter((Object)activity, "this$0");
                Intrinsics.checkNotNullParameter((Object)activityResult, "result");
                // Any other result code leaves the list untouched.
                if (activityResult.getResultCode() == -1) {
                    final Intent data = activityResult.getData();
                    String stringExtra;
                    if (data != null) {
                        stringExtra = data.getStringExtra("EXTRA_DELETE");
                    }
                    else {
                        stringExtra = null;
                    }
                    Stock stock;
                    if (data != null) {
                        stock = (Stock) ActivityUtils.getSerializableExtraCompat(data, "RESULT_KEY_STOCK", Stock.class);
                    }
                    else {
                        stock = null;
                    }
                    Label_0168: {
                        // A non-empty delete id takes priority over a returned stock. An empty
                        // string counts as no deletion, so the stock branch is tried instead.
                        if (stringExtra != null && stringExtra.length() > 0) {
                            final InventoryOrderPointListViewModel viewModel =
                                    (InventoryOrderPointListViewModel) activity.getViewModel();
                            final MutableLiveData orderPoints = viewModel.orderPoints;
                            final Iterable iterable = (Iterable)viewModel.getAllOrderPoints();
                            final Collection collection = new ArrayList();
                            // Keeps every order point whose common id differs from the deleted
                            // one; for example, ids A, B and C with B deleted store A and C.
                            for (final Object next : iterable) {
                                if (!Intrinsics.areEqual((Object)((InventoryOrderPoint)next).getCommonId(), (Object)stringExtra)) {
                                    collection.add(next);
                                }
                            }
                            orderPoints.setValue(collection);
                        }
                        else if (stock != null) {
                            final InventoryOrderPointListViewModel viewModel =
                                    (InventoryOrderPointListViewModel) activity.getViewModel();
                            // Searches displayItems in order for the first row with the stock's
                            // common id. A stock with no row on screen ends handling without a
                            // reload.
                            final Iterator iterator = ((Iterable)viewModel.displayItems).iterator();
                            Object found;
                            while (true) {
                                found = null;
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                final Object candidate = iterator.next();
                                if (!Intrinsics.areEqual((Object)((OrderPointDisplayData)candidate).inventoryOrderPoint.getCommonId(), (Object)stock.getCommonId())) {
                                    continue;
                                }
                                found = candidate;
                                break;
                            }
                            final OrderPointDisplayData orderPointDisplayData = (OrderPointDisplayData)found;
                            if (orderPointDisplayData == null) {
                                break Label_0168;
                            }
                            // In-place patching needs both values present, the stock still at or
                            // below its order point, and the row's warning-disabled flag equal to
                            // the stock's checked flag. For example, quantity 3 against order
                            // point 5 qualifies, but 6 against 5 does not. Failing any of these
                            // conditions falls through to a full reload.
                            if (stock.getQuantity() != null && stock.getOrderPoint() != null && stock.getQuantity().compareTo(stock.getOrderPoint()) <= 0 && orderPointDisplayData.isWarningDisabled == stock.mIsCheckedOrderPointWarningDisabled) {
                                final InventoryOrderPoint inventoryOrderPoint = orderPointDisplayData.inventoryOrderPoint;
                                // If neither the quantity nor the order point changed, nothing is
                                // updated or posted.
                                if (Intrinsics.areEqual(inventoryOrderPoint.getQuantity(), (Object)stock.getQuantity()) && Intrinsics.areEqual(inventoryOrderPoint.getOrderPointQuantity(), (Object)stock.getOrderPoint())) {
                                    return;
                                }
                                inventoryOrderPoint.setQuantity(stock.getQuantity());
                                inventoryOrderPoint.setOrderPointQuantity(stock.getOrderPoint());
                                // The row's index in displayItems is posted to changedPosition so
                                // that observers can redraw just that row.
                                viewModel.changedPosition.setValue(viewModel.displayItems.indexOf(orderPointDisplayData));
                                return;
                            }
                            // The reload runs OrderPointListLoader in the view model's coroutine
                            // scope with the default context and start. It is therefore tied to
                            // the view model's lifetime rather than the activity's.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderPointListLoader(viewModel, null));
                        }
                    }
                }
                return;
            }
            default: {
                final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter((Object)activity, "this$0");
                Intrinsics.checkNotNullParameter((Object)activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    final Intent data = activityResult.getData();
                    // A missing intent, or a RESULT_IS_COMPLETE flag that is false or absent,
                    // skips the reload.
                    if (data != null && data.getBooleanExtra("RESULT_IS_COMPLETE", false)) {
                        final InventoryOrderPointListViewModel viewModel =
                                (InventoryOrderPointListViewModel) activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderPointListLoader(viewModel, null));
                    }
                }
                return;
            }
        }
    }
}
