/*
 * Turns UI events from the add-and-receive input screen into actions, with one Function1 class
 * whose caseIndex, fixed at construction, picks the branch each invoke runs. The branches read and
 * write the activity's binding and its view model: enabling the card as text changes, closing the
 * screen with a result, opening a date picker seeded from the pending value, showing a unit-choice
 * popup, and on submit building a multipart form for one item and posting it through the API. The
 * view model's isLoading value decides whether that item goes to the purchase or to the packing
 * slip. The request runs on an IO thread and its callbacks run on the main thread.
 */
package app.inventory.packingslip;

import api.ApiClient;
import api.ApiRequestHelper;
import api.InventoryManagerApi;
import app.billing.DatePickerListener;
import app.collections.InventoryVariantMapper;
import app.ui.compose.ValueUtil;
import app.concurrent.ThreadLocalValues;
import app.databinding.AddCysaVelAndReceiveInputBinding;
import app.device.AppUtils;
import app.dialog.ClearableDatePickerDialog;
import app.bravifen.PopupItemClickListener;
import app.cysavel.CallbackAdapter;
import app.cysavel.InputAddLambda;
import app.cysavel.PackingSlipAddCallback;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import state.InventoryAddState;
import app.ui.BaseStocktakeActivity;
import app.util.DateUtils;
import app.util.MainExecutors;
import app.wrappers.TypedWrapper;

import inventory.sync.CysaVelLoader;
import inventory.sync.PurchaseLoader;

import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * Kotlin function object of arity one. Every instance holds the activity and runs only the branch
 * its caseIndex selects, returning Unit from every branch.
 */
