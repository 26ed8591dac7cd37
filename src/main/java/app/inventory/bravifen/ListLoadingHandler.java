/*
 * Runs up to twenty different callbacks for the list loading screen from one class: each instance
 * is fixed to one behaviour by the index passed to its constructor, and invoke switches on that
 * index to act on the shared activity and its view model. The value-driven cases take an emitted
 * value, such as a Boolean, BigDecimal, list, count, selected stock, search condition or menu
 * item, and update the binding's views to match. Other cases set view-model flags, open the scan,
 * list or confirm screens with extras copied from view-model state, or show the amount dialog.
 * Cases that touch views need the activity's binding to be set first, or they throw. Every path
 * that does not throw returns kotlin Unit.
 */
package app.inventory.bravifen;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.concurrent.BindingAdapters;
import app.databinding.BraviFenBindingBase;
import app.device.AppUtils;
import app.inventory.search.TextCondition;
import app.ui.callbacks.PopupShowHandler;

import app.dialog.LoadingAmountDialog;
import app.billing2.ActivityHolder;
import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.InventoryObject;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingViewModel;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Extends the Kotlin Lambda base with arity one, so an instance can be passed anywhere a Function1
 * is expected. The runtime type of the boxed argument depends on caseIndex, and a wrong type fails
 * with a ClassCastException at the cast at the top of that case.
 */
