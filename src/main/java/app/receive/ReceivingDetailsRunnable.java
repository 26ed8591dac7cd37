/*
 * Runs one of three operations for a receiving-details screen, picked by an integer action: reload
 * the screen's data, save the current purchase and its items to the server, or delete the
 * purchase. Every branch first calls syncWithServer on the activity and then works through the
 * activity's view model. The save and delete branches do nothing unless the view model reports it
 * is ready. When ready, they raise the busy flag, run the request on the io scheduler and handle
 * the result on the Android main thread. They also add the observer to the loader's disposable
 * container. The save branch changes the view model's purchase in place before turning it into
 * multipart form fields, so the server gets the updated status and dates.
 */
package app.receive;

import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import helpers.InventoryVariantMapper;
import kotlin.collections.MapsKt;

import app.ui.compose.ValueUtil;

import app.device.AppUtils;

import app.concurrent.ThreadLocalValues;

import app.strings.BillingStrings;

import app.state.CallbackAdapter;

import inventory.sync.PurchaseLoader;

import api.ApiClient;

import api.ApiRequestHelper;

import api.InventoryManagerApi;

import kotlin.Pair;

import app.listeners.IndexedKeys;

import app.cysavel.ReceivingDetailsUpdateCallback;

import inventory.sync.ConsumerAdapter;

import app.cysavel.ReceivingDetailsLambda;

import app.wrappers.TypedWrapper;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.SingleObserver;

import app.dates.DateFormats;

import app.coroutines.CoroutineLaunchUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * Carries the operation code and the target activity, so it can be posted as a plain Runnable and
 * still choose its work when it runs.
 */
public final class ReceivingDetailsRunnable implements Runnable {

    /**
     * Action code: 0 reloads, 1 saves, and any other value deletes, because the switch's default
     * branch takes every unmatched code.
     */
    public final int action;

    /**
     * Activity whose view model holds the purchase being shown, edited or deleted.
     */
    public final ReceivingDetailsActivity activity;

    public ReceivingDetailsRunnable(ReceivingDetailsActivity receivingDetailsActivity, int i) {
        this.action = i;
        this.activity = receivingDetailsActivity;
    }