public final class InputActivityLambda extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1, 2 and 3 each have their own case, and any other value
     * falls to the popup branch in default.
     */
    public final int caseIndex;
    /**
     * Activity whose binding, view model, intent and context the branches use.
     */
    public final InventoryAddCysaVelAndReceiveInputActivity activity;

    public InputActivityLambda(InventoryAddCysaVelAndReceiveInputActivity activity, int caseIndex) {
        // Passes arity 1 to Kotlin's Lambda base.
        super(1);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Casts value to the type its branch expects (String, LinearLayoutCompat, CardView or
     * TextView); case 1 ignores value altogether. A value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        InventoryAddCysaVelAndReceiveInputActivity activity = this.activity;
        Unit result = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                String s = (String) value;
                // Null and empty text both take the else branch, so the card is enabled only when
                // at least one character is present; e.g. "a" enables it, "" disables it.
                if (s != null && s.length() != 0) {
                    AddCysaVelAndReceiveInputBinding binding = activity.binding;
                    // Reading binding before it has been set makes the helper throw, so the throw
                    // null after it is never reached; the same guard repeats before each access.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.cardView.setEnabled(true);
                    AddCysaVelAndReceiveInputBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.cardView.setClickable(true);
                    AddCysaVelAndReceiveInputBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The colour is resolved against the activity from a resource id each time;
                    // the else branch uses a different id for the disabled state.
                    int color2 = ContextCompat.getColor(activity, 2131100530);
                    binding2.cardView.setCardBackgroundColor(color2);
                } else {
                    AddCysaVelAndReceiveInputBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.cardView.setEnabled(false);
                    AddCysaVelAndReceiveInputBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.cardView.setClickable(false);
                    AddCysaVelAndReceiveInputBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int color2 = ContextCompat.getColor(activity, 2131100515);
                    binding2.cardView.setCardBackgroundColor(color2);
                }
                return result;

            case 1:
                // Hands the activity's own intent back as the result data before finishing, so the
                // caller receives whatever extras that intent carries.
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return result;

            case 2:
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) value, "it");
                int initialValue = InventoryAddCysaVelAndReceiveInputActivity.INITIAL_VALUE;
                BaseStocktakeActivity baseActivity = activity;
                baseActivity.getClass();
                // Starts at the current date and time, and is replaced only when the pending value
                // yields a date.
                Calendar calendar = Calendar.getInstance();
                String pendingValue = (String) ((InventoryAddCysaVelAndReceiveInputViewModel) baseActivity.getViewModel()).pendingValue.d();
                // The pending value is read with a year/month/day pattern separated by slashes; a
                // null value, or a null result from parseDate, leaves the calendar at now.
                Date date = pendingValue != null ? DateUtils.parseDate(pendingValue, "yyyy/MM/dd") : null;
                if (date != null) {
                    calendar.setTime(date);
                }
                // Both objects are built around the activity and handed to the dialog alongside
                // the starting date.
                DatePickerListener datePickerListener = new DatePickerListener(baseActivity, 3);
                TypedWrapper typedWrapper = new TypedWrapper(baseActivity, 25);
                // Year, month and day come from the calendar, so the dialog opens on the pending
                // date when there is one and on today otherwise.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                MainExecutors.execute(new ClearableDatePickerDialog(baseActivity, datePickerListener, typedWrapper, year, month, day), baseActivity);
                return result;

            case 3:
                Intrinsics.checkNotNullParameter((CardView) value, "it");
                int initialValue2 = InventoryAddCysaVelAndReceiveInputActivity.INITIAL_VALUE;
                // Submit branch: nothing is sent unless checkReady returns true.
                InventoryAddCysaVelAndReceiveInputViewModel viewModel = (InventoryAddCysaVelAndReceiveInputViewModel) activity.getViewModel();
                if (viewModel.checkReady()) {
                    Boolean loadingState = (Boolean) viewModel.isLoading.d();
                    Boolean trueValue = Boolean.TRUE;
                    // An isLoading value of TRUE sends the item to the view model's purchase, and
                    // FALSE sends it to the packing slip further down. A null value sends nothing
                    // and just returns Unit.
                    if (Intrinsics.areEqual(loadingState, trueValue)) {

                        Stock stock = viewModel.stock;
                        String commonId = stock != null ? stock.getCommonId() : null;
                        String rawValue = (String) viewModel.pendingValue.d();
                        BigDecimal unit = viewModel.getQuantity();
                        Stock stock2 = viewModel.stock;
                        String title = stock2 != null ? stock2.getTitle() : null;
                        Stock stock3 = viewModel.stock;
                        String unitName = stock3 != null ? stock3.getUnit() : null;
                        UnitSnapshot unitSnapshot = viewModel.getUnitSnapshot();

                        // An empty or missing price leaves unitPrice null, and it is later sent as
                        // an empty string. Text that is not a number makes parseDouble throw
                        // NumberFormatException here, before any request is built.
                        Double unitPrice = null;
                        String unitPriceStr = (String) viewModel.unitPrice.d();
                        if (unitPriceStr != null && unitPriceStr.length() > 0) {
                            String priceStr = (String) viewModel.unitPrice.d();
                            unitPrice = priceStr != null ? Double.parseDouble(priceStr) : null;
                        }

                        // One line item assembled from the stock, the pending value, the quantity,
                        // the unit snapshot and the price; the other arguments are passed as 0 or
                        // null.
                        PurchaseItem purchaseItem = new PurchaseItem(0, commonId, null, rawValue, null, null, unit, null, title, unitName, unitPrice, unitSnapshot, null);
                        // busy is posted TRUE before the request starts; postValue delivers it to
                        // observers on the main thread.
                        viewModel.busy.postValue(trueValue);
                        Purchase purchase = viewModel.purchase;
                        // Throws NullPointerException when no purchase is loaded, so the request
                        // is never built without a target id.
                        Intrinsics.checkNotNull(purchase);
                        int id = purchase.getId();
                        // Wraps the view model with selector 23; both result callbacks below are
                        // built from this one object.
                        InventoryAddState viewModelLambda = new InventoryAddState(viewModel, 23);

                        PurchaseLoader repository = viewModel.repository;
                        repository.getClass();
                        // A fresh API instance is created for this call; the repository is used
                        // only to hold the subscription.
                        InventoryManagerApi api = ApiClient.createApi("");
                        // The purchase id goes into the call as text, e.g. id 42 becomes "42".
                        String idForCall = String.valueOf(id);
                        String commonId2 = purchaseItem.getCommonId();
                        // Every form field is a text part, and a null value becomes an empty
                        // string, so each of the six keys is always present in the map. All keys
                        // use index 0 because exactly one item is sent.
                        RequestBody createTextBody = ApiRequestHelper.createTextBody(commonId2 != null ? commonId2 : "");
                        Pair formPart = new Pair("purchase[purchase_items_attributes][0][common_id]", createTextBody);
                        String title2 = purchaseItem.getTitle();
                        RequestBody createTextBody2 = ApiRequestHelper.createTextBody(title2 != null ? title2 : "");
                        Pair formPart2 = new Pair("purchase[purchase_items_attributes][0][title]", createTextBody2);
                        BigDecimal quantity = purchaseItem.getQuantity();
                        String quantityText;
                        // Quantity is sent via BigDecimal.toString, e.g. 3.50 becomes "3.50"; a
                        // null quantity becomes "".
                        RequestBody createTextBody3 = ApiRequestHelper.createTextBody((quantity == null || (quantityText = quantity.toString()) == null) ? "" : quantityText);
                        Pair formPart3 = new Pair("purchase[purchase_items_attributes][0][quantity]", createTextBody3);
                        String etc = purchaseItem.getEtc();
                        RequestBody createTextBody4 = ApiRequestHelper.createTextBody(etc != null ? etc : "");
                        Pair formPart4 = new Pair("purchase[purchase_items_attributes][0][etc]", createTextBody4);
                        Double unitPrice2 = purchaseItem.getUnitPrice();
                        String unitPriceText;
                        // Price goes through Double.toString, so the text "120" parsed earlier is
                        // sent as "120.0"; a null price is sent as "".
                        RequestBody createTextBody5 = ApiRequestHelper.createTextBody((unitPrice2 == null || (unitPriceText = unitPrice2.toString()) == null) ? "" : unitPriceText);
                        Pair formPart5 = new Pair("purchase[purchase_items_attributes][0][unit_price]", createTextBody5);
                        String estimatedPurchaseDate = purchaseItem.getEstimatedPurchaseDate();
                        RequestBody createTextBody6 = ApiRequestHelper.createTextBody(estimatedPurchaseDate != null ? estimatedPurchaseDate : "");
                        Pair formPart6 = new Pair("purchase[purchase_items_attributes][0][estimated_purchase_date]", createTextBody6);


                        HashMap map2 = MapsKt.hashMapOf(formPart, formPart2, formPart3, formPart4, formPart5, formPart6);
                        // With a unit snapshot, its piece name, box name and factor are sent as
                        // nested fields and the plain unit field is left out. Without one, the
                        // plain unit is sent together with an empty unit_snapshot part.
                        if (purchaseItem.getUnitSnapshot() != null) {
                            UnitSnapshot unitSnapshot2 = purchaseItem.getUnitSnapshot();
                            String pieceName = unitSnapshot2 != null ? unitSnapshot2.getPieceName() : null;
                            ThreadLocalValues decimalFormat = AppUtils.decimalFormat;
                            RequestBody createTextBody7 = ApiRequestHelper.createTextBody(pieceName != null ? pieceName : "");
                            map2.put("purchase[purchase_items_attributes][0][unit_snapshot][piece_name]", createTextBody7);
                            UnitSnapshot unitSnapshot3 = purchaseItem.getUnitSnapshot();
                            String boxName = unitSnapshot3 != null ? unitSnapshot3.getBoxName() : null;
                            RequestBody createTextBody8 = ApiRequestHelper.createTextBody(boxName != null ? boxName : "");
                            map2.put("purchase[purchase_items_attributes][0][unit_snapshot][box_name]", createTextBody8);
                            UnitSnapshot unitSnapshot4 = purchaseItem.getUnitSnapshot();
                            // formatQuantityForRails turns the factor into text. The not-null
                            // check throws if it returns null, so the factor part never carries a
                            // null.
                            String factorText = AppUtils.formatQuantityForRails(unitSnapshot4 != null ? unitSnapshot4.getFactor() : null);
                            Intrinsics.checkNotNullExpressionValue(factorText, "formatQuantityForRails(...)");
                            RequestBody createTextBody9 = ApiRequestHelper.createTextBody(factorText);
                            map2.put("purchase[purchase_items_attributes][0][unit_snapshot][factor]", createTextBody9);
                        } else {
                            String unit2 = purchaseItem.getUnit();
                            RequestBody createTextBody10 = ApiRequestHelper.createTextBody(unit2 != null ? unit2 : "");
                            map2.put("purchase[purchase_items_attributes][0][unit]", createTextBody10);

                            // Zero-length body under the unit_snapshot key, so the field is
                            // present but empty when the item has no snapshot.
                            RequestBody createTextBody11 = Util.EMPTY_REQUEST;
                            map2.put("purchase[purchase_items_attributes][0][unit_snapshot]", createTextBody11);
                        }
                        // The request is subscribed on the IO scheduler and its result is observed
                        // on the main thread, so both callbacks run on the UI thread.
                        Single mapBody = api.addInventoryToPurchase(idForCall, map2).subscribeOn(Schedulers.io());
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();

                        // Success and error each get their own callback from the same
                        // viewModelLambda, selected by 0 and 1, and each is then adapted for the
                        // observer.
                        PackingSlipAddCallback onSuccess = new PackingSlipAddCallback(viewModelLambda, 0);

                        CallbackAdapter subscribeAdapter = new CallbackAdapter(onSuccess, 8);

                        PackingSlipAddCallback onError = new PackingSlipAddCallback(viewModelLambda, 1);

                        CallbackAdapter handlerAdapter = new CallbackAdapter(onError, 11);

                        // This observer routes the single result to the success adapter and any
                        // error to the error adapter; it is also the Disposable kept below.
                        ConsumerSingleObserver resultHandler = new ConsumerSingleObserver(subscribeAdapter, handlerAdapter);

                        // A NullPointerException from subscribing is rethrown as is. Any other
                        // Throwable is wrapped with the message "subscribeActual failed" before
                        // being thrown.
                        try {
                            mapBody.observeOn(mainScheduler).subscribe(resultHandler);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable error) {
                            throw ValueUtil.wrapError(error, "subscribeActual failed", error);
                        }
                        // Adding the observer to the repository's container lets the repository
                        // dispose of it along with its other subscriptions.
                        repository.disposable.add(resultHandler);
                        return result;
                    }
                    // Packing-slip branch, built the same way as the purchase branch but with
                    // deliveries_attributes keys.
                    if (Intrinsics.areEqual(loadingState, Boolean.FALSE)) {

                        Stock stock4 = viewModel.stock;
                        String commonId3 = stock4 != null ? stock4.getCommonId() : null;
                        String rawValue2 = (String) viewModel.pendingValue.d();
                        BigDecimal unit2 = viewModel.getQuantity();
                        Stock stock5 = viewModel.stock;
                        String title3 = stock5 != null ? stock5.getTitle() : null;
                        Stock stock6 = viewModel.stock;
                        String unitName2 = stock6 != null ? stock6.getUnit() : null;
                        UnitSnapshot unitSnapshot5 = viewModel.getUnitSnapshot();

                        Double unitPrice3 = null;
                        String unitPriceStr2 = (String) viewModel.unitPrice.d();
                        if (unitPriceStr2 != null && unitPriceStr2.length() > 0) {
                            String priceStr2 = (String) viewModel.unitPrice.d();
                            unitPrice3 = priceStr2 != null ? Double.parseDouble(priceStr2) : null;
                        }

                        // Built from the same inputs as the purchase item above, including the
                        // same price handling.
                        PackingSlipItem packingSlipItem = new PackingSlipItem(0, commonId3, null, rawValue2, null, null, unit2, null, title3, unitName2, unitPrice3, null, unitSnapshot5, null, 10240, null);
                        viewModel.busy.postValue(trueValue);

                        PackingSlip packingSlip = viewModel.packingSlip;
                        // Both the packing slip and its id must be non-null; if either is missing,
                        // NullPointerException is thrown before any request.
                        Intrinsics.checkNotNull(packingSlip);
                        Integer id2 = packingSlip.getId();
                        Intrinsics.checkNotNull(id2);
                        int slipId = id2.intValue();

                        InventoryAddState inventoryAddState = new InventoryAddState(viewModel, 26);

                        // Only the loader's disposables container is used here; the API instance
                        // again comes from ApiClient.
                        CysaVelLoader preferences = viewModel.preferences;
                        preferences.getClass();
                        InventoryManagerApi api2 = ApiClient.createApi("");
                        String idForCall2 = String.valueOf(slipId);

                        String commonId4 = packingSlipItem.getCommonId();
                        RequestBody createTextBody12 = ApiRequestHelper.createTextBody(commonId4 != null ? commonId4 : "");
                        Pair formPart7 = new Pair("packing_slip[deliveries_attributes][0][common_id]", createTextBody12);

                        String title4 = packingSlipItem.getTitle();
                        RequestBody createTextBody13 = ApiRequestHelper.createTextBody(title4 != null ? title4 : "");
                        Pair formPart8 = new Pair("packing_slip[deliveries_attributes][0][title]", createTextBody13);
                        BigDecimal quantity2 = packingSlipItem.getQuantity();
                        String quantityText2;
                        RequestBody createTextBody14 = ApiRequestHelper.createTextBody((quantity2 == null || (quantityText2 = quantity2.toString()) == null) ? "" : quantityText2);
                        Pair formPart9 = new Pair("packing_slip[deliveries_attributes][0][quantity]", createTextBody14);
                        String etc2 = packingSlipItem.getEtc();
                        RequestBody createTextBody15 = ApiRequestHelper.createTextBody(etc2 != null ? etc2 : "");
                        Pair formPart10 = new Pair("packing_slip[deliveries_attributes][0][etc]", createTextBody15);
                        Double unitPrice4 = packingSlipItem.getUnitPrice();
                        String unitPriceText2;
                        RequestBody createTextBody16 = ApiRequestHelper.createTextBody((unitPrice4 == null || (unitPriceText2 = unitPrice4.toString()) == null) ? "" : unitPriceText2);
                        // The price goes under new_unit_price here, while the purchase form uses
                        // unit_price; it is formatted the same way.
                        Pair formPart11 = new Pair("packing_slip[deliveries_attributes][0][new_unit_price]", createTextBody16);
                        // Sends the item's estimated delivery date, where the purchase form sends
                        // the estimated purchase date.
                        String estimatedDeliveryDate = packingSlipItem.getEstimatedDeliveryDate();
                        RequestBody createTextBody17 = ApiRequestHelper.createTextBody(estimatedDeliveryDate != null ? estimatedDeliveryDate : "");
                        Pair formPart12 = new Pair("packing_slip[deliveries_attributes][0][estimated_delivery_date]", createTextBody17);

                        HashMap map3 = MapsKt.hashMapOf(formPart7, formPart8, formPart9, formPart10, formPart11, formPart12);
                        // Same snapshot rule as the purchase form: snapshot fields when a snapshot
                        // is present, otherwise the unit plus an empty unit_snapshot part.
                        if (packingSlipItem.getUnitSnapshot() != null) {
                            UnitSnapshot unitSnapshot6 = packingSlipItem.getUnitSnapshot();
                            String pieceName2 = unitSnapshot6 != null ? unitSnapshot6.getPieceName() : null;
                            ThreadLocalValues decimalFormat2 = AppUtils.decimalFormat;
                            RequestBody createTextBody18 = ApiRequestHelper.createTextBody(pieceName2 != null ? pieceName2 : "");
                            map3.put("packing_slip[deliveries_attributes][0][unit_snapshot][piece_name]", createTextBody18);
                            UnitSnapshot unitSnapshot7 = packingSlipItem.getUnitSnapshot();
                            String boxName2 = unitSnapshot7 != null ? unitSnapshot7.getBoxName() : null;
                            RequestBody createTextBody19 = ApiRequestHelper.createTextBody(boxName2 != null ? boxName2 : "");
                            map3.put("packing_slip[deliveries_attributes][0][unit_snapshot][box_name]", createTextBody19);
                            UnitSnapshot unitSnapshot8 = packingSlipItem.getUnitSnapshot();
                            String factorText2 = AppUtils.formatQuantityForRails(unitSnapshot8 != null ? unitSnapshot8.getFactor() : null);
                            Intrinsics.checkNotNullExpressionValue(factorText2, "formatQuantityForRails(...)");
                            RequestBody createTextBody20 = ApiRequestHelper.createTextBody(factorText2);
                            map3.put("packing_slip[deliveries_attributes][0][unit_snapshot][factor]", createTextBody20);
                        } else {
                            String unit3 = packingSlipItem.getUnit();
                            RequestBody createTextBody21 = ApiRequestHelper.createTextBody(unit3 != null ? unit3 : "");
                            map3.put("packing_slip[deliveries_attributes][0][unit]", createTextBody21);

                            RequestBody createTextBody22 = Util.EMPTY_REQUEST;
                            map3.put("packing_slip[deliveries_attributes][0][unit_snapshot]", createTextBody22);
                        }
                        // Calls the packing-slip endpoint with the slip id, using the same
                        // IO-then-main threading as the purchase request.
                        Single mapBody2 = api2.addInventoryToPackingSlip(idForCall2, map3).subscribeOn(Schedulers.io());
                        Scheduler mainScheduler2 = AndroidSchedulers.mainThread();

                        // Success and error callbacks come from inventoryAddState via
                        // InputAddLambda 0 and 1, and are adapted before reaching the observer.
                        InputAddLambda onSuccess2 = new InputAddLambda(inventoryAddState, 0);

                        CallbackAdapter subscribeAdapter2 = new CallbackAdapter(onSuccess2, 1);

                        InputAddLambda onError2 = new InputAddLambda(inventoryAddState, 1);

                        CallbackAdapter handlerAdapter2 = new CallbackAdapter(onError2, 2);

                        ConsumerSingleObserver resultHandler2 = new ConsumerSingleObserver(subscribeAdapter2, handlerAdapter2);

                        try {
                            mapBody2.observeOn(mainScheduler2).subscribe(resultHandler2);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable error) {
                            throw ValueUtil.wrapError(error, "subscribeActual failed", error);
                        }
                        // Kept in the loader's disposables. This branch has no early return and
                        // reaches the shared return below.
                        preferences.disposables.add(resultHandler2);
                    }
                }
                return result;

            default:
                // Default branch: opens a modal list anchored to the binding's errorText, offering
                // the stock's unit and its auto-conversion unit name.
                Intrinsics.checkNotNullParameter((TextView) value, "it");
                ListPopupWindow listPopupWindow = new ListPopupWindow(activity, null, 2130969340);
                AddCysaVelAndReceiveInputBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPopupWindow.setAnchorView(binding3.errorText);

                Stock stock = ((InventoryAddCysaVelAndReceiveInputViewModel) activity.getViewModel()).stock;
                String unit = stock != null ? stock.getUnit() : null;
                Stock stock3 = ((InventoryAddCysaVelAndReceiveInputViewModel) activity.getViewModel()).stock;
                // Either name is null when stock is null, or when that stock field is unset; the
                // list holds whatever InventoryVariantMapper returns for the two entries.
                List listOf = InventoryVariantMapper.listOf(new String[]{unit, stock3 != null ? stock3.getQuantityAutoConversionByUnitName() : null});

                listPopupWindow.setAdapter(new ArrayAdapter<>(activity, 2131493138, listOf));
                listPopupWindow.setModal(true);
                // setWidth takes pixels, so the popup is a fixed 400 pixels wide.
                listPopupWindow.setWidth(400);

                // The listener is given both the activity and this popup.
                PopupItemClickListener clickListener = new PopupItemClickListener(activity, listPopupWindow, 2);
                listPopupWindow.setOnItemClickListener(clickListener);
                listPopupWindow.show();
                return result;
        }
    }
}
