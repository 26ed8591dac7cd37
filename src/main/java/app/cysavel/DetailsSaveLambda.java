/*
 * Runs after a packing slip save on a CysaVelDetailsViewModel. On kind 0 it compares the edited
 * slip with the original and builds five change labels in a fixed order: memo, unit price,
 * quantity, estimated delivery date and delivery date. It sends these as options of one analytics
 * event, then re-applies the slip and updates the view model's flags. Any other kind clears busy
 * and passes the argument, cast to Throwable, to handleError. The state object supplies both the
 * view model (target) and a busy flag that gates saveSuccess.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import app.state.CallbackAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailsSaveLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final CallbackAdapter state;

    public DetailsSaveLambda(final CallbackAdapter state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    /**
     * 0 selects the success branch; every other value is treated as a failure.
     */
    public final int kind;
    @Override
    public final Object invoke(Object p0) {
        CysaVelDetailsViewModel model;
        String memoUpdateStatus;
        String quantityUpdateStatus;
        ArrayList analyticsMessage;
        String priceUpdateStatus;
        switch (this.kind) {
            case 0:
                // state.target must be a CysaVelDetailsViewModel holding both the current and
                // the original slip.
                model = (CysaVelDetailsViewModel) state.target;
                // On this branch the list always ends with exactly five strings: the memo label
                // added now and the four item labels added after the loop.
                analyticsMessage = new ArrayList();
                memoUpdateStatus = "出庫メモの更新なし";
                // areEqual treats two null memos as unchanged, and null versus any string as
                // changed.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(model.getPackingSlip().getMemo(), model.getOriginalPackingSlip().getMemo())) {
                    memoUpdateStatus = "出庫メモの更新あり";
                }

                analyticsMessage.add(memoUpdateStatus);
                List<PackingSlipItem> currentPackingSlipItems = model.getPackingSlip().getPackingSlipItems();
                // Each label starts in its なし form and can only flip to its あり form, so one
                // differing item is enough. Example: three items where only the second has a new
                // unit price give 単価更新あり, with the other three item labels left at なし.
                priceUpdateStatus = "単価更新なし";
                quantityUpdateStatus = "出庫数更新なし";
                String estimatedDeliveryDateUpdateStatus = "出庫予定日更新なし";
                String deliveryDateUpdateStatus = "出庫日更新なし";
                // A null item list on the edited slip leaves all four item labels at なし.
                if (currentPackingSlipItems != null) {
                    Iterator<PackingSlipItem> currentIterator = currentPackingSlipItems.iterator();

                    while(currentIterator.hasNext()) {
                        PackingSlipItem currentPackingSlipItem = currentIterator.next();
                        // The original list is fetched and scanned from the start for every edited
                        // item, so the work grows as edited items times original items.
                        List<PackingSlipItem> originalPackingSlipItems = model.getOriginalPackingSlip().getPackingSlipItems();
                        Object obj;
                        if (originalPackingSlipItems != null) {
                            Iterator originalIterator = originalPackingSlipItems.iterator();

                            // first original item with the same id, or null
                            do {
                                if (!originalIterator.hasNext()) {
                                    obj = null;
                                    break;
                                }

                                obj = originalIterator.next();
                            } while(!kotlin.jvm.internal.Intrinsics.areEqual(currentPackingSlipItem.getId(), ((PackingSlipItem)obj).getId()));
                        } else {
                            obj = null;
                        }

                        PackingSlipItem relatedOriginalPackingSlipItem = (PackingSlipItem) obj;
                        if (relatedOriginalPackingSlipItem != null) {
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentPackingSlipItem.getUnitPrice(), relatedOriginalPackingSlipItem.getUnitPrice())) {
                                priceUpdateStatus = "単価更新あり";
                            }

                            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentPackingSlipItem.getQuantity(), relatedOriginalPackingSlipItem.getQuantity())) {
                                quantityUpdateStatus = "出庫数更新あり";
                            }
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentPackingSlipItem.getEstimatedDeliveryDate(), relatedOriginalPackingSlipItem.getEstimatedDeliveryDate())) {
                                estimatedDeliveryDateUpdateStatus = "出庫予定日更新あり";
                            }
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(currentPackingSlipItem.getDeliveryDate(), relatedOriginalPackingSlipItem.getDeliveryDate())) {
                                deliveryDateUpdateStatus = "出庫日更新あり";
                            }
                        }
                    }
                }

                analyticsMessage.add(priceUpdateStatus);
                analyticsMessage.add(quantityUpdateStatus);
                analyticsMessage.add(estimatedDeliveryDateUpdateStatus);
                analyticsMessage.add(deliveryDateUpdateStatus);

                var logger = analytics.AnalyticsHub.instance;
                analyticsMessage.toString();
                logger.logWarning(new Object[0]);
                InventoryManagerApplication app = InventoryManagerApplication.instance;

                // The raw list holds only Strings here, so the cast of the toArray result to
                // String[] succeeds.
                String[] eventOptions = (String[]) analyticsMessage.toArray(new String[0]);

                // The five labels travel as event options in the order they were added.
                app.logGeneralEventWithOptions("出庫詳細データ編集完了", null, eventOptions);

                // Re-applies the current slip with a null Context before the flags change.
                model.setPackingSlip(model.getPackingSlip(), null);
                model.isSaveEnabled.setValue(
                        true);
                model.isSaving.setValue(
                        true);
                model.busy.setValue(
                        (Boolean.FALSE));
                // saveSuccess is raised only when state.busy is true and the saved slip reports
                // isDelivered; otherwise the flag updates above are the only result.
                if (state.busy && model.getPackingSlip().isDelivered()) {
                    model.saveSuccess.setValue(
                            true);
                }

                return kotlin.Unit.INSTANCE;
            default:
                model = (CysaVelDetailsViewModel) state.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
