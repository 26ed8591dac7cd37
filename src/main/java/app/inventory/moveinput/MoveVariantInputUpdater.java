/*
 * Reacts to LiveData changes and clicks on the move variant input screen by reading and writing
 * the activity's MoveVariantInputViewModel and its view binding. Kind 0 rebuilds the item lists
 * and footer rows from the observed variant. Kinds 1 to 4 and 6 recompute quantities or the submit
 * button, kind 5 redraws the list, and kind 7 opens the value picker for one item. Kind 8 acts on
 * a Boolean, kind 9 starts a barcode scan, and any other kind runs a background task after a login
 * check. Every branch that reads binding needs the activity to have assigned it first, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.inventory.moveinput;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant;
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import inventory.sync.DataRepository;
import inventory.sync.SyncServerTimeCoroutine;

import app.databinding.SearchToolbarBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dispatch5.TaggedHandler;


import inventorymanager.ui.util.ActivityUtils;

import sorting.SortOrderComparator;

import app.concurrent.BindingAdapters;

import app.runnables.DispatchRunnable;

import app.util.DateUtils;


/**
 * Observers and click handlers of the move variant input screen; {@code kind} selects the handler.
 */
public final class MoveVariantInputUpdater extends Lambda implements Function1, androidx.lifecycle.Observer<Object> {
    public final int kind;
    public final MoveVariantInputActivity activity;

    public MoveVariantInputUpdater(MoveVariantInputActivity moveVariantInputActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = moveVariantInputActivity;
    }

