/*
 * Bundles six callbacks for the split-select activity into one Function1 class. The int given to
 * the constructor picks the branch that invoke runs, and every branch returns Unit. The branches
 * replace the adapter's item list, open the split input screen for a tapped item, restyle the
 * summary card from a boolean, finish the activity when told to, ask for exit confirmation on back
 * press, and submit a split when the summary card is tapped. The submit branch reads the view
 * model's selected items and loading flag. It builds a map of request bodies keyed by bracketed
 * field names, one group per changed item, and sends it through RxJava on the IO scheduler.
 */
package app.cysavel.split;

import androidx.lifecycle.MutableLiveData;

import app.adapter.InventoryRecyclerAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import dialog.ConfirmDialogBuilder;

import app.databinding.CysaVelSplitBinding;

import inventory.sync.ActivityLambda;
import inventory.sync.ApiCallHelper;
import inventory.sync.ConsumerAdapter;
import inventory.sync.CysaVelLoader;

import app.billing2.ActivityHolder;

import app.ui.compose.ValueUtil;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import app.callbacks.CallbackConsumer;
import app.cysavel.SplitSelectLambda;
import app.dispatch4.Dispatcher;
import app.listeners.IndexedKeys;
import app.cysavel.CallbackAdapter;

import app.strings.BillingStrings;

import api.ApiClient;
import api.ApiRequestHelper;
import api.InventoryManagerApi;

import barcode.DefaultBarcodeParser;