    @Override
    public final void run() {
        // Only codes 0 and 1 have their own cases, so a value such as 2 or -1 falls through to the
        // delete branch.
        switch (this.action) {
            case 0:
                ReceivingDetailsActivity receivingDetailsActivity = this.activity;
                int i = ReceivingDetailsActivity.initMarker;
                receivingDetailsActivity.syncWithServer();
                ReceivingDetailsViewModel viewModel = (ReceivingDetailsViewModel) receivingDetailsActivity.getViewModel();
                // The load coroutine is launched in the view model's scope, so the view model's
                // lifecycle bounds it rather than the activity's.
                CoroutineLaunchUtil.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadReceivingDetailsCoroutine(viewModel, receivingDetailsActivity, null), 3);
                return;
            case 1:
                ReceivingDetailsActivity receivingDetailsActivity2 = this.activity;
                int marker = ReceivingDetailsActivity.initMarker;
                receivingDetailsActivity2.syncWithServer();
                ReceivingDetailsViewModel viewModel2 = (ReceivingDetailsViewModel) receivingDetailsActivity2.getViewModel();
                // If the view model is not ready, nothing is changed or sent, and the busy flag
                // stays as it was.
                if (viewModel2.checkReady()) {
                    // Read before the purchase status is changed below, and passed to the result
                    // callback so it sees the state as it was before the save.
                    boolean hasNewlyPurchasedItems = viewModel2.hasNewlyPurchasedItems();
                    // Marks the whole purchase as purchased when no item is still pending. For
                    // example, with three items that are all purchased, the filtered list is
                    // empty, so the status becomes PURCHASED and the purchase date is set to now.
                    // A non-null but empty item list also gives size 0 and marks the purchase. A
                    // null list leaves the status unchanged.
                    if (!viewModel2.getPurchase().isPurchased()) {
                        List<PurchaseItem> purchaseItems = viewModel2.getPurchase().getPurchaseItems();
                        if (purchaseItems != null) {
                            Iterable iterable = (Iterable) purchaseItems;
                            ArrayList arrayList = new ArrayList();
                            for (Object element : iterable) {
                                if (!((PurchaseItem) element).isPurchased()) {
                                    arrayList.add(element);
                                }
                            }
                            if (arrayList.size() == 0) {
                                viewModel2.getPurchase().setStatus(PurchaseStatus.PURCHASED.getValue());
                                viewModel2.getPurchase().setPurchaseDate(DateFormats.format(new Date()));
                            }
                        }
                    }
                    // Clears the purchase date on every item that is not purchased, so those items
                    // send an empty purchase_date field instead of a leftover date.
                    List<PurchaseItem> purchaseItems2 = viewModel2.getPurchase().getPurchaseItems();
                    if (purchaseItems2 != null) {
                        for (PurchaseItem pendingItem : purchaseItems2) {
                            if (!pendingItem.isPurchased()) {
                                pendingItem.setPurchaseDate(null);
                            }
                        }
                    }
                    // postValue is used, so the busy flag can be set no matter which thread runs
                    // this Runnable.
                    viewModel2.busy.postValue(Boolean.TRUE);
                    Purchase purchase = viewModel2.getPurchase();
                    // Receives the update result together with the flag captured before the status
                    // change.
                    CallbackAdapter callbackAdapter = new CallbackAdapter(12, viewModel2, hasNewlyPurchasedItems);
                    PurchaseLoader purchaseLoader = viewModel2.subscriber;
                    InventoryManagerApi api = ApiClient.create("");
                    String purchaseId = String.valueOf(purchase.getId());
                    // Top-level purchase fields as text parts. A null customer id, name, number,
                    // status or date becomes an empty string. Memo and etc are passed to textBody
                    // as they are, without that null check.
                    Map<String, RequestBody> params = MapsKt.mutableMapOf(new Pair("purchase[customer_id]", ApiRequestHelper.textBody(purchase.getCustomerId() != null ? String.valueOf(purchase.getCustomerId().intValue()) : "")), new Pair("purchase[customer_name]", ApiRequestHelper.textBody(purchase.getCustomerName() != null ? String.valueOf(purchase.getCustomerName()) : "")), new Pair("purchase[num]", ApiRequestHelper.textBody(purchase.getNum() != null ? String.valueOf(purchase.getNum()) : "")), new Pair("purchase[status]", ApiRequestHelper.textBody(purchase.getStatus() != null ? String.valueOf(purchase.getStatus()) : "")), new Pair("purchase[purchase_date]", ApiRequestHelper.textBody(purchase.getPurchaseDate() != null ? String.valueOf(purchase.getPurchaseDate()) : "")), new Pair("purchase[memo]", ApiRequestHelper.textBody(purchase.getMemo())), new Pair("purchase[etc]", ApiRequestHelper.textBody(purchase.getEtc())));
                    List<PurchaseItem> purchaseItems3 = purchase.getPurchaseItems();
                    if (purchaseItems3 != null) {
                        // Zero-based position of the item in the list, used to build its key, so
                        // each item's fields sit under their own index.
                        int index = 0;
                        for (Object itemObject : purchaseItems3) {
                            int nextIndex = index + 1;
                            PurchaseItem purchaseItem = (PurchaseItem) itemObject;
                            String itemKey = IndexedKeys.indexedKey(index, "purchase[purchase_items_attributes][", "]");
                            // The quantity sent is the value from getIfNeededQuantityBySummary,
                            // not a raw quantity field. Null id values are still turned into text
                            // by String.valueOf.
                            Map<String, RequestBody> itemParams = MapsKt.mutableMapOf(new Pair(BillingStrings.join(itemKey, "[id]"), ApiRequestHelper.textBody(String.valueOf(purchaseItem.getId()))), new Pair(BillingStrings.join(itemKey, "[status]"), ApiRequestHelper.textBody(purchaseItem.getStatus() != null ? String.valueOf(purchaseItem.getStatus()) : "")), new Pair(BillingStrings.join(itemKey, "[purchase_date]"), ApiRequestHelper.textBody(purchaseItem.getPurchaseDate() != null ? String.valueOf(purchaseItem.getPurchaseDate()) : "")), new Pair(BillingStrings.join(itemKey, "[estimated_purchase_date]"), ApiRequestHelper.textBody(purchaseItem.getEstimatedPurchaseDate() != null ? String.valueOf(purchaseItem.getEstimatedPurchaseDate()) : "")), new Pair(BillingStrings.join(itemKey, "[quantity]"), ApiRequestHelper.textBody(purchaseItem.getIfNeededQuantityBySummary() != null ? String.valueOf(purchaseItem.getIfNeededQuantityBySummary()) : "")), new Pair(BillingStrings.join(itemKey, "[unit_price]"), ApiRequestHelper.textBody(purchaseItem.getUnitPrice() != null ? String.valueOf(purchaseItem.getUnitPrice()) : "")));
                            // Unit snapshot fields are sent only for items that use the unit
                            // summary. For other items, the bare [unit_snapshot] key is sent with
                            // OkHttp's empty request body.
                            if (purchaseItem.isSelectedUnitSummary()) {
                                // Read but not used further
                                ThreadLocalValues threadLocalValues = AppUtils.threadLocalValues;
                                // A missing snapshot and a missing piece or box name both fall
                                // back to an empty string. The factor goes through
                                // formatQuantityForRails, which may receive null when there is no
                                // snapshot.
                                itemParams.put(BillingStrings.join(itemKey, "[unit_snapshot][piece_name]"), ApiRequestHelper.textBody(String.valueOf((purchaseItem.getUnitSnapshot() != null ? purchaseItem.getUnitSnapshot().getPieceName() : null) != null ? purchaseItem.getUnitSnapshot().getPieceName() : "")));
                                itemParams.put(itemKey + "[unit_snapshot][box_name]", ApiRequestHelper.textBody(String.valueOf((purchaseItem.getUnitSnapshot() != null ? purchaseItem.getUnitSnapshot().getBoxName() : null) != null ? purchaseItem.getUnitSnapshot().getBoxName() : "")));
                                itemParams.put(itemKey + "[unit_snapshot][factor]", ApiRequestHelper.textBody(AppUtils.formatQuantityForRails(purchaseItem.getUnitSnapshot() != null ? purchaseItem.getUnitSnapshot().getFactor() : null)));
                            } else {
                                itemParams.put(BillingStrings.join(itemKey, "[unit_snapshot]"), Util.EMPTY_REQUEST);
                            }
                            if (purchaseItem.getVariantsAttributes() != null) {
                                int variantIndex = 0;
                                for (Object variantObject : purchaseItem.getVariantsAttributes()) {
                                    int nextVariantIndex = variantIndex + 1;
                                    // The index can only become negative if it wraps past
                                    // Integer.MAX_VALUE. throwIndexOverflow throws, so the
                                    // following throw null is never reached.
                                    if (variantIndex < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    VariantAttribute variantAttribute = (VariantAttribute) variantObject;
                                    // Built by direct concatenation. For example, the third
                                    // variant of an item gets itemKey +
                                    // "[variants_attributes][2]".
                                    String variantKey = itemKey + "[variants_attributes][" + variantIndex + "]";
                                    Number variantId = variantAttribute.getId();
                                    // The id part is written only when the variant already has an
                                    // id. A variant without one sends every other field but no id.
                                    if (variantId != null) {
                                        long longValue = variantId.longValue();
                                        itemParams.put(BillingStrings.join(variantKey, "[id]"), ApiRequestHelper.textBody(String.valueOf(longValue)));
                                    }
                                    itemParams.put(BillingStrings.join(variantKey, "[inventory_id]"), ApiRequestHelper.textBody(String.valueOf(variantAttribute.getInventoryId())));
                                    String quantity = AppUtils.formatQuantityForRails(variantAttribute.getQuantity());
                                    itemParams.put(variantKey + "[quantity]", ApiRequestHelper.textBody(quantity));
                                    itemParams.put(variantKey + "[code]", ApiRequestHelper.textBody(variantAttribute.getCode() != null ? String.valueOf(variantAttribute.getCode()) : ""));
                                    itemParams.put(variantKey + "[unit]", ApiRequestHelper.textBody(variantAttribute.getUnit() != null ? String.valueOf(variantAttribute.getUnit()) : ""));
                                    // A non-null unit price is formatted the same way as
                                    // quantities. A null price is sent as an empty string.
                                    itemParams.put(variantKey + "[unit_price]", ApiRequestHelper.textBody(variantAttribute.getUnitPrice() != null ? AppUtils.formatQuantityForRails(variantAttribute.getUnitPrice()) : ""));
                                    // Variant snapshot fields follow the parent item's
                                    // unit-summary flag. Unlike the item level, there is no empty
                                    // placeholder when the flag is off.
                                    if (purchaseItem.isSelectedUnitSummary()) {
                                        itemParams.put(BillingStrings.join(variantKey, "[unit_snapshot][piece_name]"), ApiRequestHelper.textBody(String.valueOf((variantAttribute.getUnitSnapshot() != null ? variantAttribute.getUnitSnapshot().getPieceName() : null) != null ? variantAttribute.getUnitSnapshot().getPieceName() : "")));
                                        itemParams.put(variantKey + "[unit_snapshot][box_name]", ApiRequestHelper.textBody(String.valueOf((variantAttribute.getUnitSnapshot() != null ? variantAttribute.getUnitSnapshot().getBoxName() : null) != null ? variantAttribute.getUnitSnapshot().getBoxName() : "")));
                                        itemParams.put(variantKey + "[unit_snapshot][factor]", ApiRequestHelper.textBody(AppUtils.formatQuantityForRails(variantAttribute.getUnitSnapshot() != null ? variantAttribute.getUnitSnapshot().getFactor() : null)));
                                    }
                                    // Both the getItems result and its values collection are
                                    // null-checked, so a variant without items adds no item
                                    // fields.
                                    if (variantAttribute.getItems() != null) {
                                        Map<Long, VariantAttributeItem> items = variantAttribute.getItems();
                                        Collection<VariantAttributeItem> values = items != null ? items.values() : null;
                                        if (values != null) {
                                            for (VariantAttributeItem variantAttributeItem : values) {
                                                // Attribute items are keyed by their own id, not by
                                                // position. An item with id 42 is written under
                                                // variantKey + "[items][42]", whatever order the map
                                                // returns.
                                                String attributeItemKey = variantKey + "[items][" + variantAttributeItem.getId() + "]";
                                                String attributeItemId = String.valueOf(variantAttributeItem.getId());
                                                itemParams.put(BillingStrings.join(attributeItemKey, "[id]"), ApiRequestHelper.textBody(attributeItemId));
                                                itemParams.put(attributeItemKey + "[value]", ApiRequestHelper.textBody(variantAttributeItem.getValue() != null ? String.valueOf(variantAttributeItem.getValue()) : ""));
                                            }
                                        }
                                    }
                                    variantIndex = nextVariantIndex;
                                }
                            }
                            // Merged after all of the item's fields are built. Item keys carry
                            // distinct indexes, so one item's fields do not overwrite another's.
                            params.putAll(itemParams);
                            index = nextIndex;
                        }
                    }
                    // The network call runs on the io scheduler, and observeOn below moves the
                    // result back to the main thread for UI updates.
                    Single request = api.updatePurchase(purchaseId, params).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    // Mode 0 of the update callback is wrapped for the success path of the
                    // observer built below.
                    ReceivingDetailsUpdateCallback receivingDetailsUpdateCallback = new ReceivingDetailsUpdateCallback(callbackAdapter, 0);
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(receivingDetailsUpdateCallback, 14);
                    // Mode 1 of the same callback adapter is wrapped for the error path, so both
                    // outcomes reach the one adapter that holds the view model and flag.
                    ReceivingDetailsUpdateCallback receivingDetailsUpdateCallback2 = new ReceivingDetailsUpdateCallback(callbackAdapter, 1);
                    ConsumerSingleObserver resultObserver = new ConsumerSingleObserver(consumerAdapter, new ConsumerAdapter(receivingDetailsUpdateCallback2, 15));
                    // Keeps RxJava's subscribe contract: a NullPointerException is rethrown as is,
                    // and any other throwable from subscribing is wrapped in a
                    // NullPointerException that keeps it as the cause.
                    try {
                        request.observeOn(mainScheduler).subscribe((SingleObserver) resultObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable throwable) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(throwable);
                    }
                    // Registered after subscribing, so disposing the loader's container cancels
                    // the pending update and its callbacks.
                    purchaseLoader.disposable.add(resultObserver);
                }
                return;
            // Delete branch for every action code other than 0 and 1.
            default:
                ReceivingDetailsActivity receivingDetailsActivity3 = this.activity;
                int marker2 = ReceivingDetailsActivity.initMarker;
                receivingDetailsActivity3.syncWithServer();
                ReceivingDetailsViewModel viewModel3 = (ReceivingDetailsViewModel) receivingDetailsActivity3.getViewModel();
                // Same readiness gate as the save branch. When it fails, no request is made and
                // busy is not set.
                if (viewModel3.checkReady()) {
                    viewModel3.busy.postValue(Boolean.TRUE);
                    // Only the purchase id is sent. The rest of the purchase is left untouched on
                    // the client.
                    int purchaseId = viewModel3.getPurchase().getId();
                    // Wraps the view model once, so the success and error lambdas below report to
                    // the same target.
                    TypedWrapper typedWrapper = new TypedWrapper(viewModel3, 13);
                    PurchaseLoader purchaseLoader2 = viewModel3.subscriber;
                    // The delete request is sent on the io scheduler, and its result is observed
                    // on the main thread below.
                    Single request = ApiClient.create("").deletePurchase(String.valueOf(purchaseId)).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    // Mode 0 goes to the success consumer and mode 1 to the error consumer of the
                    // observer, the same split as in the save branch.
                    ReceivingDetailsLambda receivingDetailsLambda = new ReceivingDetailsLambda(typedWrapper, 0);
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(receivingDetailsLambda, 16);
                    ReceivingDetailsLambda receivingDetailsLambda2 = new ReceivingDetailsLambda(typedWrapper, 1);
                    ConsumerSingleObserver resultObserver2 = new ConsumerSingleObserver(consumerAdapter, new ConsumerAdapter(receivingDetailsLambda2, 17));
                    // Same exception handling as the save branch: a NullPointerException passes
                    // through unchanged, and other failures are wrapped with their cause kept.
                    try {
                        request.observeOn(mainScheduler).subscribe((SingleObserver) resultObserver2);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable throwable) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(throwable);
                    }
                    // Tracked in the loader's container, so clearing it cancels an unfinished
                    // delete.
                    purchaseLoader2.disposable.add(resultObserver2);
                }
                return;
        }
    }
}
