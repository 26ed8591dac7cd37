/*
 * Implements one Kotlin one-argument function that stores an integer selector and two captured
 * objects, and on each call casts those objects and the argument to whatever the selected branch
 * needs. The branches change Compose state, update view-model LiveData, filter customers into an
 * adapter, pass row clicks on to callbacks, record regex match bounds, or launch a coroutine. The
 * kind given to the constructor must match the runtime types of captured and extra, or the casts
 * throw ClassCastException. Any kind without its own case runs the default branch.
 */
package app.inventory.labels;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;




import app.adapter.InventoryRecyclerAdapter;


import app.dialog.BarcodeHelpDialog;

import app.home.HomeMenuItem;

import app.bravifen.ConfirmListAdapter;




import app.stocktake3.StocktakeWorkListAdapter;

import app.stocktake.work.SelectItemCoroutine;


import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.InventoryAttribute;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.consecutive_registration.ConsecutiveRegistrationScanViewModel;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveSelectViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;









import analytics.AnalyticsHub;


import app.customer.CustomerListViewModel;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;









import androidx.compose.runtime.MutableState;



































import searchcondition.TextInputConditionViewHolder;


/**
 * Single one-argument function that runs one of several lambdas, selected by {@code kind}.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 5, 9 and 28 have their own cases, and every other value
     * goes to default.
     */
    public final int kind;
    /**
     * Has no fixed type: each branch casts it differently, for example to a MutableState, an
     * IntRef, a view model or an adapter.
     */
    public final Object captured;
    public final Object extra;

    public DispatchLambda(int i, Object obj, Object obj2) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes exactly one
        // argument.
        super(1);
        this.kind = i;
        this.captured = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "value");
                // The map is read from the current state value and changed in place; the
                // MutableState itself is never given a new value.
                Map<String, OptionalAttribute> attributes = ((EditableParams) ((MutableState) this.captured).getValue()).attributes;
                InventoryAttribute inventoryAttribute = (InventoryAttribute) this.extra;
                String name = inventoryAttribute.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String name2 = inventoryAttribute.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                // Put replaces any earlier entry with the same attribute name, and the typed value
                // is passed as both the second and third OptionalAttribute arguments.
                attributes.put(name, new OptionalAttribute(name2, value, value));
                return Unit.INSTANCE;
            }
            case 1: {
                Stock it = (Stock) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Pair formPart = (Pair) ((MutableState) this.extra).getValue();
                String stockId;
                // Goes ahead only when the state holds a pair whose first element is non-null;
                // otherwise execution falls through to the throw below.
                if (formPart != null && (stockId = (String) formPart.getFirst()) != null) {
                    ConsecutiveRegistrationScanViewModel consecutiveRegistrationScanViewModel = (ConsecutiveRegistrationScanViewModel) this.captured;
                    consecutiveRegistrationScanViewModel.getClass();
                    MutableLiveData mutableLiveData = consecutiveRegistrationScanViewModel.getCommonIdsLive();
                    Map value2 = (Map) mutableLiveData.getValue();
                    if (value2 == null) {
                        // Falls back to an empty map when the LiveData has no value yet, so the
                        // plus call below still has a map to start from.
                        value2 = new LinkedHashMap<>();
                    }
                    // MapsKt.plus returns a new map, so the LiveData gets a fresh object; an
                    // existing key is overwritten, so {A→s1} plus (A, s2) gives {A→s2}.
                    mutableLiveData.setValue(MapsKt.plus(value2, new Pair(stockId, it)));
                    consecutiveRegistrationScanViewModel.getLastUpdatedLive().setValue(Long.valueOf(System.currentTimeMillis()));
                    AnalyticsHub.logError(new Object[0]);
                    // The error is cleared only after the new stock has been stored and the
                    // timestamp has been updated.
                    consecutiveRegistrationScanViewModel.getErrorLive().setValue(null);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Stock ID is empty".toString());
            }
            case 2: {
                MatchResult matchResult = (MatchResult) obj;
                Ref.IntRef start = (Ref.IntRef) this.captured;
                // The -1 sentinel means the start is taken from the first match only, while the
                // end below is overwritten on every match; matches at 2..4 and then 7..9 leave
                // start 2 and end 10.
                if (start.element == -1) {
                    start.element = matchResult.getRange().getFirst();
                }
                ((Ref.IntRef) this.extra).element = matchResult.getRange().getLast() + 1;
                // The branch returns the empty string for every match.
                return "";
            }
            case 3: {
                ArrayList arrayList = null;
                String str = (String) obj;
                // When the customers LiveData has no value, the result stays null and the adapter
                // is left untouched.
                List list = (List) ((CustomerListViewModel) this.captured).customers.getValue();
                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Customer customer = (Customer) it2.next();
                        // The query is checked only inside the loop, so a null query throws only
                        // if there is at least one customer.
                        Intrinsics.checkNotNull(str);
                        // The name match is case-sensitive because ignoreCase is false, and an
                        // empty query keeps every customer, since every string contains "".
                        if (StringsKt.contains(customer.getName(), str, false)) {
                            arrayList2.add(customer);
                        }
                    }
                    arrayList = arrayList2;
                }
                if (arrayList != null) {
                    ConfirmListAdapter customerAdapter = ((CustomerListActivity) this.extra).adapter;
                    // Skips the update when the activity has no adapter yet.
                    if (customerAdapter != null) {
                        customerAdapter.submitList(arrayList);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((RelativeLayout) obj, "it");
                // A click on the row passes the customer captured for that row to the adapter's
                // callback, and does nothing when no callback is set.
                Function1 function1 = (Function1) ((ConfirmListAdapter) this.captured).getCallback();
                if (function1 != null) {
                    function1.invoke((Customer) this.extra);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The adapter's host is cast to HomeViewModel, and the clicked menu item becomes
                // the value of its loading state.
                HomeViewModel homeViewModel = (HomeViewModel) ((InventoryRecyclerAdapter) this.captured).host;
                homeViewModel.getClass();
                HomeMenuItem homeMenuItem = (HomeMenuItem) this.extra;
                Intrinsics.checkNotNullParameter(homeMenuItem, "data");
                homeViewModel.getLoadingState().setValue(homeMenuItem);
                return Unit.INSTANCE;
            }
            case 9: {
                Boolean isChecking = (Boolean) obj;
                ((InventoryAddCysaVelAndReceiveSelectViewModel) this.captured).getMutableProgress().setValue(null);
                Intrinsics.checkNotNull(isChecking);
                // The help dialog is shown only when the emitted value is true.
                if (isChecking.booleanValue()) {
                    new BarcodeHelpDialog().show(((InventoryAddCysaVelAndReceiveScanActivity) this.extra).getSupportFragmentManager(), "I8.d");
                }
                return Unit.INSTANCE;
            }
            case 28: {
                View it5 = (View) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                StocktakeWorkViewModel stocktakeWorkViewModel = ((StocktakeWorkListAdapter) this.captured).viewModel;
                stocktakeWorkViewModel.getClass();
                Stock stock = (Stock) this.extra;
                Intrinsics.checkNotNullParameter(stock, "stock");
                // Starts the selection work at once in the view model's scope, so it is cancelled
                // when that view model is cleared, and this method returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(stocktakeWorkViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.stocktake.work.SelectStockLaunch(stocktakeWorkViewModel, stock));
                return Unit.INSTANCE;
            }
            default:
                // Default branch: sets the edit view model's title LiveData to the root view of
                // the holder's binding.
                Intrinsics.checkNotNullParameter((LinearLayoutCompat) obj, "it");
                ((MutableLiveData) ((InventorySearchConditionEditViewModel) this.captured).getTitle()).setValue((LinearLayoutCompat) ((TextInputConditionViewHolder) this.extra).binding.root);
                return Unit.INSTANCE;
        }
    }
}
