/*
 * Handles the result of saving a receiving-details edit for the ReceivingDetailsViewModel held by
 * a CallbackAdapter, and kind picks the argument type. Kind 0 takes the PurchaseResponse and
 * compares the edited purchase with the original, field by field, to choose six labels. It logs
 * the labels as event options, reloads the purchase and resets the view model's flags, and it may
 * raise a navigation event. Any other kind takes a Throwable, clears busy and passes the error to
 * handleError.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import analytics.AnalyticsHub;
import app.dispatch5.TaggedHandler;
import app.state.CallbackAdapter;
import app.ui.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceivingDetailsUpdateCallback extends Lambda implements Function1 {

    public final int kind;

    public final CallbackAdapter holder;

    public ReceivingDetailsUpdateCallback(CallbackAdapter holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {

                PurchaseResponse response = (PurchaseResponse) obj;
                Intrinsics.checkNotNull(response);
                CallbackAdapter holder = this.holder;
                holder.getClass();
                ReceivingDetailsViewModel viewModel = (ReceivingDetailsViewModel) holder.target;
                viewModel.getClass();

                // Labels are added in a fixed order: memo, etc, unit price, quantity, estimated
                // purchase date and purchase date. The options array therefore always has six
                // entries.
                ArrayList trackingParamList = new ArrayList();
                String memoParam;
                // Intrinsics.areEqual treats two nulls as equal, and a null against any text as a
                // change.
                if (!Intrinsics.areEqual(viewModel.getPurchase().getMemo(), viewModel.getOriginalPurchase().getMemo())) {
                    memoParam = "入庫メモの更新あり";
                } else {
                    memoParam = "入庫メモの更新なし";
                }
                trackingParamList.add(memoParam);

                String etcParam;
                if (!Intrinsics.areEqual(viewModel.getPurchase().getEtc(), viewModel.getOriginalPurchase().getEtc())) {
                    etcParam = "発注書備考の更新あり";
                } else {
                    etcParam = "発注書備考の更新なし";
                }
                trackingParamList.add(etcParam);

                // Each item label starts as its no-change variant and can only switch to the
                // changed one. A single changed item marks that field for the whole purchase.
                String priceParam = "単価更新なし";
                String quantityParam = "入庫数更新なし";
                String scheduleParam = "入庫予定日更新なし";
                String purchaseDateParam = "入庫日更新なし";
                // A null item list on the edited purchase leaves all four item labels at
                // no-change.
                List<PurchaseItem> purchaseItems = viewModel.getPurchase().getPurchaseItems();
                if (purchaseItems != null) {
                    for (PurchaseItem item : purchaseItems) {
                        // The original list is read again for each edited item; when it is null,
                        // that item is not compared.
                        List<PurchaseItem> originalPurchaseItems = viewModel.getOriginalPurchase().getPurchaseItems();
                        if (originalPurchaseItems != null) {
                            PurchaseItem originalItem = null;
                            Iterator<PurchaseItem> originalIterator = originalPurchaseItems.iterator();

                            while (originalIterator.hasNext()) {
                                PurchaseItem candidate = originalIterator.next();
                                // Items are paired by id and the first matching original wins. An
                                // edited item with no original of the same id contributes nothing.
                                if (item.getId() == candidate.getId()) {
                                    originalItem = candidate;
                                    break;
                                }
                            }

                            if (originalItem != null) {
                                // For example, suppose item 7 changes only its quantity from 3 to
                                // 5 and item 9 changes only its unit price. Then both the price
                                // and quantity labels switch, and the two date labels stay at
                                // no-change.
                                if (!Intrinsics.areEqual(item.getUnitPrice(), originalItem.getUnitPrice())) {
                                    priceParam = "単価更新あり";
                                }
                                if (!Intrinsics.areEqual(item.getQuantity(), originalItem.getQuantity())) {
                                    quantityParam = "入庫数更新あり";
                                }
                                if (!Intrinsics.areEqual(item.getEstimatedPurchaseDate(), originalItem.getEstimatedPurchaseDate())) {
                                    scheduleParam = "入庫予定日更新あり";
                                }
                                if (!Intrinsics.areEqual(item.getPurchaseDate(), originalItem.getPurchaseDate())) {
                                    purchaseDateParam = "入庫日更新あり";
                                }
                            }
                        }
                    }
                }
                trackingParamList.add(priceParam);
                trackingParamList.add(quantityParam);
                trackingParamList.add(scheduleParam);
                trackingParamList.add(purchaseDateParam);

                TaggedHandler logger = AnalyticsHub.tagged;
                trackingParamList.toString();
                Object[] logArgs = new Object[0];
                logger.getClass();
                TaggedHandler.logError(logArgs);
                InventoryManagerApplication application = InventoryManagerApplication.instance;
                String[] trackingParams = (String[]) trackingParamList.toArray(new String[0]);
                // The event name is fixed, and the six labels are passed as its options.
                application.logGeneralEventWithOptions("入庫詳細データ編集完了", null, trackingParams);
                // The edited purchase becomes the data the screen is reloaded from before the
                // flags are set.
                viewModel.loadPurchase(viewModel.getPurchase(), null);
                viewModel.isSaveEnabled.setValue(Boolean.TRUE);
                viewModel.events.setValue(Boolean.TRUE);
                viewModel.busy.setValue(Boolean.FALSE);
                // Navigation is raised only when the adapter's busy flag is set and the saved
                // purchase is marked purchased.
                if (holder.busy && viewModel.getPurchase().isPurchased()) {
                    viewModel.navigationEvent.setValue(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable)obj;
                // A null Throwable fails here, before busy is cleared.
                Intrinsics.checkNotNull(e);
                CallbackAdapter holder = this.holder;
                holder.getClass();
                BaseViewModel viewModel2 = (ReceivingDetailsViewModel) holder.target;
                viewModel2.busy.setValue(Boolean.FALSE);
                viewModel2.handleError(e);

                return Unit.INSTANCE;
            }
        }
    }
}
