/*
 * Runs one packing-slip action on the details screen, chosen by action: 0 launches
 * DetailsLaunchBlock in the view model's coroutine scope, 1 saves the slip to the server, and any
 * other value deletes it. Each path calls activity.syncWithServer first and then reads the
 * activity's CysaVelDetailsViewModel. Save and delete run only when checkReady passes. They set
 * busy, send an RxJava request on the io scheduler, take its outcome on the main thread through
 * callbacks that wrap the model, and register the subscription with the interactor's disposables.
 * Before saving, a slip whose items are all delivered is itself marked delivered.
 */
package app.packingslip;

import kotlin.collections.MapsKt;

import inventory.sync.ConsumerAdapter;
import inventory.sync.CysaVelLoader;

import formatting.DateUtil;

import androidx.lifecycle.ViewModelKt;

import api.ApiClient;
import api.ApiRequestHelper;
import api.InventoryManagerApi;
import java.util.Date;
import app.device.AppUtils;
import app.dispatch4.Dispatcher;
import app.cysavel.DetailsLoadLambda;
import app.cysavel.DetailsSaveLambda;
import app.state.CallbackAdapter;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.model.VariantAttributeItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import okhttp3.internal.Util;

public final class PackingSlipActionRunnable implements Runnable {
    /**
     * 0 launches, 1 saves and any other value deletes; it is fixed at construction, so one
     * runnable always performs the same action.
     */
    public final int action;
    public final CysaVelDetailsActivity activity;

