/*
 * Finishes a list-loading session for the list-loading activity. The mode given at construction
 * picks one of two paths. Mode 0 turns the view model's scanned stock list into a server request:
 * a multipart purchase in add mode, or a delivered packing slip otherwise. It then shows a
 * completion toast, closes the activity and logs analytics for unit-converting stocks. Any other
 * mode applies each stock locally through LoadingStock.apply and then reports completion the same
 * way. Both paths return Unit and do nothing when the view model holds no list.
 */
package app.inventory.bravifen;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.CysaVel;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.UnitSnapshot;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;

import io.github.muddz.styleabletoast.StyleableToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import api.ApiRequestHelper;
import app.device.AppUtils;
import app.dispatch5.MultiRoleHandler;

/**
 * A no-argument Kotlin function object; the same class serves both save paths, chosen by mode.
 */
public final class LoadingSaveAction extends Lambda implements Function0 {
    public final int mode;
    public final ListLoadingActivity activity;

    public LoadingSaveAction(ListLoadingActivity listLoadingActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = listLoadingActivity;
    }

    @Override
    public final Object invoke() {
        BigDecimal bigDecimal;
        BigDecimal bigDecimal2;
        String str;
        String unitName;
        Unit unit = Unit.INSTANCE;
        ListLoadingActivity listLoadingActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Sends the scanned list to the server: a purchase when receiving, a packing slip when shipping
                int flags = ListLoadingActivity.DEFAULT_FLAGS;
                // When the view model reports it is not ready, the whole mode-0 path is skipped:
                // no request, toast, finish or analytics.
                if (((ListLoadingViewModel) listLoadingActivity.getViewModel()).checkReady()) {
                    ArrayList arrayList = (ArrayList) ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.getValue();
                    // A null list likewise skips everything, including the analytics loop below,
                    // which runs only inside this block.
                    if (arrayList != null) {
                        if (((ListLoadingViewModel) listLoadingActivity.getViewModel()).isAddMode) {
                            ListLoadingViewModel listLoadingViewModel = (ListLoadingViewModel) listLoadingActivity.getViewModel();
                            if (listLoadingViewModel.checkReady()) {
                                int size = arrayList.size();
                                // The map is presized to the item count; each item adds several
                                // keys, so it can still grow.
                                LinkedHashMap linkedHashMap = new LinkedHashMap(size);
                                // Customer name and memo are always sent as empty text parts.
                                linkedHashMap.put("purchase[customer_name]", ApiRequestHelper.textPart(""));
                                linkedHashMap.put("purchase[memo]", ApiRequestHelper.textPart(""));
                                if (listLoadingViewModel.isAddMode) {
                                    linkedHashMap.put("purchase[etc]", ApiRequestHelper.textPart(""));
                                }
                                // Sends "1" so the request also asks for an inventory history
                                // entry for this purchase.
                                linkedHashMap.put("create_inventory_history", ApiRequestHelper.textPart("1"));
                                // The purchase status is always PURCHASED, and the purchase date
                                // is today's date in the server upload format.
                                String value = PurchaseStatus.PURCHASED.getValue();
                                Intrinsics.checkNotNull(value);
                                linkedHashMap.put("purchase[status]", ApiRequestHelper.textPart(value));
                                String todayDateString = AppUtils.getCurrentDateForServerUploadParam();
                                Intrinsics.checkNotNullExpressionValue(todayDateString, "getCurrentDateForServerUploadParam(...)");
                                linkedHashMap.put("purchase[purchase_date]", ApiRequestHelper.textPart(todayDateString));
                                AccountManager accountManager = listLoadingViewModel.settings;
                                if (accountManager != null) {
                                    accountManager.isFunctionAvailable(AccountFeature.ExpectedPurchaseDate);
                                }
                                int size2 = arrayList.size();
                                // Each stock becomes one indexed nested-attribute entry, in list
                                // order, so the server sees the items in scan order.
                                for (int index = 0; index < size2; index++) {
                                    Object obj = arrayList.get(index);
                                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                                    LoadingStock loadingStock = (LoadingStock) obj;
                                    // For index 2 the prefix is
                                    // "purchase[purchase_items_attributes][2]", and fields are
                                    // appended such as "[common_id]" or "[quantity]".
                                    String indexedKey = "purchase[purchase_items_attributes][" + index + "]";
                                    String append = indexedKey.concat("[common_id]");
                                    String commonId = loadingStock.mStock.getCommonId();
                                    Intrinsics.checkNotNullExpressionValue(commonId, "getCommonId(...)");
                                    linkedHashMap.put(append, ApiRequestHelper.textPart(commonId));
                                    // The sign follows the add/remove mode: added stock is sent as
                                    // a positive quantity, and a removal would be negated.
                                    if (listLoadingViewModel.isAddMode) {
                                        bigDecimal2 = loadingStock.mAmount;
                                    } else {
                                        bigDecimal2 = loadingStock.mAmount.negate();
                                    }
                                    Boolean isQuantitySummary = loadingStock.isQuantitySummary();
                                    Intrinsics.checkNotNullExpressionValue(isQuantitySummary, "isQuantitySummary(...)");
                                    // When the amount was entered in the bundled unit, it is
                                    // converted to base units; 3 boxes with a factor of 12 are
                                    // sent as 36.
                                    if (isQuantitySummary.booleanValue()) {
                                        bigDecimal2 = bigDecimal2.multiply(loadingStock.mStock.getQuantityAutoConversionByUnitFactor());
                                    }
                                    String append2 = indexedKey.concat("[quantity]");
                                    // The quantity is formatted by AppUtils.formatQuantityForRails
                                    // before it becomes a text part.
                                    String formatDecimal = AppUtils.formatQuantityForRails(bigDecimal2);
                                    Intrinsics.checkNotNullExpressionValue(formatDecimal, "formatQuantityForRails(...)");
                                    linkedHashMap.put(append2, ApiRequestHelper.textPart(formatDecimal));
                                    String titleKey = indexedKey + "[title]";
                                    String title = loadingStock.mStock.getTitle();
                                    // A null title or unit is sent as an empty string, so every
                                    // item always carries both keys.
                                    if (title == null) {
                                        title = "";
                                    }
                                    linkedHashMap.put(titleKey, ApiRequestHelper.textPart(title));
                                    String unitKey = indexedKey + "[unit]";
                                    String unit2 = loadingStock.mStock.getUnit();
                                    linkedHashMap.put(unitKey, ApiRequestHelper.textPart(unit2 != null ? unit2 : ""));
                                    // A unit price is sent only when one was entered; otherwise
                                    // the key is left out.
                                    if (loadingStock.mUnitPrice != null) {
                                        String append3 = indexedKey.concat("[unit_price]");
                                        BigDecimal bigDecimal3 = loadingStock.mUnitPrice;
                                        Intrinsics.checkNotNull(bigDecimal3);
                                        // toPlainString avoids exponent notation, so 1E+3 is sent
                                        // as "1000".
                                        String plainString = bigDecimal3.toPlainString();
                                        Intrinsics.checkNotNullExpressionValue(plainString, "toPlainString(...)");
                                        linkedHashMap.put(append3, ApiRequestHelper.textPart(plainString));
                                    }
                                    Boolean isQuantitySummary2 = loadingStock.isQuantitySummary();
                                    Intrinsics.checkNotNullExpressionValue(isQuantitySummary2, "isQuantitySummary(...)");
                                    // For bundled-unit entries, a unit snapshot records the base
                                    // (piece) name, the box name and the conversion factor used
                                    // for the quantity above.
                                    if (isQuantitySummary2.booleanValue()) {
                                        String append4 = indexedKey.concat("[unit_snapshot][piece_name]");
                                        String unit3 = loadingStock.mStock.getUnit();
                                        if (unit3 == null) {
                                            unit3 = "";
                                        }
                                        linkedHashMap.put(append4, ApiRequestHelper.textPart(unit3));
                                        String boxNameKey = indexedKey + "[unit_snapshot][box_name]";
                                        String quantityAutoConversionByUnitName2 = loadingStock.mStock.getQuantityAutoConversionByUnitName();
                                        if (quantityAutoConversionByUnitName2 == null) {
                                            quantityAutoConversionByUnitName2 = "";
                                        }
                                        linkedHashMap.put(boxNameKey, ApiRequestHelper.textPart(quantityAutoConversionByUnitName2));
                                        String factorKey = indexedKey + "[unit_snapshot][factor]";
                                        String formatDecimal2 = AppUtils.formatQuantityForRails(loadingStock.mStock.getQuantityAutoConversionByUnitFactor());
                                        Intrinsics.checkNotNullExpressionValue(formatDecimal2, "formatQuantityForRails(...)");
                                        linkedHashMap.put(factorKey, ApiRequestHelper.textPart(formatDecimal2));
                                    }
                                }
                                // The handler keeps the list it was built from, so it still has
                                // the submitted items when the asynchronous response arrives.
                                PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler(arrayList);
                                listLoadingViewModel.stockRepository.createPurchase(linkedHashMap, purchaseResultHandler);
                            }
                            // The completion toast and finish follow straight after the request is
                            // handed to the repository, without waiting for its response.
                            String string = listLoadingActivity.getString(R.string.resListRegisterCompleteMsg);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            StyleableToast styleableToast = new StyleableToast(listLoadingActivity);
                            styleableToast.k0 = false;
                            styleableToast.n0 = string;
                            styleableToast.h0 = 1;
                            styleableToast.i0 = R.style.toast_success_style;
                            styleableToast.a();
                            listLoadingActivity.finish();
                        } else {
                            ListLoadingViewModel listLoadingViewModel2 = (ListLoadingViewModel) listLoadingActivity.getViewModel();
                            if (listLoadingViewModel2.checkReady()) {
                                // Packing slips from this screen are always marked DELIVERED, and
                                // today's date is used.
                                final PackingSlipStatus packingSlipStatus = PackingSlipStatus.DELIVERED;
                                final Integer num = 1;
                                final String todayDateString2 = AppUtils.getCurrentDateForServerUploadParam();
                                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                                Iterator it = arrayList.iterator();
                                // The position counter is used as the string key for each item, so
                                // items are stored under "0", "1", "2" and so on, in list order.
                                int position = 0;
                                while (it.hasNext()) {
                                    int nextPosition = position + 1;
                                    LoadingStock loadingStock2 = (LoadingStock) it.next();
                                    // Same sign rule as the purchase path: the amount is negated
                                    // unless the view model is in add mode.
                                    if (listLoadingViewModel2.isAddMode) {
                                        bigDecimal = loadingStock2.mAmount;
                                    } else {
                                        bigDecimal = loadingStock2.mAmount.negate();
                                    }
                                    BigDecimal bigDecimal4 = bigDecimal;
                                    String commonId2 = loadingStock2.mStock.getCommonId();
                                    String title2 = loadingStock2.mStock.getTitle();
                                    if (title2 == null) {
                                        title2 = "";
                                    }
                                    String unit4 = loadingStock2.mStock.getUnit();
                                    if (unit4 == null) {
                                        unit4 = "";
                                    }
                                    BigDecimal bigDecimal5 = loadingStock2.mUnitPrice;
                                    // The optional unit price becomes a Double, or stays null when
                                    // not set.
                                    Double valueOf = bigDecimal5 != null ? Double.valueOf(bigDecimal5.doubleValue()) : null;
                                    // The item is built from the common id, the signed amount, the
                                    // title, the unit and the unit price; the remaining fields
                                    // stay null.
                                    PackingSlipItem packingSlipItem = new PackingSlipItem(null, commonId2, null, null, null, null, bigDecimal4, null, title2, unit4, valueOf, null, null, null, 14517, null);
                                    Boolean isQuantitySummary3 = loadingStock2.isQuantitySummary();
                                    Intrinsics.checkNotNullExpressionValue(isQuantitySummary3, "isQuantitySummary(...)");
                                    if (isQuantitySummary3.booleanValue()) {
                                        // Bundled-unit entries replace the quantity with amount
                                        // times the factor, the same conversion as in the purchase
                                        // path.
                                        packingSlipItem.setQuantity(bigDecimal4.multiply(loadingStock2.mStock.getQuantityAutoConversionByUnitFactor()));
                                        String unit5 = loadingStock2.mStock.getUnit();
                                        Intrinsics.checkNotNullExpressionValue(unit5, "getUnit(...)");
                                        String quantityAutoConversionByUnitName3 = loadingStock2.mStock.getQuantityAutoConversionByUnitName();
                                        if (quantityAutoConversionByUnitName3 == null) {
                                            quantityAutoConversionByUnitName3 = "";
                                        }
                                        BigDecimal quantityAutoConversionByUnitFactor = loadingStock2.mStock.getQuantityAutoConversionByUnitFactor();
                                        // A missing factor is recorded as zero in the snapshot so
                                        // the UnitSnapshot always receives a value.
                                        if (quantityAutoConversionByUnitFactor == null) {
                                            quantityAutoConversionByUnitFactor = BigDecimal.ZERO;
                                        }
                                        Intrinsics.checkNotNull(quantityAutoConversionByUnitFactor);
                                        packingSlipItem.setUnitSnapshot(new UnitSnapshot(unit5, quantityAutoConversionByUnitName3, quantityAutoConversionByUnitFactor));
                                    }
                                    // Keys are string indices in a LinkedHashMap, so the insertion
                                    // order matches the list order.
                                    linkedHashMap2.put(String.valueOf(position), packingSlipItem);
                                    position = nextPosition;
                                }
                                final LinkedHashMap<String, String> linkedHashMap3 = new LinkedHashMap<>();
                                String value2 = packingSlipStatus.getValue();
                                // The slip carries today's date, the DELIVERED status value and
                                // the item map; the other text fields are empty strings.
                                PackingSlip packingSlip = new PackingSlip(null, null, null, null, null, null, "", null, null, "", todayDateString2, value2, null, "", null, null, linkedHashMap2, null, null, null, null, 2019775, null);
                                // The slip is wrapped with the value 1 and an empty string map
                                // before it is passed to the stock totals loader.
                                final CysaVel cysaVel = new CysaVel(packingSlip, num, linkedHashMap3);
                                MultiRoleHandler multiRoleHandler = new MultiRoleHandler(listLoadingViewModel2, 8);
                                // The request is handed to stockTotals.load with a
                                // MultiRoleHandler bound to the view model, which receives the
                                // outcome asynchronously.
                                listLoadingViewModel2.stockTotals.load(cysaVel, multiRoleHandler);
                            }
                            // The shipping path shows its own send-out message, then closes the
                            // screen just like the purchase path.
                            String string2 = listLoadingActivity.getString(R.string.resListSendoutCompleteMsg);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            StyleableToast styleableToast2 = new StyleableToast(listLoadingActivity);
                            styleableToast2.k0 = false;
                            styleableToast2.n0 = string2;
                            styleableToast2.h0 = 1;
                            styleableToast2.i0 = R.style.toast_success_style;
                            styleableToast2.a();
                            listLoadingActivity.finish();
                        }
                        // The list is read again after either request branch, so analytics runs
                        // once per save, whichever branch was taken.
                        ArrayList arrayList2 = (ArrayList) ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.getValue();
                        if (arrayList2 != null) {
                            Iterator it2 = arrayList2.iterator();
                            while (it2.hasNext()) {
                                LoadingStock loadingStock4 = (LoadingStock) it2.next();
                                // Only stocks with unit conversion enabled are logged; the event
                                // names whether this was receiving or shipping and whether the
                                // bundled or base unit was used.
                                if (loadingStock4.mStock.isAutoConversionUnitEnabled()) {
                                    if (((ListLoadingViewModel) listLoadingActivity.getViewModel()).isAddMode) {
                                        str = "入庫登録";
                                    } else {
                                        str = "出庫登録";
                                    }
                                    Boolean isQuantitySummary4 = loadingStock4.isQuantitySummary();
                                    Intrinsics.checkNotNullExpressionValue(isQuantitySummary4, "isQuantitySummary(...)");
                                    if (isQuantitySummary4.booleanValue()) {
                                        unitName = "まとめ単位";
                                    } else {
                                        unitName = "基本単位";
                                    }
                                    InventoryManagerApplication.instance.logEvent(str, "単位換算のある在庫データの登録", unitName, null);
                                }
                            }
                            // Breaking here skips the outer break, so both exits end in the shared
                            // return of Unit.
                            break;
                        }
                    }
                }
                break;
            default:
                // Applies each scanned stock locally, then reports completion
                int flags2 = ListLoadingActivity.DEFAULT_FLAGS;
                // A null list makes this path do nothing, so no toast is shown and the screen
                // stays open.
                ArrayList arrayList3 = (ArrayList) ((ListLoadingViewModel) listLoadingActivity.getViewModel()).stockList.getValue();
                if (arrayList3 != null) {
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        LoadingStock loadingStock3 = (LoadingStock) it3.next();
                        // Each stock is applied through the activity before its analytics event,
                        // so the event follows the local change.
                        loadingStock3.apply(listLoadingActivity);
                        if (loadingStock3.mStock.isAutoConversionUnitEnabled()) {
                            Boolean isQuantitySummary5 = loadingStock3.isQuantitySummary();
                            Intrinsics.checkNotNullExpressionValue(isQuantitySummary5, "isQuantitySummary(...)");
                            // The formatted event name ends with which unit was selected, bundled
                            // or base, for stocks with unit conversion enabled.
                            listLoadingActivity.trackEventWithParams(String.format("単位換算が有効な在庫で一覧から選択したデータを登録する際の選択単位 : %s", Arrays.copyOf(new Object[]{isQuantitySummary5.booleanValue() ? "まとめ単位" : "基本単位"}, 1)), "", null);
                        }
                    }
                    // The toast text depends on add mode (register versus send-out), but the
                    // screen is closed in both cases.
                    if (((ListLoadingViewModel) listLoadingActivity.getViewModel()).isAddMode) {
                        String string3 = listLoadingActivity.getString(R.string.resListRegisterCompleteMsg);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        StyleableToast styleableToast3 = new StyleableToast(listLoadingActivity);
                        styleableToast3.k0 = false;
                        styleableToast3.n0 = string3;
                        styleableToast3.h0 = 1;
                        styleableToast3.i0 = R.style.toast_success_style;
                        styleableToast3.a();
                    } else {
                        String string4 = listLoadingActivity.getString(R.string.resListSendoutCompleteMsg);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        StyleableToast styleableToast4 = new StyleableToast(listLoadingActivity);
                        styleableToast4.k0 = false;
                        styleableToast4.n0 = string4;
                        styleableToast4.h0 = 1;
                        styleableToast4.i0 = R.style.toast_success_style;
                        styleableToast4.a();
                    }
                    listLoadingActivity.finish();
                    break;
                }
                break;
        }
        // Both modes return Unit because the caller treats this as a Kotlin no-argument function.
        return unit;
    }
}
