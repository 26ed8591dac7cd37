/*
 * Commits a finished scanning session for the stock scanning activity, with mode choosing how the
 * activity's loadingStocks are committed. Mode 0 checks the pending flag, then in loading mode
 * uploads the stocks as a purchased purchase built from multipart form fields, and in unloading
 * mode as a delivered packing slip. Both requests run on an RxJava io thread and deliver their
 * results on the main thread. Any other mode applies each stock through LoadingStock.apply without
 * building a request here. Both committing paths show a mode-specific toast, finish the activity
 * and log analytics for stocks with unit auto-conversion enabled.
 */
package app.inventory.bravifen;

import api.ApiClient;
import api.ApiRequestHelper;
import app.binding.AccountFeature;
import app.cysavel.CallbackLambda;
import app.device.AppUtils;
import app.listeners.IndexedKeys;
import app.cysavel.CallbackAdapter;
import app.cysavel.PackingSlipCallback;
import app.strings.BillingStrings;
import app.ui.compose.ValueUtil;
import inventory.sync.PurchaseResponseHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.SingleObserver;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.CysaVel;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class BraviFenSubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final BraviFenActivity activity;

    public BraviFenSubmitAction(BraviFenActivity activity, int mode) {
        // Arity 0 matches Function0; invoke takes no argument and returns Unit on every path.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                BraviFenActivity activity = this.activity;
                // Submission is refused with an error dialog unless the pending flag is set; the
                // flag is written by BraviFenEventHandler mode 0.
                if (!activity.hasPendingFlag) {
                    // On refusal the activity stays open, and loadingStocks is neither sent nor
                    // changed.
                    String string = activity.getString(2131886344);
                    activity.showErrorDialog(string);
                } else {
                    ArrayList arrayList = activity.loadingStocks;
                    // A null stock list skips submission entirely, so no request, toast, finish or
                    // analytics happens, and no error is shown.
                    if (arrayList != null) {
                        if (activity.isLoadingMode) {
                            // Loading: upload the scanned stocks as a purchase
                            int size = arrayList.size();
                            // Insertion order is kept, so the header fields precede the per-item
                            // fields in the request. The initial capacity is the stock count.
                            Map<String, RequestBody> hashMap = new LinkedHashMap<String, RequestBody>(size);
                            hashMap.put("purchase[customer_name]", ApiRequestHelper.toRequestBody(""));
                            hashMap.put("purchase[memo]", ApiRequestHelper.toRequestBody(""));
                            if (activity.isLoadingMode) {
                                hashMap.put("purchase[etc]", ApiRequestHelper.toRequestBody(""));
                            }
                            // create_inventory_history is sent as "1", the status as the PURCHASED
                            // enum's value and the purchase date as today's date string.
                            hashMap.put("create_inventory_history", ApiRequestHelper.toRequestBody("1"));
                            String value = PurchaseStatus.PURCHASED.getValue();
                            hashMap.put("purchase[status]", ApiRequestHelper.toRequestBody(value));
                            String currentDateForServerUploadParam = AppUtils.todayDateString();
                            hashMap.put("purchase[purchase_date]", ApiRequestHelper.toRequestBody(currentDateForServerUploadParam));
                            activity.getAccountManager().record(AccountFeature.ExpectedPurchaseDate);
                            int stockCount = arrayList.size();
                            for (int index = 0; index < stockCount; index++) {
                                Object element = arrayList.get(index);
                                LoadingStock loadingStock = (LoadingStock) element;
                                // Each item's keys share a prefix built from its index and the
                                // purchase_items_attributes fragments, so items are told apart by
                                // their position in loadingStocks.
                                String prefix = IndexedKeys.build(index, "purchase[purchase_items_attributes][", "]");
                                String commonIdKey = BillingStrings.concat(prefix, "[common_id]");
                                String commonId = loadingStock.mStock.getCommonId();
                                hashMap.put(commonIdKey, ApiRequestHelper.toRequestBody(commonId));
                                // isLoadingMode is true in this branch, so the amount is sent
                                // without negation.
                                BigDecimal mAmount = activity.isLoadingMode ? loadingStock.mAmount : loadingStock.mAmount.negate();
                                Boolean isQuantitySummary = loadingStock.isQuantitySummary();
                                // For a quantity-summary stock the amount is scaled by the
                                // conversion factor: an amount of 3 with a factor of 12 is sent as
                                // 36.
                                if (isQuantitySummary.booleanValue()) {
                                    mAmount = mAmount.multiply(loadingStock.mStock.getQuantityAutoConversionByUnitFactor());
                                }
                                String quantityKey = BillingStrings.concat(prefix, "[quantity]");
                                // The quantity is formatted with AppUtils.formatDecimal, while
                                // unit_price further down uses toPlainString.
                                String formatQuantityForRails = AppUtils.formatDecimal(mAmount);
                                hashMap.put(quantityKey, ApiRequestHelper.toRequestBody(formatQuantityForRails));
                                StringBuilder titleKeyBuilder = new StringBuilder();
                                titleKeyBuilder.append(prefix);
                                titleKeyBuilder.append("[title]");
                                String titleKey = titleKeyBuilder.toString();
                                String title = loadingStock.mStock.getTitle();
                                // A null title or unit is sent as an empty string rather than
                                // being left out.
                                if (title == null) {
                                    title = "";
                                }
                                hashMap.put(titleKey, ApiRequestHelper.toRequestBody(title));
                                StringBuilder unitKeyBuilder = new StringBuilder();
                                unitKeyBuilder.append(prefix);
                                unitKeyBuilder.append("[unit]");
                                String unitKey = unitKeyBuilder.toString();
                                String unit = loadingStock.mStock.getUnit();
                                if (unit == null) {
                                    unit = "";
                                }
                                hashMap.put(unitKey, ApiRequestHelper.toRequestBody(unit));
                                // unit_price is sent only when the stock has one; for a stock
                                // without a price the key is absent.
                                if (loadingStock.mUnitPrice != null) {
                                    String unitPriceKey = BillingStrings.concat(prefix, "[unit_price]");
                                    BigDecimal unitPrice = loadingStock.mUnitPrice;
                                    String plainString = unitPrice.toPlainString();
                                    hashMap.put(unitPriceKey, ApiRequestHelper.toRequestBody(plainString));
                                }
                                Boolean isQuantitySummary2 = loadingStock.isQuantitySummary();
                                // Summary stocks also carry a unit snapshot made of the base unit
                                // name as piece_name, the conversion unit name as box_name (empty
                                // when null), and the formatted factor.
                                if (isQuantitySummary2.booleanValue()) {
                                    String pieceNameKey = BillingStrings.concat(prefix, "[unit_snapshot][piece_name]");
                                    String unit2 = loadingStock.mStock.getUnit();
                                    if (unit2 == null) {
                                        unit2 = "";
                                    }
                                    hashMap.put(pieceNameKey, ApiRequestHelper.toRequestBody(unit2));
                                    StringBuilder boxNameKeyBuilder = new StringBuilder();
                                    boxNameKeyBuilder.append(prefix);
                                    boxNameKeyBuilder.append("[unit_snapshot][box_name]");
                                    String boxNameKey = boxNameKeyBuilder.toString();
                                    String quantityAutoConversionByUnitName = loadingStock.mStock.getQuantityAutoConversionByUnitName();
                                    if (quantityAutoConversionByUnitName == null) {
                                        quantityAutoConversionByUnitName = "";
                                    }
                                    hashMap.put(boxNameKey, ApiRequestHelper.toRequestBody(quantityAutoConversionByUnitName));
                                    StringBuilder factorKeyBuilder = new StringBuilder();
                                    factorKeyBuilder.append(prefix);
                                    factorKeyBuilder.append("[unit_snapshot][factor]");
                                    String factorKey = factorKeyBuilder.toString();
                                    String formatQuantityForRails2 = AppUtils.formatDecimal(loadingStock.mStock.getQuantityAutoConversionByUnitFactor());
                                    hashMap.put(factorKey, ApiRequestHelper.toRequestBody(formatQuantityForRails2));
                                }
                            }
                            // The handler receives the submitted list. ConsumerSingleObserver
                            // calls its first consumer on success and its second on error, so
                            // PurchaseResponseHandler modes 2 and 3 split those two outcomes.
                            PurchaseResultHandler callbackLambda = new PurchaseResultHandler(arrayList);
                            // The request is subscribed on the io scheduler, and the observeOn
                            // below moves both callbacks to the main thread.
                            Single purchaseRequest = ApiClient.getService("").createPurchase(hashMap).subscribeOn(Schedulers.io());
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            CallbackAdapter callbackAdapter = new CallbackAdapter(new PurchaseResponseHandler(callbackLambda, 2), 22);
                            CallbackAdapter callbackAdapter2 = new CallbackAdapter(new PurchaseResponseHandler(callbackLambda, 3), 23);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver(callbackAdapter, callbackAdapter2);
                            // Subscribe and deliver the result on the given scheduler
                            try {
                                purchaseRequest.observeOn(scheduler).subscribe((SingleObserver) observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                            }
                            // Adding the observer to the activity's disposables ties the pending
                            // request to that CompositeDisposable.
                            activity.getDisposables().add(observer);
                            // The toast and finish follow right after subscribing without waiting
                            // for the server, so the outcome is seen only by the callbacks.
                            String message = activity.getString(2131887170);
                            StyleableToast toast = new StyleableToast(activity);
                            toast.k0 = false;
                            toast.n0 = message;
                            toast.h0 = 1;
                            toast.i0 = 2131952509;
                            toast.a();
                            activity.finish();
                        } else {
                            // Unloading: upload the scanned stocks as a delivered packing slip
                            PackingSlipStatus packingSlipStatus = PackingSlipStatus.DELIVERED;
                            // num is passed to CysaVel together with the slip and an empty map.
                            Integer num = 1;
                            String todayDate = AppUtils.todayDateString();
                            Map<String, PackingSlipItem> linkedHashMap = new LinkedHashMap<>();
                            Iterator iterator = arrayList.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                LoadingStock loadingStock2 = (LoadingStock) iterator.next();
                                int nextPosition = position + 1;
                                // isLoadingMode is false here, so every amount is negated: a
                                // scanned amount of 3 becomes -3.
                                BigDecimal mAmount2 = activity.isLoadingMode ? loadingStock2.mAmount : loadingStock2.mAmount.negate();
                                String commonId2 = loadingStock2.mStock.getCommonId();
                                String title2 = loadingStock2.mStock.getTitle();
                                if (title2 == null) {
                                    title2 = "";
                                }
                                String unit3 = loadingStock2.mStock.getUnit();
                                if (unit3 == null) {
                                    unit3 = "";
                                }
                                BigDecimal unitPrice2 = loadingStock2.mUnitPrice;
                                // The unit price becomes a Double for the slip item, or stays null
                                // when the stock has none.
                                PackingSlipItem packingSlipItem = new PackingSlipItem(null, commonId2, null, null, null, null, mAmount2, null, title2, unit3, unitPrice2 != null ? Double.valueOf(unitPrice2.doubleValue()) : null, null, null, null, 14517, null);
                                Boolean isQuantitySummary3 = loadingStock2.isQuantitySummary();
                                // For summary stocks the quantity is replaced by the negated
                                // amount times the factor, so -3 times 12 gives -36. A unit
                                // snapshot is also attached, and its factor falls back to zero
                                // when null.
                                if (isQuantitySummary3.booleanValue()) {
                                    packingSlipItem.setQuantity(mAmount2.multiply(loadingStock2.mStock.getQuantityAutoConversionByUnitFactor()));
                                    String unit4 = loadingStock2.mStock.getUnit();
                                    String quantityAutoConversionByUnitName2 = loadingStock2.mStock.getQuantityAutoConversionByUnitName();
                                    if (quantityAutoConversionByUnitName2 == null) {
                                        quantityAutoConversionByUnitName2 = "";
                                    }
                                    BigDecimal quantityAutoConversionByUnitFactor = loadingStock2.mStock.getQuantityAutoConversionByUnitFactor();
                                    if (quantityAutoConversionByUnitFactor == null) {
                                        quantityAutoConversionByUnitFactor = BigDecimal.ZERO;
                                    }
                                    packingSlipItem.setUnitSnapshot(new UnitSnapshot(unit4, quantityAutoConversionByUnitName2, quantityAutoConversionByUnitFactor));
                                }
                                // Items are keyed by their zero-based position as a string, "0",
                                // "1" and so on, following list order.
                                linkedHashMap.put(String.valueOf(position), packingSlipItem);
                                position = nextPosition;
                            }
                            // The slip carries the DELIVERED status value and today's date string.
                            PackingSlip packingSlip = new PackingSlip(null, null, null, null, null, null, "", null, null, "", todayDate, packingSlipStatus.getValue(), null, "", null, null, linkedHashMap, null, null, null, null, 2019775, null);
                            CysaVel cysaVel = new CysaVel(packingSlip, num, new LinkedHashMap());
                            // Success and error go to PackingSlipResponseHandler through
                            // CallbackLambda modes 2 and 3, with the same io and main-thread
                            // scheduling as the purchase.
                            PackingSlipResponseHandler responseHandler = new PackingSlipResponseHandler(activity);
                            Single packingSlipRequest = ApiClient.getService("").createPackingSlip(cysaVel).subscribeOn(Schedulers.io());
                            Scheduler scheduler2 = AndroidSchedulers.mainThread();
                            CallbackAdapter callbackAdapter3 = new CallbackAdapter(new CallbackLambda(responseHandler, 2), 20);
                            CallbackAdapter callbackAdapter4 = new CallbackAdapter(new CallbackLambda(responseHandler, 3), 21);
                            ConsumerSingleObserver observer2 = new ConsumerSingleObserver(callbackAdapter3, callbackAdapter4);
                            // Subscribe and deliver the result on the given scheduler
                            try {
                                packingSlipRequest.observeOn(scheduler2).subscribe((SingleObserver) observer2);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                            }
                            // The observer goes into a CompositeDisposable created on this line,
                            // not into the activity's disposables.
                            new CompositeDisposable().add(observer2);
                            // Unloading uses a different message resource from loading, but the
                            // same toast setup and immediate finish.
                            String message2 = activity.getString(2131887171);
                            StyleableToast toast2 = new StyleableToast(activity);
                            toast2.k0 = false;
                            toast2.n0 = message2;
                            toast2.h0 = 1;
                            toast2.i0 = 2131952509;
                            toast2.a();
                            activity.finish();
                        }
                        // These analytics run for both branches after finish is called. Only
                        // stocks with auto-conversion enabled are logged, with a category chosen
                        // by mode and a label chosen by whether the stock is in summary units.
                        Iterator stockIterator = arrayList.iterator();
                        while (stockIterator.hasNext()) {
                            LoadingStock loadingStock3 = (LoadingStock) stockIterator.next();
                            if (loadingStock3.mStock.isAutoConversionUnitEnabled()) {
                                String category = activity.isLoadingMode ? "入庫登録" : "出庫登録";
                                Boolean isQuantitySummary4 = loadingStock3.isQuantitySummary();
                                InventoryManagerApplication.analytics.logEvent(category, "単位換算のある在庫データの登録", isQuantitySummary4.booleanValue() ? "まとめ単位" : "基本単位", null);
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // This path sends no request itself and does no pending-flag check; each stock is
                // applied through LoadingStock.apply with the activity.
                BraviFenActivity activity2 = this.activity;
                ArrayList arrayList2 = activity2.loadingStocks;
                Iterator stockIterator2 = arrayList2.iterator();
                while (stockIterator2.hasNext()) {
                    LoadingStock loadingStock4 = (LoadingStock) stockIterator2.next();
                    loadingStock4.apply(activity2);
                    // For auto-conversion stocks, a formatted label names the chosen unit, either
                    // the summary unit or the base unit.
                    if (loadingStock4.mStock.isAutoConversionUnitEnabled()) {
                        Boolean isQuantitySummary5 = loadingStock4.isQuantitySummary();
                        activity2.logAnalyticsEvent(String.format("単位換算が有効な在庫でコードスキャンしたデータを登録する際の選択単位 : %s", Arrays.copyOf(new Object[]{isQuantitySummary5.booleanValue() ? "まとめ単位" : "基本単位"}, 1)), "", null);
                    }
                }
                // The message resources match mode 0's, one for loading and one for unloading.
                if (activity2.isLoadingMode) {
                    String string4 = activity2.getString(2131887170);
                    StyleableToast toast3 = new StyleableToast(activity2);
                    toast3.k0 = false;
                    toast3.n0 = string4;
                    toast3.h0 = 1;
                    toast3.i0 = 2131952509;
                    toast3.a();
                } else {
                    String string5 = activity2.getString(2131887171);
                    StyleableToast toast4 = new StyleableToast(activity2);
                    toast4.k0 = false;
                    toast4.n0 = string5;
                    toast4.h0 = 1;
                    toast4.i0 = 2131952509;
                    toast4.a();
                }
                // The activity finishes straight after the toast, once every stock has been
                // applied.
                activity2.finish();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