public final class ListLoadingHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Set once in the constructor. Values 0 to 18 pick a named case, and any other value falls to
     * the default branch, which toggles bulk mode.
     */
    public final int caseIndex;
    /**
     * The screen every case reads from and writes to, through its binding, view model, launchers
     * and intent.
     */
    public final ListLoadingActivity activity;

    public ListLoadingHandler(ListLoadingActivity activity, int i) {
        // Passing 1 records the arity of one that the Kotlin Lambda base class expects for a
        // Function1.
        super(1);
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ListLoadingActivity activity = this.activity;
        // Returned at the end of each case so the method matches the Unit return type of a Kotlin
        // function.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // caseIndex selects which callback of the activity this instance runs
        switch (this.caseIndex) {
            // A true value opens the scanning screen and then finishes this one. A false value
            // does nothing. checkNotNull throws if the emitted Boolean is null.
            case 0:
                Boolean it = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    int i = ListLoadingActivity.DEFAULT_FLAGS;
                    activity.getClass();
                    // This replaces the activity's own intent with the outgoing one, so each later
                    // getIntent call in this case returns the new intent and not the intent the
                    // activity was started with.
                    activity.setIntent(new Intent(activity, BraviFenActivity.class));
                    activity.getIntent().addFlags(67108864);
                    activity.getIntent().putExtra("ARG_LOADING_SCAN_IN", ((ListLoadingViewModel) activity.getViewModel()).isAddMode);
                    Intent intent2 = activity.getIntent();
                    // unitStep may be unset, and ZERO is sent in that case, so the receiver always
                    // gets a BigDecimal under this key.
                    BigDecimal quantityStep = ((ListLoadingViewModel) activity.getViewModel()).unitStep.getValue();
                    if (quantityStep == null) {
                        quantityStep = BigDecimal.ZERO;
                    }
                    intent2.putExtra("EXTRA_LOADING_AMOUNT", quantityStep);
                    // A single stock is attached only when bulk mode is exactly FALSE. An unset
                    // (null) bulk value skips this block just as TRUE does.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ListLoadingViewModel) activity.getViewModel()).isBulkMode.getValue(), Boolean.FALSE)) {
                        ArrayList<LoadingStock> arrayList = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).stockList.getValue();
                        if (arrayList != null) {
                            boolean z = false;
                            Object obj2 = null;
                            // Prefer the list's own entry for the currently selected stock
                            for (LoadingStock loadingStock : arrayList) {
                                // The selection is read again on every pass. When it is null its
                                // id is null too, so only a list entry whose common id is also
                                // null would match.
                                LoadingStock loadingStock2 = ((ListLoadingViewModel) activity.getViewModel()).selectedStock.getValue();
                                InventoryObject inventoryObject = loadingStock2 != null ? loadingStock2.mStock : null;
                                if (kotlin.jvm.internal.Intrinsics.areEqual(inventoryObject != null ? inventoryObject.getCommonId() : null, loadingStock.mStock.getCommonId())) {
                                    obj2 = loadingStock;
                                    z = true;
                                    break;
                                }
                            }
                            // When no list entry matches, the selected stock itself is sent, and
                            // it may be null. When the stock list is null, no stock extra is put
                            // at all.
                            if (z) {
                                activity.getIntent().putExtra("EXTRA_LOADING_STOCK", (Serializable) obj2);
                            } else {
                                activity.getIntent().putExtra("EXTRA_LOADING_STOCK", (Serializable) ((ListLoadingViewModel) activity.getViewModel()).selectedStock.getValue());
                            }
                        }
                    }
                    ArrayList stocks = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).stockList.getValue();
                    // Fresh ArrayList copies go into the extras, and a null list becomes an empty
                    // one. Example: an unset stockList arrives as an empty list, never as null.
                    activity.getIntent().putExtra("EXTRA_LOADING_STOCKS", new ArrayList(stocks != null ? stocks : new ArrayList()));
                    ArrayList setList = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).loadingStocks.getValue();
                    activity.getIntent().putExtra("EXTRA_LOADING_SET_LIST", new ArrayList(setList != null ? setList : new ArrayList()));
                    // The saved intent is forwarded only when one exists, so the next screen can
                    // carry it on.
                    if (activity.savedIntent != null) {
                        activity.getIntent().putExtra("ARG_SAVED_INTENT", activity.savedIntent);
                    }
                    // The new screen starts before this one finishes, with a custom pair of
                    // transition animations. After finish, back navigation does not return here.
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(2130772016, 2130772019);
                    activity.finish();
                }
                return unit;
            // A true value opens the list screen for a result through stockPickerLauncher, then
            // logs an analytics event. Unlike case 0, this screen stays open.
            case 1:
                Boolean it2 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(it2);
                if (it2.booleanValue()) {
                    int i2 = ListLoadingActivity.DEFAULT_FLAGS;
                    activity.getClass();
                    activity.setIntent(new Intent(activity, BraviFenListActivity.class));
                    activity.getIntent().addFlags(67108864);
                    activity.getIntent().putExtra("ARG_IS_LOADING", ((ListLoadingViewModel) activity.getViewModel()).isAddMode);
                    ArrayList listStocks = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).stockList.getValue();
                    activity.getIntent().putExtra("ARG_LOADING_STOCK_LIST", new ArrayList(listStocks != null ? listStocks : new ArrayList()));
                    Collection listSets = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).loadingStocks.getValue();
                    // The flag is true when the set list has entries and false when it is empty.
                    // It is null, not false, when the set list is unset.
                    activity.getIntent().putExtra("ARG_HAS_SET", listSets != null ? Boolean.valueOf(!listSets.isEmpty()) : null);
                    Intent intent3 = activity.getIntent();
                    activity.stockPickerLauncher.launch(intent3);
                    activity.trackEventWithParams("入出庫リストメニュークリック", "確認", null);
                }
                return unit;
            // Handles the commit action. The analytics event is sent first, on every true value.
            // With no stocks, a toast and a trigger event are shown. With stocks, the code either
            // shows the confirm dialog right away or opens the confirm screen for a result.
            case 2:
                Boolean it3 = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(it3);
                if (it3.booleanValue()) {
                    activity.trackEventWithParams("入出庫リストメニュークリック", "確定", null);
                    int i3 = ListLoadingActivity.DEFAULT_FLAGS;
                    Collection stockCollection = (Collection) ((ListLoadingViewModel) activity.getViewModel()).stockList.getValue();
                    if (stockCollection != null && !stockCollection.isEmpty()) {
                        if (((ListLoadingViewModel) activity.getViewModel()).isAddMode) {
                            // Add mode and remove mode each read their own skip key, and both
                            // default to false. The confirm screen therefore opens unless the key
                            // for the current mode is stored as true, in which case the dialog is
                            // shown and the case returns early.
                            if (AppPreferences.getPreferences(activity).getBoolean("SP_KEY_SKIP_LOADING_CONFIRM", false)) {
                                ListLoadingActivity.showConfirmDialog(activity);
                                return unit;
                            }
                        } else if (AppPreferences.getPreferences(activity).getBoolean("SP_KEY_SKIP_UNLOADING_CONFIRM", false)) {
                            ListLoadingActivity.showConfirmDialog(activity);
                            return unit;
                        }
                        activity.setIntent(new Intent(activity, BraviFenConfirmActivity.class));
                        activity.getIntent().addFlags(67108864);
                        activity.getIntent().putExtra("ARG_IS_LOADING", ((ListLoadingViewModel) activity.getViewModel()).isAddMode);
                        Collection confirmStocks = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).stockList.getValue();
                        // An unset stock list is sent as an empty list, so the receiver never
                        // reads null for this key.
                        activity.getIntent().putExtra("ARG_LOADING_STOCK_LIST", new ArrayList(confirmStocks != null ? confirmStocks : kotlin.collections.CollectionsKt.emptyList()));
                        Collection confirmSets = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).loadingStocks.getValue();
                        activity.getIntent().putExtra("ARG_HAS_SET", confirmSets != null ? Boolean.valueOf(!confirmSets.isEmpty()) : null);
                        // removeAll below works in place on the list that getValue returned, and
                        // it runs after ARG_HAS_SET was computed above. That flag therefore
                        // reflects the set list before any entries are dropped.
                        ArrayList arrayList2 = (ArrayList) ((ListLoadingViewModel) activity.getViewModel()).loadingStocks.getValue();
                        if (arrayList2 != null) {
                            // Entries matched by StockLambdaFunction.zeroCheck are dropped. Each
                            // remaining entry is turned into one line by
                            // StockLambdaFunction.pairFormatter.
                            kotlin.collections.CollectionsKt.removeAll(arrayList2, StockLambdaFunction.zeroCheck);
                            // A limit of -1 means no limit in joinToString, so every remaining
                            // entry is joined and the truncation text is not used. Lines are
                            // separated by a newline, with empty prefix and postfix. Example: two
                            // remaining entries give a memo of two lines.
                            activity.getIntent().putExtra("ARG_MEMO", kotlin.collections.CollectionsKt.joinToString(arrayList2, "\n", "", "", -1, "...", StockLambdaFunction.pairFormatter));
                        }
                        if (activity.savedIntent != null) {
                            activity.getIntent().putExtra("ARG_SAVED_INTENT", activity.savedIntent);
                        }
                        Intent intent5 = activity.getIntent();
                        // Opened for a result through scanResultLauncher, and this screen is not
                        // finished.
                        activity.scanResultLauncher.launch(intent5);
                    } else {
                        // Reached when the stock list is null or empty, so nothing is sent to the
                        // confirm screen.
                        Toast.makeText(activity, 2131887288, 1).show();
                        activity.sendTriggerEvent("入庫リスト 確定", "入出庫対象がない");
                    }
                }
                return unit;
            // Clears the row selection. The row selected before is redrawn first so its highlight
            // goes away, and it is skipped when nothing was selected. Then both positions are
            // reset to -1, meaning no selection, and the view model's totals are reset.
            case 3:
                int i4 = ListLoadingActivity.DEFAULT_FLAGS;
                LoadingStockAdapter loadingStockAdapter = (LoadingStockAdapter) activity.getLoadingStockAdapter();
                int previous = loadingStockAdapter.selectedPosition;
                if (previous != -1) {
                    loadingStockAdapter.notifyItemChanged(previous);
                }
                loadingStockAdapter.selectedPosition = -1;
                loadingStockAdapter.previousPosition = -1;
                ((ListLoadingViewModel) activity.getViewModel()).resetTotals();
                return unit;
            case 4:
                // Reruns the search with the activity's current query, not with the emitted
                // condition. The condition's value, or null when the condition is null, is stored
                // as the saved search text.
                TextCondition textCondition = (TextCondition) obj;
                int i5 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).search(activity, activity.getSearchQuery());
                AppPreferences.saveSearchText(activity, textCondition != null ? textCondition.value : null);
                return unit;
            // Shows or hides the select-all row and stores the mode. It then swaps the icon and
            // the label colour to match, clears the row selection the same way as case 3, and
            // resets isConfirmed to false.
            case 5:
                Boolean it4 = (Boolean) obj;
                BraviFenBindingBase braviFenBinding = activity.binding;
                if (braviFenBinding == null) {
                    // This call always throws, so the throw that follows is never reached. The
                    // same pattern guards every later read of the binding.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = braviFenBinding.contentBinding.selectAllLayout;
                // A null emitted value throws here, after the binding check but before any view is
                // changed.
                kotlin.jvm.internal.Intrinsics.checkNotNull(it4);
                view.setVisibility(it4.booleanValue() ? 0 : 8);
                AppPreferences.saveSelectAllMode(activity, it4);
                if (it4.booleanValue()) {
                    ((ImageView) activity.findViewById(R.id.button_select_all)).setImageResource(2131231396);
                    TextView textView = (TextView) activity.findViewById(R.id.text_view_select_all);
                    textView.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.stocktake_work_text_color_2, null));
                } else {
                    ((ImageView) activity.findViewById(R.id.button_select_all)).setImageResource(2131231395);
                    TextView textView2 = (TextView) activity.findViewById(R.id.text_view_select_all);
                    textView2.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(activity.getResources(), R.color.list_loading_text, null));
                }
                LoadingStockAdapter loadingStockAdapter2 = (LoadingStockAdapter) activity.getLoadingStockAdapter();
                int previous2 = loadingStockAdapter2.selectedPosition;
                if (previous2 != -1) {
                    loadingStockAdapter2.notifyItemChanged(previous2);
                }
                loadingStockAdapter2.selectedPosition = -1;
                loadingStockAdapter2.previousPosition = -1;
                ((ListLoadingViewModel) activity.getViewModel()).isConfirmed.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Shows the loading amount formatted by AppUtils.formatNumber, passing the emitted
                // value through as given, even when it is null.
                BigDecimal bigDecimal = (BigDecimal) obj;
                BraviFenBindingBase braviFenBinding2 = activity.binding;
                if (braviFenBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBinding2.contentBinding.loadingAmountText.setText(AppUtils.formatNumber(bigDecimal));
                return unit;
            case 7:
                // Shows the stock amount in the same way as case 6, using the stock amount field.
                BigDecimal bigDecimal2 = (BigDecimal) obj;
                BraviFenBindingBase braviFenBinding3 = activity.binding;
                if (braviFenBinding3 != null) {
                    braviFenBinding3.contentBinding.stockAmountText.setText(AppUtils.formatNumber(bigDecimal2));
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                // Shows the difference, then styles it. A negative value is bold in one colour.
                // Zero, a positive value or null uses the other colour with the default typeface.
                // Example: -3 compares below ZERO and goes bold, while 0 or 5 stays normal.
                BigDecimal bigDecimal3 = (BigDecimal) obj;
                BraviFenBindingBase braviFenBinding4 = activity.binding;
                if (braviFenBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBinding4.contentBinding.diffText.setText(AppUtils.formatNumber(bigDecimal3));
                // The null check comes first, so a null difference goes to the normal style
                // instead of failing in compareTo.
                if (bigDecimal3 != null && bigDecimal3.compareTo(BigDecimal.ZERO) < 0) {
                    BraviFenBindingBase braviFenBinding5 = activity.binding;
                    if (braviFenBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding5.contentBinding.diffText.setTextColor(BindingAdapters.getColor(2131099680));
                    BraviFenBindingBase braviFenBinding6 = activity.binding;
                    if (braviFenBinding6 != null) {
                        braviFenBinding6.contentBinding.diffText.setTypeface(Typeface.DEFAULT_BOLD);
                        return unit;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                BraviFenBindingBase braviFenBinding7 = activity.binding;
                if (braviFenBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBinding7.contentBinding.diffText.setTextColor(BindingAdapters.getColor(2131099695));
                BraviFenBindingBase braviFenBinding8 = activity.binding;
                if (braviFenBinding8 != null) {
                    braviFenBinding8.contentBinding.diffText.setTypeface(Typeface.DEFAULT);
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                // In bulk mode the confirm button is disabled whatever value arrives. Otherwise
                // the button follows the emitted Boolean, and a null value throws. An unset bulk
                // mode counts as not bulk here.
                Boolean it5 = (Boolean) obj;
                int i6 = ListLoadingActivity.DEFAULT_FLAGS;
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ListLoadingViewModel) activity.getViewModel()).isBulkMode.getValue(), Boolean.TRUE)) {
                    BraviFenBindingBase braviFenBinding9 = activity.binding;
                    if (braviFenBinding9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding9.contentBinding.confirmButton.setEnabled(false);
                } else {
                    BraviFenBindingBase braviFenBinding10 = activity.binding;
                    if (braviFenBinding10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View button = braviFenBinding10.contentBinding.confirmButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(it5);
                    button.setEnabled(it5.booleanValue());
                }
                return unit;
            case 10:
                // Mirrors the size of the emitted list into stockCount, or null for a null list.
                // Example: a list of three entries sets 3.
                ArrayList arrayList3 = (ArrayList) obj;
                int i7 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).stockCount.setValue(arrayList3 != null ? Integer.valueOf(arrayList3.size()) : null);
                return unit;
            case 11:
                // Each new count first logs the name of the selected stock, using separate event
                // names for add and remove mode. It logs only when a stock with a non-null name is
                // selected. The count then drives the badge and both action buttons.
                Integer it6 = (Integer) obj;
                int i8 = ListLoadingActivity.DEFAULT_FLAGS;
                if (((ListLoadingViewModel) activity.getViewModel()).isAddMode) {
                    LoadingStock loadingStock3 = ((ListLoadingViewModel) activity.getViewModel()).selectedStock.getValue();
                    if (loadingStock3 != null) {
                        Stock stock3 = loadingStock3.mStock;
                        if ((stock3 != null ? stock3.getName() : null) != null) {
                            activity.trackEventWithParams("入庫一覧から対象一覧に追加", loadingStock3.mStock.getName(), null);
                        }
                    }
                } else {
                    LoadingStock loadingStock4 = ((ListLoadingViewModel) activity.getViewModel()).selectedStock.getValue();
                    if (loadingStock4 != null) {
                        Stock stock4 = loadingStock4.mStock;
                        if ((stock4 != null ? stock4.getName() : null) != null) {
                            activity.trackEventWithParams("出庫一覧から対象一覧に追加", loadingStock4.mStock.getName(), null);
                        }
                    }
                }
                // A null count throws here, after the analytics step has already run.
                kotlin.jvm.internal.Intrinsics.checkNotNull(it6);
                int intValue = it6.intValue();
                // Only a positive count enables the buttons, so a negative count is handled like
                // zero. Example: a count of 0 shows "0", takes the second resource of each pair
                // below and disables both buttons, while a count of 2 takes the first resource of
                // each pair and enables them.
                boolean z2 = intValue > 0;
                BraviFenBindingBase braviFenBindingBase = activity.binding;
                if (braviFenBindingBase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = braviFenBindingBase.contentBinding.countBadge;
                textView3.setText(String.valueOf(intValue));
                // Each ternary here and below picks a drawable or colour for the enabled or
                // disabled look from the same flag, so the badge, icons and labels always change
                // together.
                int i9 = z2 ? 2131230948 : 2131230947;
                textView3.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(textView3.getResources(), i9, null));
                int i10 = z2 ? 2131231319 : 2131231326;
                int i11 = z2 ? 2131100506 : 2131100504;
                BraviFenBindingBase braviFenBindingBase2 = activity.binding;
                if (braviFenBindingBase2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase2.contentBinding.countIcon.setImageResource(i10);
                BraviFenBindingBase braviFenBindingBase3 = activity.binding;
                if (braviFenBindingBase3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase3.contentBinding.countLabel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, i11));
                BraviFenBindingBase braviFenBindingBase4 = activity.binding;
                if (braviFenBindingBase4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clickable and enabled are set separately for both buttons, and both follow the
                // same flag.
                braviFenBindingBase4.contentBinding.countButton.setClickable(z2);
                BraviFenBindingBase braviFenBindingBase5 = activity.binding;
                if (braviFenBindingBase5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase5.contentBinding.countButton.setEnabled(z2);
                int i12 = z2 ? 2131231269 : 2131231270;
                int i13 = z2 ? 2131100506 : 2131100504;
                BraviFenBindingBase braviFenBindingBase6 = activity.binding;
                if (braviFenBindingBase6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase6.contentBinding.stepIcon.setImageResource(i12);
                BraviFenBindingBase braviFenBindingBase7 = activity.binding;
                if (braviFenBindingBase7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase7.contentBinding.stepLabel.setTextColor(androidx.core.content.ContextCompat.getColor(activity, i13));
                BraviFenBindingBase braviFenBindingBase8 = activity.binding;
                if (braviFenBindingBase8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                braviFenBindingBase8.contentBinding.stepButton.setClickable(z2);
                BraviFenBindingBase braviFenBindingBase9 = activity.binding;
                if (braviFenBindingBase9 != null) {
                    braviFenBindingBase9.contentBinding.stepButton.setEnabled(z2);
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                // Binds the selected stock to the header: the title, the two unit labels and the
                // unit conversion button.
                final LoadingStock loadingStock5 = (LoadingStock) obj;
                ListLoadingActivity callback = activity;
                BraviFenBindingBase braviFenBinding11 = callback.binding;
                if (braviFenBinding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = braviFenBinding11.contentBinding.titleText;
                Stock stock5 = loadingStock5 != null ? loadingStock5.mStock : null;
                String title = stock5 != null ? stock5.getTitle() : null;
                // A missing stock, Stock or title shows an empty title instead of leaving the old
                // one.
                if (title == null) {
                    title = "";
                }
                textView4.setText(title);
                // With no selection, both unit labels are cleared and the conversion button is
                // hidden.
                if (loadingStock5 == null) {
                    BraviFenBindingBase braviFenBinding12 = callback.binding;
                    if (braviFenBinding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding12.contentBinding.unitText.setText("");
                    BraviFenBindingBase braviFenBinding13 = callback.binding;
                    if (braviFenBinding13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding13.contentBinding.unitSubText.setText("");
                    BraviFenBindingBase braviFenBinding14 = callback.binding;
                    if (braviFenBinding14 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = braviFenBinding14.contentBinding.quantityAutoConversionButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "quantityAutoConversionButton");
                    view2.setVisibility(8);
                }
                // A LoadingStock whose mStock is null skips both this block and the one above. Its
                // title shows empty, but the unit labels and the button keep whatever they showed
                // before.
                final Stock stock6 = loadingStock5 != null ? loadingStock5.mStock : null;
                if (stock6 != null) {
                    BraviFenBindingBase braviFenBinding15 = callback.binding;
                    if (braviFenBinding15 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding15.contentBinding.unitText.setText(stock6.getUnit());
                    BraviFenBindingBase braviFenBinding16 = callback.binding;
                    if (braviFenBinding16 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    braviFenBinding16.contentBinding.unitSubText.setText(stock6.getUnit());
                    BraviFenBindingBase braviFenBinding17 = callback.binding;
                    if (braviFenBinding17 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = braviFenBinding17.contentBinding.quantityAutoConversionButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "quantityAutoConversionButton");
                    // The button is visible only for stocks with auto conversion enabled. For the
                    // others it is hidden and nothing else about it is changed.
                    view3.setVisibility(stock6.isAutoConversionUnitEnabled() ? 0 : 8);
                    if (stock6.isAutoConversionUnitEnabled()) {
                        // A null amount fails the check below and goes to the else branch, just
                        // like a non-zero amount.
                        BigDecimal bigDecimal4 = loadingStock5.mAmount;
                        // The unit can be chosen only while the amount is zero. compareTo is
                        // used, so a zero with any scale such as 0.00 also counts as zero.
                        // Once an amount exists, the button is disabled and shows the unit
                        // already picked, so the unit is not changed after the amount has been
                        // counted in it.
                        if (bigDecimal4 != null && bigDecimal4.compareTo(BigDecimal.ZERO) == 0) {
                            // The default unit name for the current mode is written into the
                            // selected stock's mSelectedUnit, so this changes the shared object
                            // and not only the button text.
                            String autoConversionDefaultUnitName = loadingStock5.getAutoConversionDefaultUnitName(callback, ((ListLoadingViewModel) callback.getViewModel()).isAddMode);
                            loadingStock5.mSelectedUnit = autoConversionDefaultUnitName;
                            BraviFenBindingBase braviFenBinding18 = callback.binding;
                            if (braviFenBinding18 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            braviFenBinding18.contentBinding.quantityAutoConversionButton.setText(autoConversionDefaultUnitName);
                            BraviFenBindingBase braviFenBinding19 = callback.binding;
                            if (braviFenBinding19 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            braviFenBinding19.contentBinding.quantityAutoConversionButton.setEnabled(true);
                            BraviFenBindingBase braviFenBinding20 = callback.binding;
                            if (braviFenBinding20 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The enabled tint and the disabled tint in the else branch come from
                            // two different colour resources, matching the two button states.
                            braviFenBinding20.contentBinding.quantityAutoConversionButton.setBackgroundTintList(ColorStateList.valueOf(BindingAdapters.getColor(2131100500)));
                            // A new popup is built each time this case runs for a stock with a
                            // zero amount. It lists two choices in order: the stock's base unit,
                            // then its conversion unit name.
                            ListPopupWindow listPopupWindow = new ListPopupWindow(callback, null, 2130969340);
                            BraviFenBindingBase braviFenBinding21 = callback.binding;
                            if (braviFenBinding21 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            listPopupWindow.setAnchorView(braviFenBinding21.contentBinding.quantityAutoConversionButton);
                            listPopupWindow.setAdapter(new ArrayAdapter(callback, R.layout.list_item_packing_slip, kotlin.collections.CollectionsKt.listOf(new String[]{stock6.getUnit(), stock6.getQuantityAutoConversionByUnitName()})));
                            // A modal popup takes touches outside its bounds to dismiss itself
                            // instead of passing them to the views below.
                            listPopupWindow.setModal(true);
                            BraviFenBindingBase braviFenBinding22 = callback.binding;
                            if (braviFenBinding22 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A button click shows the popup through PopupShowHandler. Picking an
                            // item goes to PopupItemClickListener, which receives the stock, its
                            // Stock, the activity and the popup.
                            AppPreferences.setOnClickHandler(braviFenBinding22.contentBinding.quantityAutoConversionButton, new PopupShowHandler(listPopupWindow, 1));
                            listPopupWindow.setOnItemClickListener(new PopupItemClickListener(loadingStock5, stock6, callback, listPopupWindow, 0));
                        } else {
                            BraviFenBindingBase braviFenBinding23 = callback.binding;
                            if (braviFenBinding23 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Once an amount exists, the button keeps showing the stored unit but
                            // cannot be pressed, and it is tinted with the second colour.
                            braviFenBinding23.contentBinding.quantityAutoConversionButton.setEnabled(false);
                            BraviFenBindingBase braviFenBinding24 = callback.binding;
                            if (braviFenBinding24 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            braviFenBinding24.contentBinding.quantityAutoConversionButton.setBackgroundTintList(ColorStateList.valueOf(BindingAdapters.getColor(2131100501)));
                            BraviFenBindingBase braviFenBinding25 = callback.binding;
                            if (braviFenBinding25 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            braviFenBinding25.contentBinding.quantityAutoConversionButton.setText(loadingStock5.mSelectedUnit);
                        }
                    }
                }
                return unit;
            case 13:
                // Ignores its argument and sets canConfirm to true, leaving the reaction to
                // whatever observes that flag.
                int i14 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).canConfirm.setValue(Boolean.TRUE);
                return unit;
            case 14:
                // Builds the arguments for the amount dialog. They are the mode flag, the current
                // unit step or ZERO when it is unset, a title chosen by mode, and the positive and
                // negative button labels.
                int i15 = ListLoadingActivity.DEFAULT_FLAGS;
                activity.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LOAINDG_KEY", ((ListLoadingViewModel) activity.getViewModel()).isAddMode);
                BigDecimal bigDecimal5 = ((ListLoadingViewModel) activity.getViewModel()).unitStep.getValue();
                if (bigDecimal5 == null) {
                    bigDecimal5 = BigDecimal.ZERO;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(bigDecimal5);
                bundle.putSerializable("LOAINDG_AMOUNT_KEY", bigDecimal5);
                String string = activity.getString(((ListLoadingViewModel) activity.getViewModel()).isAddMode ? 2131887274 : 2131887276);
                kotlin.jvm.internal.Intrinsics.checkNotNull(string);
                bundle.putString("TITLE_KEY", string);
                String string2 = activity.getString(2131886869);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The ActivityHolder built from the activity becomes the positive listener. No
                // negative listener is set, so cancelling only uses the dialog's own handling.
                ActivityHolder activityHolder = new ActivityHolder(activity, 2);
                bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string2);
                String string3 = activity.getString(android.R.string.cancel);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", string3);
                LoadingAmountDialog loadingAmountDialog = new LoadingAmountDialog();
                loadingAmountDialog.H0(bundle);
                loadingAmountDialog.positiveListener = activityHolder;
                loadingAmountDialog.negativeListener = null;
                // The dialog is shown under the tag "LoadingAmountDialog", which lets the fragment
                // manager find it by that name.
                loadingAmountDialog.R0(activity.s0(), "LoadingAmountDialog");
                return unit;
            case 15:
                // Hands the icon click to the view model's onIconClick. The argument is ignored.
                int i16 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).onIconClick();
                return unit;
            case 16:
                // Ignores its argument and sets canDelete to true.
                int i17 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).canDelete.setValue(Boolean.TRUE);
                return unit;
            case 17:
                // Ignores its argument and sets canEdit to true.
                int i18 = ListLoadingActivity.DEFAULT_FLAGS;
                ((ListLoadingViewModel) activity.getViewModel()).canEdit.setValue(Boolean.TRUE);
                return unit;
            case 18:
                MenuItem menuItem = (MenuItem) obj;
                // Only the establish-inventory menu item runs handleMenuAction. Any other item,
                // and a null item, returns Unit without doing anything.
                Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
                if (itemId != null && itemId.intValue() == R.id.menu_item_establish_inventory) {
                    int i19 = ListLoadingActivity.DEFAULT_FLAGS;
                    activity.handleMenuAction();
                }
                return unit;
            default:
                // Reached for any caseIndex outside 0 to 18. It toggles bulk mode: TRUE becomes
                // FALSE and FALSE becomes TRUE. An unset value becomes FALSE, so the first toggle
                // from unset never switches bulk mode on.
                int i20 = ListLoadingActivity.DEFAULT_FLAGS;
                androidx.lifecycle.MutableLiveData i_2 = ((ListLoadingViewModel) activity.getViewModel()).isBulkMode;
                Boolean bool3 = (Boolean) i_2.getValue();
                i_2.setValue(bool3 != null ? Boolean.valueOf(!bool3.booleanValue()) : Boolean.FALSE);
                return unit;
        }
    }
}