    /**
     * Always returns Unit. The type of obj depends on kind: an InventoryVariant or null for 0, a
     * BigDecimal for 1, an Integer for 7, a LinearLayout for 9 and a MaterialButton for the
     * default. Each cast is checked at runtime, so a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Collection values;
        List<InventoryVariantItem> list;
        Map<Long, InventoryVariantItem> items;
        Iterable itemValues;
        ArrayList arrayList4;
        ArrayList arrayList5;
        Collection values3;
        Collection values4;
        Unit unit = Unit.INSTANCE;
        MoveVariantInputActivity moveVariantInputActivity = this.activity;
        switch (this.kind) {
            case 0:
                InventoryVariant inventoryVariant = (InventoryVariant) obj;
                // A null variant, a null item map or null values each leave list null, and a null
                // list then clears selectedItems, validationErrors and originalItems below.
                if (inventoryVariant == null || (items = inventoryVariant.getItems()) == null || (values4 = items.values()) == null) {
                    list = null;
                } else {
                    // This is a sorted copy. The footer loop below walks items.values() in the
                    // map's own order, so footer rows and selectedItems can come out in different
                    // orders.
                    list = CollectionsKt.sortedWith((Iterable) values4, new SortOrderComparator(2));
                }
                int i = MoveVariantInputActivity.NO_FLAG;
                ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).selectedItems.setValue(list);
                MutableLiveData mutableLiveData = ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).validationErrors;
                if (list != null) {
                    Iterable iterable = list;
                    // validationErrors gets one entry per sorted item, with the same id and an
                    // empty value. For example, ids 4 and 7 give [(4, ""), (7, "")].
                    ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList8.add(new InventoryVariantItem(((InventoryVariantItem) it2.next()).getId(), ""));
                    }
                    arrayList5 = arrayList8;
                } else {
                    arrayList5 = null;
                }
                mutableLiveData.setValue(arrayList5);
                MutableLiveData mutableLiveData2 = ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).originalItems;
                if (list != null) {
                    Iterable iterable2 = list;
                    // originalItems is built the same way but as its own list of its own item
                    // objects, so nothing is shared with validationErrors.
                    ArrayList arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        arrayList9.add(new InventoryVariantItem(((InventoryVariantItem) it3.next()).getId(), ""));
                    }
                    arrayList4 = arrayList9;
                } else {
                    arrayList4 = null;
                }
                mutableLiveData2.setValue(arrayList4);
                SearchToolbarBinding searchToolbarBinding = moveVariantInputActivity.binding;
                if (searchToolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The footer is cleared first so each emission replaces the previous variant's
                // rows instead of adding to them. A null variant leaves the footer empty.
                searchToolbarBinding.footerLayout.removeAllViews();
                if (inventoryVariant != null) {
                    Map<Long, InventoryVariantItem> items2 = inventoryVariant.getItems();
                    if (items2 != null && (values3 = items2.values()) != null) {
                        Iterator it4 = values3.iterator();
                        while (it4.hasNext()) {
                            InventoryVariantItem inventoryVariantItem = (InventoryVariantItem) it4.next();
                            SearchToolbarBinding searchToolbarBinding2 = moveVariantInputActivity.binding;
                            if (searchToolbarBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LayoutInflater from = LayoutInflater.from(moveVariantInputActivity);
                            // The row is inflated without a parent and is attached by addView at
                            // the end of this loop pass.
                            View inflate = from.inflate(2131493294, (ViewGroup) null, false);
                            // i2 holds the id currently being looked up, so the
                            // NullPointerException below can name the first missing child.
                            int i2 = 2131296366;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296366);
                            if (textView != null) {
                                i2 = 2131296652;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296652);
                                if (linearLayout != null) {
                                    i2 = 2131296760;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296760);
                                    if (linearLayout2 != null) {
                                        i2 = 2131297010;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297010);
                                        if (textView3 != null) {
                                            i2 = 2131297831;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297831);
                                            if (textView4 != null) {
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                                // Each row starts with its setting label and all
                                                // three optional parts hidden (8 is View.GONE). The
                                                // checks below then make exactly one part visible.
                                                textView3.setText(((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).getSettingLabel(inventoryVariantItem.getId()));
                                                textView4.setVisibility(8);
                                                linearLayout2.setVisibility(8);
                                                linearLayout.setVisibility(8);
                                                MoveVariantInputViewModel moveVariantInputViewModel3 = (MoveVariantInputViewModel) moveVariantInputActivity.getViewModel();
                                                String itemValue = inventoryVariantItem.getValue();
                                                // The deadline row is shown when the item's date is on or before the setting's alert date
                                                boolean deadlineReached = false;
                                                // The alert check is skipped only when the value is
                                                // an empty string. A null value still goes through
                                                // and counts as time 0.
                                                if (itemValue == null || itemValue.length() != 0) {
                                                    List settingItems = moveVariantInputViewModel3.settingItems;
                                                    if (settingItems != null) {
                                                        InventoryMasterVariantSettingItem settingItem = null;
                                                        // The first setting with a matching id is used. If
                                                        // there is no match, or no alert date,
                                                        // deadlineReached stays false.
                                                        for (Object candidate : (Iterable) settingItems) {
                                                            if (((InventoryMasterVariantSettingItem) candidate).getId() == inventoryVariantItem.getId()) {
                                                                settingItem = (InventoryMasterVariantSettingItem) candidate;
                                                                break;
                                                            }
                                                        }
                                                        if (settingItem != null) {
                                                            String enabledDeadlineAlertDate = settingItem.getEnabledDeadlineAlertDate();
                                                            if (enabledDeadlineAlertDate != null) {
                                                                String dateValue = inventoryVariantItem.getValue();
                                                                Date date;
                                                                // Any value that DateUtils.parse does not turn into
                                                                // a Date counts as 0 ms. For example, a null item
                                                                // value against an alert at 5000 ms gives 0 <= 5000,
                                                                // so the deadline part shows.
                                                                long time = (dateValue != null && (date = DateUtils.parse(dateValue, "yyyy/MM/dd")) != null) ? date.getTime() : 0L;
                                                                Date deadlineDate = DateUtils.parse(enabledDeadlineAlertDate, "yyyy/MM/dd");
                                                                long deadlineTime = deadlineDate != null ? deadlineDate.getTime() : 0L;
                                                                // The test is "on or before". An item at 1000 ms
                                                                // with an alert at 1000 ms counts as reached; one at
                                                                // 1001 ms does not.
                                                                deadlineReached = time <= deadlineTime;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (deadlineReached) {
                                                    linearLayout.setVisibility(0);
                                                    textView.setText(inventoryVariantItem.getValue());
                                                } else {
                                                    String currentValue = inventoryVariantItem.getValue();
                                                    // An empty value shows the empty-value part. A null
                                                    // or non-empty value shows its text instead.
                                                    if (currentValue != null && currentValue.length() == 0) {
                                                        linearLayout2.setVisibility(0);
                                                    } else {
                                                        textView4.setVisibility(0);
                                                        textView4.setText(inventoryVariantItem.getValue());
                                                    }
                                                }
                                                searchToolbarBinding2.footerLayout.addView(linearLayoutCompat);
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            // This is reached only when a required child is missing from the
                            // inflated layout, and the message names that child's resource.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                        }
                    }
                    ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).availableQuantity.setValue(inventoryVariant.getQuantity());
                } else {
                    ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).availableQuantity.setValue(null);
                }
                // This runs after the item lists and quantity are written, so the button state
                // reflects this variant.
                MoveVariantInputActivity.updateSubmitButton(moveVariantInputActivity);
                return unit;
            case 1:
                BigDecimal bigDecimal = (BigDecimal) obj;
                SearchToolbarBinding searchToolbarBinding6 = moveVariantInputActivity.binding;
                if (searchToolbarBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The observed available quantity must be non-null here; a null value throws a
                // NullPointerException.
                Intrinsics.checkNotNull(bigDecimal);
                BigDecimal inputQuantity = (BigDecimal) ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).inputQuantity.getValue();
                if (inputQuantity == null) {
                    inputQuantity = BigDecimal.ZERO;
                }
                // Remaining is available minus entered, with no entry counting as 0. For example,
                // 10 available and 3 entered gives 7. The subtraction is not clamped, so 12
                // entered gives -2 before formatting.
                BigDecimal subtract = bigDecimal.subtract(inputQuantity);
                Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
                searchToolbarBinding6.remainingText.setText(((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).formatQuantity(moveVariantInputActivity.getStock(), subtract));
                MoveVariantInputActivity.updateSubmitButton(moveVariantInputActivity);
                return unit;
            case 2:
                List list3 = (List) obj;
                int i3 = MoveVariantInputActivity.NO_FLAG;
                // The observed list only triggers this branch; the view model finds the matching
                // destination variant itself. With no match, destinationQuantity keeps its earlier
                // value.
                InventoryVariant findMatchingVariant = ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).findMatchingVariant();
                if (findMatchingVariant != null) {
                    ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).destinationQuantity.setValue(findMatchingVariant.getQuantity());
                }
                MoveVariantInputActivity.updateSubmitButton(moveVariantInputActivity);
                return unit;
            // Kinds 3 and 4 both redraw the quantity views; only kind 3 also re-evaluates the
            // submit button.
            case 3:
                MoveVariantInputActivity.updateQuantityViews(moveVariantInputActivity);
                MoveVariantInputActivity.updateSubmitButton(moveVariantInputActivity);
                return unit;
            case 4:
                MoveVariantInputActivity.updateQuantityViews(moveVariantInputActivity);
                return unit;
            case 5:
                SearchToolbarBinding searchToolbarBinding3 = moveVariantInputActivity.binding;
                if (searchToolbarBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no adapter attached there is nothing to refresh. Otherwise the whole list
                // is rebound rather than single rows.
                RecyclerView.Adapter adapter = searchToolbarBinding3.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unit;
            case 6:
                List list4 = (List) obj;
                int i4 = MoveVariantInputActivity.NO_FLAG;
                // Unlike kind 2, a missing match here resets destinationQuantity to zero below
                // instead of keeping its old value.
                InventoryVariant findMatchingVariant2 = ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).findMatchingVariant();
                MoveVariantInputActivity.updateSubmitButton(moveVariantInputActivity);
                if (findMatchingVariant2 != null) {
                    ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).destinationQuantity.setValue(findMatchingVariant2.getQuantity());
                    SearchToolbarBinding searchToolbarBinding4 = moveVariantInputActivity.binding;
                    if (searchToolbarBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BigDecimal quantity = findMatchingVariant2.getQuantity();
                    if (quantity == null) {
                        quantity = BigDecimal.ZERO;
                    }
                    BigDecimal addedQuantity = (BigDecimal) ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).inputQuantity.getValue();
                    if (addedQuantity == null) {
                        addedQuantity = BigDecimal.ZERO;
                    }
                    // The status shows the destination's quantity after the move: its current
                    // quantity plus the entered amount, with nulls counting as 0. For example, 5
                    // held and 3 entered shows 8.
                    BigDecimal add = quantity.add(addedQuantity);
                    Intrinsics.checkNotNullExpressionValue(add, "add(...)");
                    searchToolbarBinding4.searchStatus.setText(((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).formatQuantity(moveVariantInputActivity.getStock(), add));
                } else {
                    ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).destinationQuantity.setValue(BigDecimal.ZERO);
                }
                // This runs on both paths, so the quantity views follow either the matched or the
                // zeroed destination.
                MoveVariantInputActivity.updateQuantityViews(moveVariantInputActivity);
                return unit;
            case 7:
                Integer num = (Integer) obj;
                // A null index does nothing.
                if (num != null) {
                    int i5 = MoveVariantInputActivity.NO_FLAG;
                    MoveVariantInputViewModel moveVariantInputViewModel = (MoveVariantInputViewModel) moveVariantInputActivity.getViewModel();
                    List list5 = (List) ((MoveVariantInputViewModel) moveVariantInputActivity.getViewModel()).originalItems.getValue();
                    Intrinsics.checkNotNull(list5);
                    // num indexes originalItems, which kind 0 fills. A null list throws a
                    // NullPointerException, and an index past its end throws
                    // IndexOutOfBoundsException.
                    long id = ((InventoryVariantItem) list5.get(num.intValue())).getId();
                    List variantList = (List) moveVariantInputViewModel.variantList.getValue();
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // A null variantList is read as empty, so the picker opens with no choices.
                    Iterable iterable4 = variantList == null ? emptyList : variantList;
                    ArrayList arrayList10 = new ArrayList();
                    Iterator it5 = iterable4.iterator();
                    // Collects this item id's value from every variant. For example, variants
                    // holding red, blue, "" and red for the id give [red, blue, "", red].
                    while (it5.hasNext()) {
                        Map<Long, InventoryVariantItem> items3 = ((InventoryVariant) it5.next()).getItems();
                        if (items3 == null || (values = items3.values()) == null) {
                            itemValues = emptyList;
                        } else {
                            Iterable<InventoryVariantItem> iterable5 = values;
                            ArrayList arrayList11 = new ArrayList();
                            for (InventoryVariantItem inventoryVariantItem2 : iterable5) {
                                if (inventoryVariantItem2.getId() == id) {
                                    arrayList11.add(inventoryVariantItem2);
                                }
                            }
                            ArrayList arrayList12 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList11, 10));
                            Iterator it6 = arrayList11.iterator();
                            while (it6.hasNext()) {
                                arrayList12.add(((InventoryVariantItem) it6.next()).getValue());
                            }
                            itemValues = arrayList12;
                        }
                        CollectionsKt.addAll(arrayList10, itemValues);
                    }
                    // distinct keeps the first occurrence of each value in encounter order, so the
                    // example becomes [red, blue, ""].
                    ArrayList arrayList13 = new ArrayList(CollectionsKt.distinct(arrayList10));
                    ArrayList arrayList14 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList13, 10));
                    Iterator it7 = arrayList13.iterator();
                    while (it7.hasNext()) {
                        arrayList14.add((String) it7.next());
                    }
                    ArrayList arrayList15 = new ArrayList();
                    Iterator it8 = arrayList14.iterator();
                    while (it8.hasNext()) {
                        Object next3 = it8.next();
                        // Null and empty values are dropped, leaving [red, blue] to offer in
                        // SelectInventoryVariantItemActivity.
                        if (next3 != null && ((String) next3).length() > 0) {
                            arrayList15.add(next3);
                        }
                    }
                    int i6 = SelectInventoryVariantItemActivity.REQUEST_CODE;
                    moveVariantInputActivity.transferLauncher.launch(SelectInventoryVariantItemActivity.createIntent(moveVariantInputActivity, arrayList15));
                }
                return unit;
            case 8:
                // Only Boolean.FALSE takes the log-only path. True, null or any other value shows
                // the toast, clears the fragments, starts a full sync and locks the search button.
                if (Boolean.FALSE.equals(obj)) {
                    Objects.toString(obj);
                    TaggedHandler.logInfo(new Object[0]);
                } else {
                    Toast.makeText(moveVariantInputActivity, 2131886396, 0).show();
                    FragmentManager supportFragmentManager = moveVariantInputActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    BindingAdapters.clearFragments(supportFragmentManager);
                    DataRepository dataRepository = new DataRepository(moveVariantInputActivity);
                    DataRepository.syncAll(moveVariantInputActivity, true);
                    SearchToolbarBinding searchToolbarBinding5 = moveVariantInputActivity.binding;
                    if (searchToolbarBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both enabled and clickable are turned off, so the button stays inert after
                    // this branch.
                    searchToolbarBinding5.searchButton.setEnabled(false);
                    SearchToolbarBinding searchToolbarBinding7 = moveVariantInputActivity.binding;
                    if (searchToolbarBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    searchToolbarBinding7.searchButton.setClickable(false);
                }
                return unit;
            case 9:
                // The cast requires the clicked view to be a LinearLayout; beyond the null check
                // it is not used.
                Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
                Intent intent = new Intent(moveVariantInputActivity, (Class<?>) ScanSearchBarcodeActivity.class);
                // The scan screen is marked as a variant scan by a boolean extra under
                // EXTRA_SCAN_VARIANT.
                intent.putExtra("EXTRA_SCAN_VARIANT", true);
                moveVariantInputActivity.inventoryLauncher.launch(intent);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
                // Without a login, only a message dialog is shown and no work starts.
                if (ActivityUtils.isNotLoggedIn(moveVariantInputActivity)) {
                    ActivityUtils.showMessageDialog(moveVariantInputActivity);
                } else {
                    // A new single-thread executor runs DispatchRunnable kind 14 off the calling
                    // thread. shutdown lets that task finish and then lets the thread end, so no
                    // executor is left running.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new DispatchRunnable(moveVariantInputActivity, 14));
                    executor.shutdown();
                }
                return unit;
        }
    }

    /** As an observer of the screen's LiveData: each value goes to invoke. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }
}