    public PackingSlipActionRunnable(CysaVelDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CysaVelDetailsActivity activity = this.activity;
        switch(action) {
            case 0: {
                int state = CysaVelDetailsActivity.defaultState;
                activity.syncWithServer();
                CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                // The block runs in viewModelScope with the default start, so it begins right away
                // and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailsLaunchBlock(model, activity, null));
                return;
            }
            case 1: {
                int state = CysaVelDetailsActivity.defaultState;
                activity.syncWithServer();
                CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                // If the model is not ready, nothing is changed or sent and run simply returns.
                if (model.checkReady()) {
                    // Captured before the status and date changes below and handed to the save
                    // callback.
                    boolean deliveredChanged = model.hasDeliveredItemsChanged();
                    // Applies only to a slip not yet delivered. An empty item list counts as all
                    // delivered and promotes the slip, while a null list leaves it as is.
                    if (!model.getPackingSlip().isDelivered()) {
                        List<PackingSlipItem> packingSlipItems = model.getPackingSlip().getPackingSlipItems();
                        if (packingSlipItems != null) {
                            List<PackingSlipItem> undelivered = new ArrayList<>();
                            for (PackingSlipItem item : packingSlipItems) {
                                if (!item.isDelivered()) {
                                    undelivered.add(item);
                                }
                            }
                            // 未納品の明細がなければ伝票全体を納品済みにする
                            if (undelivered.size() == 0) {
                                model.getPackingSlip().setStatus(PackingSlipStatus.DELIVERED.getValue());
                                // The slip's delivery date becomes the current date as formatted
                                // by DateUtil, sent below as packing_slip[delivery_date].
                                model.getPackingSlip().setDeliveryDate(DateUtil.format(new Date()));
                            }
                        }
                    }

                    // Every undelivered item loses its delivery date, so its delivery_date field
                    // below is sent as an empty string; delivered items keep theirs.
                    List<PackingSlipItem> packingSlipItems = model.getPackingSlip().getPackingSlipItems();
                    if (packingSlipItems != null) {
                        for (PackingSlipItem item : packingSlipItems) {
                            if (!item.isDelivered()) {
                                item.setDeliveryDate(null);
                            }
                        }
                    }

                    model.busy.postValue(true);
                    CysaVelLoader interactor = model.packingSlipInteractor;
                    PackingSlip slip = model.getPackingSlip();
                    // Both the success and error consumers below wrap this adapter, which carries
                    // the model and the deliveredChanged flag.
                    CallbackAdapter callback = new CallbackAdapter(5, model, deliveredChanged);
                    InventoryManagerApi api = ApiClient.create("");
                    String slipId = String.valueOf(slip.getId());
                    Integer customerId = slip.getCustomerId();
                    // A missing customer id, like every null text field here, is sent as an empty
                    // string, so each key is always present in the form.
                    String customerIdText = customerId == null ? "" : customerId.toString();
                    String customerName = slip.getCustomerName();
                    String num = slip.getNum();
                    String status = slip.getStatus();
                    String deliveryDate = slip.getDeliveryDate();
                    String memo = slip.getMemo();
                    // Keys use nested bracket notation under packing_slip, and each value is a
                    // text request body for the multipart update.
                    HashMap map = MapsKt.hashMapOf(new kotlin.Pair[]{
                            new kotlin.Pair("packing_slip[customer_id]", ApiRequestHelper.toTextBody(customerIdText)),
                            new kotlin.Pair("packing_slip[customer_name]", ApiRequestHelper.toTextBody(customerName == null ? "" : customerName)),
                            new kotlin.Pair("packing_slip[num]", ApiRequestHelper.toTextBody(num == null ? "" : num)),
                            new kotlin.Pair("packing_slip[status]", ApiRequestHelper.toTextBody(status == null ? "" : status)),
                            new kotlin.Pair("packing_slip[delivery_date]", ApiRequestHelper.toTextBody(deliveryDate == null ? "" : deliveryDate)),
                            new kotlin.Pair("packing_slip[memo]", ApiRequestHelper.toTextBody(memo == null ? "" : memo))
                    });
                    List<PackingSlipItem> slipItems = slip.getPackingSlipItems();
                    if (slipItems != null) {
                        // index numbers the items 0, 1, 2 in list order, so the second item's id
                        // goes to packing_slip[deliveries_attributes][1][id].
                        int index = 0;
                        for (PackingSlipItem item : slipItems) {
                            String prefix = "packing_slip[deliveries_attributes][" + index + "]";
                            String itemStatus = item.getStatus();
                            if (itemStatus == null) {
                                itemStatus = "";
                            }
                            String itemDeliveryDate = item.getDeliveryDate();
                            if (itemDeliveryDate == null) {
                                itemDeliveryDate = "";
                            }
                            String estimatedDeliveryDate = item.getEstimatedDeliveryDate();
                            if (estimatedDeliveryDate == null) {
                                estimatedDeliveryDate = "";
                            }
                            // The summary-based quantity is sent as BigDecimal text, so 2.50 stays
                            // "2.50", or as an empty string when null.
                            BigDecimal quantity = item.getIfNeededQuantityBySummary();
                            String quantityText = quantity == null ? "" : quantity.toString();
                            Double unitPrice = item.getUnitPrice();
                            // Double.toString is used, so a price of 1200 is sent as "1200.0".
                            String unitPriceText = unitPrice == null ? "" : unitPrice.toString();
                            // Each item adds six fields whose keys share the item's prefix, so no
                            // earlier entry is overwritten.
                            map.putAll(MapsKt.hashMapOf(new kotlin.Pair[]{
                                    new kotlin.Pair(prefix + "[id]", ApiRequestHelper.toTextBody(String.valueOf(item.getId()))),
                                    new kotlin.Pair(prefix + "[status]", ApiRequestHelper.toTextBody(itemStatus)),
                                    new kotlin.Pair(prefix + "[delivery_date]", ApiRequestHelper.toTextBody(itemDeliveryDate)),
                                    new kotlin.Pair(prefix + "[estimated_delivery_date]", ApiRequestHelper.toTextBody(estimatedDeliveryDate)),
                                    new kotlin.Pair(prefix + "[quantity]", ApiRequestHelper.toTextBody(quantityText)),
                                    new kotlin.Pair(prefix + "[new_unit_price]", ApiRequestHelper.toTextBody(unitPriceText))
                            }));
                            // With a selected unit summary, the item's snapshot goes out as
                            // piece_name, box_name and factor; otherwise unit_snapshot itself is
                            // sent with OkHttp's empty request body.
                            if (item.isSelectedUnitSummary()) {
                                UnitSnapshot unitSnapshot = item.getUnitSnapshot();
                                String pieceName = unitSnapshot != null ? unitSnapshot.getPieceName() : null;
                                if (pieceName == null) {
                                    pieceName = "";
                                }
                                map.put(prefix + "[unit_snapshot][piece_name]", ApiRequestHelper.toTextBody(pieceName));
                                UnitSnapshot boxSnapshot = item.getUnitSnapshot();
                                String boxName = boxSnapshot != null ? boxSnapshot.getBoxName() : null;
                                if (boxName == null) {
                                    boxName = "";
                                }
                                map.put(prefix + "[unit_snapshot][box_name]", ApiRequestHelper.toTextBody(boxName));
                                UnitSnapshot factorSnapshot = item.getUnitSnapshot();
                                // A missing snapshot hands null to formatQuantityForRails, which
                                // produces the factor text.
                                String factor = AppUtils.formatQuantityForRails(factorSnapshot != null ? factorSnapshot.getFactor() : null);
                                map.put(prefix + "[unit_snapshot][factor]", ApiRequestHelper.toTextBody(factor));
                            } else {
                                map.put(prefix + "[unit_snapshot]", Util.EMPTY_REQUEST);
                            }
                            List<VariantAttribute> variantsAttributes = item.getVariantsAttributes();
                            if (variantsAttributes != null) {
                                // variantIndex restarts at 0 for each item, giving keys such as
                                // packing_slip[deliveries_attributes][0][variants_attributes][1][code].
                                int variantIndex = 0;
                                for (VariantAttribute attribute : variantsAttributes) {
                                    String variantPrefix = prefix + "[variants_attributes][" + variantIndex + "]";
                                    Number attributeId = attribute.getId();
                                    // A variant without an id sends no id field, while all its
                                    // other fields are still sent.
                                    if (attributeId != null) {
                                        map.put(variantPrefix + "[id]", ApiRequestHelper.toTextBody(String.valueOf(attributeId.longValue())));
                                    }
                                    map.put(variantPrefix + "[inventory_id]",
                                            ApiRequestHelper.toTextBody(String.valueOf(attribute.getInventoryId())));
                                    // Quantity and unit price are formatted by
                                    // formatQuantityForRails; a null unit price is sent as an
                                    // empty string instead.
                                    String variantQuantity = AppUtils.formatQuantityForRails(attribute.getQuantity());
                                    map.put(variantPrefix + "[quantity]", ApiRequestHelper.toTextBody(variantQuantity));
                                    String code = attribute.getCode();
                                    if (code == null) {
                                        code = "";
                                    }
                                    map.put(variantPrefix + "[code]", ApiRequestHelper.toTextBody(code));
                                    String unit = attribute.getUnit();
                                    if (unit == null) {
                                        unit = "";
                                    }
                                    map.put(variantPrefix + "[unit]", ApiRequestHelper.toTextBody(unit));
                                    String variantUnitPrice;
                                    if (attribute.getUnitPrice() != null) {
                                        variantUnitPrice = AppUtils.formatQuantityForRails(attribute.getUnitPrice());
                                    } else {
                                        variantUnitPrice = "";
                                    }
                                    map.put(variantPrefix + "[unit_price]", ApiRequestHelper.toTextBody(variantUnitPrice));
                                    // Variant snapshots follow the parent item's
                                    // isSelectedUnitSummary flag. When it is false, a variant
                                    // sends no unit_snapshot key at all, unlike the item.
                                    if (item.isSelectedUnitSummary()) {
                                        UnitSnapshot unitSnapshot = attribute.getUnitSnapshot();
                                        String pieceName = unitSnapshot != null ? unitSnapshot.getPieceName() : null;
                                        if (pieceName == null) {
                                            pieceName = "";
                                        }
                                        map.put(variantPrefix + "[unit_snapshot][piece_name]", ApiRequestHelper.toTextBody(pieceName));
                                        UnitSnapshot boxSnapshot = attribute.getUnitSnapshot();
                                        String boxName = boxSnapshot != null ? boxSnapshot.getBoxName() : null;
                                        if (boxName == null) {
                                            boxName = "";
                                        }
                                        map.put(variantPrefix + "[unit_snapshot][box_name]", ApiRequestHelper.toTextBody(boxName));
                                        UnitSnapshot factorSnapshot = attribute.getUnitSnapshot();
                                        String factor = AppUtils.formatQuantityForRails(factorSnapshot != null ? factorSnapshot.getFactor() : null);
                                        map.put(variantPrefix + "[unit_snapshot][factor]", ApiRequestHelper.toTextBody(factor));
                                    }
                                    // Attribute items are keyed by their own id, not by position,
                                    // so an item with id 7 becomes ...[items][7][id] and
                                    // ...[items][7][value], whatever the map's iteration order.
                                    Map<Long, VariantAttributeItem> attributeItems = attribute.getItems();
                                    if (attributeItems != null) {
                                        Collection<VariantAttributeItem> values = attributeItems.values();
                                        if (values != null) {
                                            for (VariantAttributeItem attributeItem : values) {
                                                String itemPrefix = variantPrefix + "[items][" + attributeItem.getId() + "]";
                                                map.put(itemPrefix + "[id]",
                                                        ApiRequestHelper.toTextBody(String.valueOf(attributeItem.getId())));
                                                String value = attributeItem.getValue();
                                                if (value == null) {
                                                    value = "";
                                                }
                                                map.put(itemPrefix + "[value]", ApiRequestHelper.toTextBody(value));
                                            }
                                        }
                                    }
                                    variantIndex++;
                                }
                            }
                            index++;
                        }
                    }
                    // The upload is subscribed on the io scheduler, so the network call stays off
                    // the main thread.
                    io.reactivex.rxjava3.core.Single request = api.updatePackingSlip(slipId, map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    // ConsumerSingleObserver passes the response to the first consumer and any
                    // error to the second; both reach callback through DetailsSaveLambda.
                    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver consumer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(new ConsumerAdapter(new DetailsSaveLambda(callback, 0), 26), new ConsumerAdapter(new DetailsSaveLambda(callback, 1), 27));
                    try {
                        // Subscribing starts the request. A NullPointerException passes through
                        // unchanged, and any other throwable is rethrown as a NullPointerException
                        // with it as the cause.
                        request.observeOn(scheduler).subscribe((io.reactivex.rxjava3.core.SingleObserver) consumer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                    }
                    // Registering the observer lets the interactor dispose it later, after which
                    // neither consumer is called.
                    interactor.disposables.add(consumer);
                }
                return;
            }
            default: {
                int state = CysaVelDetailsActivity.defaultState;
                activity.syncWithServer();
                CysaVelDetailsViewModel model = (CysaVelDetailsViewModel) activity.getViewModel();
                // Delete needs a non-null id and a ready model; the id is checked first, so
                // checkReady is never called for a slip without one.
                if (model.getPackingSlip().getId() != null && model.checkReady()) {
                    model.busy.postValue(true);
                    CysaVelLoader interactor = model.packingSlipInteractor;
                    Integer id = model.getPackingSlip().getId();
                    int intValue = id;
                    // The delete outcome goes to this Dispatcher through DetailsLoadLambda, with
                    // success through the first consumer and errors through the second.
                    Dispatcher callback = new Dispatcher(model, 17);
                    // The slip id is sent as its decimal text, so 42 becomes "42", and the call
                    // runs on the io scheduler.
                    io.reactivex.rxjava3.core.Single request = ApiClient.create("").deletePackingSlip(String.valueOf(intValue)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver consumer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(new ConsumerAdapter(new DetailsLoadLambda(callback, 0), 24), new ConsumerAdapter(new DetailsLoadLambda(callback, 1), 25));
                    try {
                        // Same error wrapping as the save path: only a NullPointerException can
                        // escape subscribe.
                        request.observeOn(scheduler).subscribe((io.reactivex.rxjava3.core.SingleObserver) consumer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                    }
                    // As with save, the interactor keeps the observer so it can dispose it.
                    interactor.disposables.add(consumer);
                }
                return;
            }
        }

    }
}