import inventorymanager.ui.util.ActivityUtils;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.BaseItemSplit;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.PackingSlipItemSplit;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.data.PurchaseItemSplit;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitInputActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackingSlipSplitSelectHandler extends Lambda implements Function1 {
    /**
     * Selects the invoke branch: 0 is the item list, 1 the item tap, 2 the summary-card state, 3
     * the finish flag and 4 the back press. Any other value, such as 5, runs the summary-card
     * submit branch.
     */
    public final int switching_field;
    /**
     * Activity whose adapter, binding, view model and result launcher the branches read; it is
     * held for the callback's whole lifetime.
     */
    public final CysaVelAndReceiveSplitSelectActivity this$0;

    public PackingSlipSplitSelectHandler(CysaVelAndReceiveSplitSelectActivity cysaVelAndReceiveSplitSelectActivity, int i) {
        // Arity 1 matches invoke's single argument; one instance serves one selector value for its
        // whole life.
        super(1);
        this.switching_field = i;
        this.this$0 = cysaVelAndReceiveSplitSelectActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // Every branch, including the early returns inside the submit path, hands back this shared
        // Unit.
        Unit unit = Unit.INSTANCE;
        CysaVelAndReceiveSplitSelectActivity cysaVelAndReceiveSplitSelectActivity = this.this$0;
        switch (this.switching_field) {
            case 0:
                // Selector 0: the argument must be a non-null List. It replaces the adapter's
                // items wholesale, and the full-data-set notification redraws every row rather
                // than only the rows that changed.
                List items = (List) object;
                InventoryRecyclerAdapter inventoryRecyclerAdapter = cysaVelAndReceiveSplitSelectActivity.adapter;
                // If the activity's adapter has not been assigned yet, this throws the
                // uninitialized-property exception rather than a plain NullPointerException.
                if (inventoryRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(items);
                inventoryRecyclerAdapter.items = items;
                RecyclerView.Adapter baseAdapter2 = cysaVelAndReceiveSplitSelectActivity.adapter;
                if (baseAdapter2 != null) {
                    baseAdapter2.notifyDataSetChanged();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                // Selector 1: the tapped item goes to the input activity as the item_split extra,
                // along with the loading flag and two titles.
                BaseItemSplit it = (BaseItemSplit) object;
                int i = CysaVelAndReceiveSplitInputActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNull(it);
                int i2 = CysaVelAndReceiveSplitSelectActivity.DEFAULT_FLAG;
                // A loading value that was never set (null) counts as false, so the input screen
                // always receives a definite boolean.
                Boolean bool = ((CysaVelAndReceiveSplitSelectViewModel) cysaVelAndReceiveSplitSelectActivity.getViewModel()).isLoading.getValue();
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                boolean isLoading = bool;
                // Both titles come from the same view model call and differ only in the boolean
                // flag. They travel as branchNumber1 and branchNumber2, and the parameter checks
                // below throw if either is null.
                String branchNumber1 = ((CysaVelAndReceiveSplitSelectViewModel) cysaVelAndReceiveSplitSelectActivity.getViewModel()).getTitleWithSuffix(cysaVelAndReceiveSplitSelectActivity, true);
                String str = ((CysaVelAndReceiveSplitSelectViewModel) cysaVelAndReceiveSplitSelectActivity.getViewModel()).getTitleWithSuffix(cysaVelAndReceiveSplitSelectActivity, false);
                Intrinsics.checkNotNullParameter(branchNumber1, "branchNumber1");
                Intrinsics.checkNotNullParameter(str, "branchNumber2");
                Intent intent = new Intent(cysaVelAndReceiveSplitSelectActivity, (Class<?>) CysaVelAndReceiveSplitInputActivity.class);
                intent.putExtra("item_split", it);
                intent.putExtra("is_loading", isLoading);
                intent.putExtra("branchNumber1", branchNumber1);
                intent.putExtra("branchNumber2", str);
                intent.addFlags(67108864);
                // Starting through the activity's result launcher routes whatever the input screen
                // returns back to that launcher's callback.
                cysaVelAndReceiveSplitSelectActivity.resultLauncher.launch(intent);
                return unit;
            case 2:
                // Selector 2: one boolean drives three summary-card properties together. True
                // enables the card, makes it clickable and paints it pale_green; false disables it
                // and paints it white.
                Boolean bool2 = (Boolean) object;
                // binding is re-read and checked before each of the three uses, and a missing
                // binding throws the uninitialized-property exception.
                CysaVelSplitBinding cysaVelSplitBinding = cysaVelAndReceiveSplitSelectActivity.binding;
                if (cysaVelSplitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNull(bool2);
                cysaVelSplitBinding.summaryCard.setEnabled(bool2.booleanValue());
                CysaVelSplitBinding cysaVelSplitBinding2 = cysaVelAndReceiveSplitSelectActivity.binding;
                if (cysaVelSplitBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cysaVelSplitBinding2.summaryCard.setClickable(bool2.booleanValue());
                CysaVelSplitBinding cysaVelSplitBinding3 = cysaVelAndReceiveSplitSelectActivity.binding;
                if (cysaVelSplitBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cysaVelSplitBinding3.summaryCard.setCardBackgroundColor(ContextCompat.getColor(cysaVelAndReceiveSplitSelectActivity, bool2.booleanValue() ? R.color.pale_green : R.color.white));
                return unit;
            case 3:
                // Selector 3: only true ends the screen, setting result -1 before finish so the
                // caller receives it. False is ignored and the activity stays open.
                Boolean finish = (Boolean) object;
                Intrinsics.checkNotNull(finish);
                if (finish.booleanValue()) {
                    cysaVelAndReceiveSplitSelectActivity.setResult(-1);
                    cysaVelAndReceiveSplitSelectActivity.finish();
                }
                return unit;
            case 4:
                // Selector 4: runs as the back-press callback. The receiver is only null-checked,
                // and the decision to leave is delegated to confirmExit.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) object, "$this$addCallback");
                int i3 = CysaVelAndReceiveSplitSelectActivity.DEFAULT_FLAG;
                cysaVelAndReceiveSplitSelectActivity.confirmExit();
                return unit;
            default:
                // Default selector, the summary-card click: the CardView argument is only
                // null-checked, and the outcome depends on the view model's selected items.
                Intrinsics.checkNotNullParameter((CardView) object, "it");
                int i4 = CysaVelAndReceiveSplitSelectActivity.DEFAULT_FLAG;
                // The loop looks for the first item whose isEditable is false; reaching it starts
                // the submit path, which always returns from inside the loop. A null list, an
                // empty list or a list where every item is editable falls through to the dialog at
                // the end. For example, [editable, not editable] submits on the second item, while
                // [editable, editable] shows the dialog.
                List list = (List) ((CysaVelAndReceiveSplitSelectViewModel) cysaVelAndReceiveSplitSelectActivity.getViewModel()).selectedItems.getValue();
                if (list != null && (!(list instanceof Collection) || !list.isEmpty())) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (!((BaseItemSplit) it2.next()).isEditable()) {
                            CysaVelAndReceiveSplitSelectViewModel cysaVelAndReceiveSplitSelectViewModel = (CysaVelAndReceiveSplitSelectViewModel) cysaVelAndReceiveSplitSelectActivity.getViewModel();
                            // When checkReady is false the branch stops silently: nothing is sent
                            // and busy is left untouched.
                            if (!cysaVelAndReceiveSplitSelectViewModel.checkReady()) {
                                return unit;
                            }
                            // The loading flag chooses the API: TRUE splits a purchase, FALSE
                            // splits a packing slip, and null sends nothing.
                            Boolean bool3 = cysaVelAndReceiveSplitSelectViewModel.isLoading.getValue();
                            boolean areEqual = Intrinsics.areEqual(bool3, Boolean.TRUE);
                            // busy is posted true before the request is built. postValue queues
                            // the change for the main thread, so it works from any thread.
                            MutableLiveData isSplitting = cysaVelAndReceiveSplitSelectViewModel.busy;
                            LiveData selectedItems = cysaVelAndReceiveSplitSelectViewModel.selectedItems;
                            if (areEqual) {
                                // Only items the view model reports as changed are collected. Each
                                // is cast to PurchaseItemSplit, so in this branch every changed
                                // selected item must be that subtype or a ClassCastException is
                                // thrown.
                                ArrayList arrayList = new ArrayList();
                                List list2 = (List) selectedItems.getValue();
                                if (list2 != null) {
                                    Iterator it3 = list2.iterator();
                                    while (it3.hasNext()) {
                                        BaseItemSplit baseItemSplit = (BaseItemSplit) it3.next();
                                        if (cysaVelAndReceiveSplitSelectViewModel.isChanged(baseItemSplit)) {
                                            arrayList.add((PurchaseItemSplit) baseItemSplit);
                                        }
                                    }
                                }
                                isSplitting.postValue(Boolean.TRUE);
                                // The purchase must already be loaded in the view model; a null
                                // purchase fails this check before the request is built.
                                Purchase purchase = cysaVelAndReceiveSplitSelectViewModel.purchase;
                                Intrinsics.checkNotNull(purchase);
                                int id = purchase.getId();
                                // This holder, built over the view model, is shared by both result
                                // consumers created after the request.
                                ActivityHolder activityHolder = new ActivityHolder(cysaVelAndReceiveSplitSelectViewModel, 17);
                                ApiCallHelper apiCallHelper = cysaVelAndReceiveSplitSelectViewModel.repository;
                                // Calling getClass throws a NullPointerException when the view
                                // model's repository is null, before any request work starts.
                                apiCallHelper.getClass();
                                InventoryManagerApi apiInstance = ApiClient.create("");
                                String valueOf = String.valueOf(id);
                                HashMap map = new HashMap();
                                // index counts up from 0 across the changed items, and the
                                // negative check only trips after int overflow. Each item's keys
                                // start from a prefix built from its position and the bracketed
                                // literals.
                                int index = 0;
                                for (Object obj : arrayList) {
                                    int i5 = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    String prefix = IndexedKeys.indexedPrefix(index, "purchase[purchase_items_attributes][", "]");
                                    // The four base fields (id, estimated date, status and actual
                                    // date) are always sent. A null date or status becomes an
                                    // empty-string body instead of being left out; for example, a
                                    // null status gives the status key an empty body. The id is
                                    // unboxed, so a null id throws here.
                                    Pair pair = new Pair(BillingStrings.concat(prefix, "[id]"), ApiRequestHelper.toRequestBody(String.valueOf(((PurchaseItemSplit) obj).getId().intValue())));
                                    String strConcat = BillingStrings.concat(prefix, "[estimated_purchase_date]");
                                    String estimatedDate = ((BaseItemSplit) obj).getEstimatedDate();
                                    if (estimatedDate == null) {
                                        estimatedDate = "";
                                    }
                                    Pair pair2 = new Pair(strConcat, ApiRequestHelper.toRequestBody(estimatedDate));
                                    String statusKey = BillingStrings.concat(prefix, "[status]");
                                    String status = ((BaseItemSplit) obj).getStatus();
                                    if (status == null) {
                                        status = "";
                                    }
                                    Pair pair3 = new Pair(statusKey, ApiRequestHelper.toRequestBody(status));
                                    String strConcat2 = BillingStrings.concat(prefix, "[purchase_date]");
                                    String actualDate = ((BaseItemSplit) obj).getActualDate();
                                    if (actualDate == null) {
                                        actualDate = "";
                                    }
                                    map.putAll(MapsKt.mapOf(pair, pair2, pair3, new Pair(strConcat2, ApiRequestHelper.toRequestBody(actualDate))));
                                    // The second-portion fields (quantity_2 plus the _2 estimated
                                    // date, status and purchase date) are added only when
                                    // isQuantityEmpty reports false for the item. Otherwise only
                                    // the four base fields go out for it.
                                    if (!ActivityUtils.isQuantityEmpty((BaseItemSplit) obj)) {
                                        String quantityKey = BillingStrings.concat(prefix, "[quantity_2]");
                                        BigDecimal quantity2 = ((BaseItemSplit) obj).getQuantity2();
                                        String quantity2Text;
                                        // A null quantity becomes an empty body. Otherwise
                                        // BigDecimal.toString is used, which can give exponent
                                        // notation, such as 1E+3 for a value with negative scale.
                                        if (quantity2 == null || (quantity2Text = quantity2.toString()) == null) {
                                            quantity2Text = "";
                                        }
                                        Pair pair4 = new Pair(quantityKey, ApiRequestHelper.toRequestBody(quantity2Text));
                                        String strConcat3 = BillingStrings.concat(prefix, "[estimated_purchase_date_2]");
                                        String estimatedDate2 = ((BaseItemSplit) obj).getEstimatedDate2();
                                        if (estimatedDate2 == null) {
                                            estimatedDate2 = "";
                                        }
                                        Pair pair5 = new Pair(strConcat3, ApiRequestHelper.toRequestBody(estimatedDate2));
                                        String status2Key = BillingStrings.concat(prefix, "[status_2]");
                                        String status2 = ((BaseItemSplit) obj).getStatus2();
                                        if (status2 == null) {
                                            status2 = "";
                                        }
                                        Pair pair6 = new Pair(status2Key, ApiRequestHelper.toRequestBody(status2));
                                        String strConcat4 = BillingStrings.concat(prefix, "[purchase_date_2]");
                                        String actualDate2 = ((BaseItemSplit) obj).getActualDate2();
                                        if (actualDate2 == null) {
                                            actualDate2 = "";
                                        }
                                        map.putAll(MapsKt.mapOf(pair4, pair5, pair6, new Pair(strConcat4, ApiRequestHelper.toRequestBody(actualDate2))));
                                    }
                                    index = i5;
                                }
                                // The split call takes the purchase id as text plus the built map,
                                // and subscribing on the IO scheduler keeps the network work off
                                // the main thread.
                                io.reactivex.rxjava3.core.Single request = apiInstance.splitPurchase(valueOf, map).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                                io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                                // These two consumers become the observer's success and error
                                // handlers, and both wrap the same holder.
                                CallbackAdapter callbackAdapter = new CallbackAdapter(new ActivityLambda(activityHolder, 0), 27);
                                CallbackAdapter callbackAdapter2 = new CallbackAdapter(new ActivityLambda(activityHolder, 1), 28);
                                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(callbackAdapter, callbackAdapter2);
                                // Deliver the response on the main thread; the observer is kept for later disposal
                                try {
                                    request.observeOn(scheduler).subscribe((io.reactivex.rxjava3.core.SingleObserver) observer);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                                }
                                apiCallHelper.disposable.add(observer);
                                return unit;
                            }
                            // The packing-slip path mirrors the purchase path but uses
                            // packing_slip deliveries keys and delivery date names. Here the
                            // changed items must be PackingSlipItemSplit.
                            if (Intrinsics.areEqual(bool3, Boolean.FALSE)) {
                                ArrayList arrayList2 = new ArrayList();
                                List list3 = (List) selectedItems.getValue();
                                if (list3 != null) {
                                    Iterator it5 = list3.iterator();
                                    while (it5.hasNext()) {
                                        BaseItemSplit baseItemSplit2 = (BaseItemSplit) it5.next();
                                        if (cysaVelAndReceiveSplitSelectViewModel.isChanged(baseItemSplit2)) {
                                            arrayList2.add((PackingSlipItemSplit) baseItemSplit2);
                                        }
                                    }
                                }
                                isSplitting.postValue(Boolean.TRUE);
                                // Both the packing slip and its id must be non-null, or the checks
                                // below throw before the request is built.
                                PackingSlip packingSlip = cysaVelAndReceiveSplitSelectViewModel.packingSlip;
                                Intrinsics.checkNotNull(packingSlip);
                                Integer id2 = packingSlip.getId();
                                Intrinsics.checkNotNull(id2);
                                int iIntValue = id2.intValue();
                                // The dispatcher, built over the view model, is the shared target
                                // of the success and error consumers created after the request.
                                Dispatcher dispatcher = new Dispatcher(cysaVelAndReceiveSplitSelectViewModel, 22);
                                CysaVelLoader cysaVelLoader = cysaVelAndReceiveSplitSelectViewModel.settings;
                                // Calling getClass throws a NullPointerException when the view
                                // model's settings object is null.
                                cysaVelLoader.getClass();
                                InventoryManagerApi apiInstance2 = ApiClient.create("");
                                String valueOf2 = String.valueOf(iIntValue);
                                HashMap map2 = new HashMap();
                                int index2 = 0;
                                for (Object obj2 : arrayList2) {
                                    int i6 = index2 + 1;
                                    if (index2 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    String prefix2 = IndexedKeys.indexedPrefix(index2, "packing_slip[deliveries_attributes][", "]");
                                    // Unlike the purchase path, the id goes through String.valueOf
                                    // without unboxing, so a null id is written as the text null.
                                    Pair pair7 = new Pair(BillingStrings.concat(prefix2, "[id]"), ApiRequestHelper.toRequestBody(String.valueOf(((PackingSlipItemSplit) obj2).getId())));
                                    String strConcat5 = BillingStrings.concat(prefix2, "[estimated_delivery_date]");
                                    String estimatedDate3 = ((BaseItemSplit) obj2).getEstimatedDate();
                                    if (estimatedDate3 == null) {
                                        estimatedDate3 = "";
                                    }
                                    Pair pair8 = new Pair(strConcat5, ApiRequestHelper.toRequestBody(estimatedDate3));
                                    String statusKey2 = BillingStrings.concat(prefix2, "[status]");
                                    String status3 = ((BaseItemSplit) obj2).getStatus();
                                    if (status3 == null) {
                                        status3 = "";
                                    }
                                    Pair pair9 = new Pair(statusKey2, ApiRequestHelper.toRequestBody(status3));
                                    String strConcat6 = BillingStrings.concat(prefix2, "[delivery_date]");
                                    String actualDate3 = ((BaseItemSplit) obj2).getActualDate();
                                    if (actualDate3 == null) {
                                        actualDate3 = "";
                                    }
                                    map2.putAll(MapsKt.mapOf(pair7, pair8, pair9, new Pair(strConcat6, ApiRequestHelper.toRequestBody(actualDate3))));
                                    // The same rule as the purchase path applies: the _2 fields
                                    // join only when isQuantityEmpty is false, here with
                                    // delivery-date key names.
                                    if (!ActivityUtils.isQuantityEmpty((BaseItemSplit) obj2)) {
                                        String quantityKey2 = BillingStrings.concat(prefix2, "[quantity_2]");
                                        BigDecimal quantity3 = ((BaseItemSplit) obj2).getQuantity2();
                                        String quantity3Text;
                                        if (quantity3 == null || (quantity3Text = quantity3.toString()) == null) {
                                            quantity3Text = "";
                                        }
                                        Pair pair10 = new Pair(quantityKey2, ApiRequestHelper.toRequestBody(quantity3Text));
                                        String strConcat7 = BillingStrings.concat(prefix2, "[estimated_delivery_date_2]");
                                        String estimatedDate4 = ((BaseItemSplit) obj2).getEstimatedDate2();
                                        if (estimatedDate4 == null) {
                                            estimatedDate4 = "";
                                        }
                                        Pair pair11 = new Pair(strConcat7, ApiRequestHelper.toRequestBody(estimatedDate4));
                                        String status2Key2 = BillingStrings.concat(prefix2, "[status_2]");
                                        String status4 = ((BaseItemSplit) obj2).getStatus2();
                                        if (status4 == null) {
                                            status4 = "";
                                        }
                                        Pair pair12 = new Pair(status2Key2, ApiRequestHelper.toRequestBody(status4));
                                        String strConcat8 = BillingStrings.concat(prefix2, "[delivery_date_2]");
                                        String actualDate4 = ((BaseItemSplit) obj2).getActualDate2();
                                        if (actualDate4 == null) {
                                            actualDate4 = "";
                                        }
                                        map2.putAll(MapsKt.mapOf(pair10, pair11, pair12, new Pair(strConcat8, ApiRequestHelper.toRequestBody(actualDate4))));
                                    }
                                    index2 = i6;
                                }
                                // The packing-slip split endpoint receives the slip id as text
                                // plus the built map, subscribed on the IO scheduler.
                                io.reactivex.rxjava3.core.Single request2 = apiInstance2.splitPackingSlip(valueOf2, map2).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                                io.reactivex.rxjava3.core.Scheduler scheduler2 = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                                // Both the success consumer and the error consumer wrap the same
                                // dispatcher.
                                ConsumerAdapter consumerAdapter = new ConsumerAdapter(new SplitSelectLambda(dispatcher, 0), 23);
                                CallbackConsumer callbackConsumer = new CallbackConsumer(new SplitSelectLambda(dispatcher, 1), 0);
                                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer2 = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(consumerAdapter, callbackConsumer);
                                // Deliver the response on the main thread; the observer is kept for later disposal
                                try {
                                    request2.observeOn(scheduler2).subscribe((io.reactivex.rxjava3.core.SingleObserver) observer2);
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                                }
                                // This observer goes into the settings object's disposables
                                // container, not the repository's, so it is disposed along with
                                // that container.
                                cysaVelLoader.disposables.add(observer2);
                                return unit;
                            }
                            // Reached only when the loading flag is null: nothing is sent and busy
                            // keeps its previous value.
                            return unit;
                        }
                    }
                }
                // Reached when no selected item is non-editable, which includes a null or empty
                // selection. It shows a dialog tagged with the activity's name, using the
                // not-all-editable message and the OK label.
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                FragmentManager fragmentManager = cysaVelAndReceiveSplitSelectActivity.s0();
                String str2 = cysaVelAndReceiveSplitSelectActivity.getString(R.string.message_split_select_not_all_editable);
                String str3 = cysaVelAndReceiveSplitSelectActivity.getString(R.string.ok);
                DefaultBarcodeParser defaultBarcodeParser = new DefaultBarcodeParser(14);
                Intrinsics.checkNotNull(fragmentManager);
                Intrinsics.checkNotNull(str2);
                ConfirmDialogBuilder.show(confirmDialogBuilder, fragmentManager, "CysaVelAndReceiveSplitSelectActivity", null, str2, null, defaultBarcodeParser, str3, null, 0, null, false, null, null, null, false, 65428);
                return unit;
        }
    }
}
