/*
 * Handles the values delivered to the home screen's observers and click callbacks, one class
 * serving many callbacks. The kind chosen at construction picks one branch of invoke, and each
 * branch reads or writes state on the given HomeActivity and its HomeViewModel. Several event
 * branches reset their view-model field to null or false once they have acted, so the same event
 * is not handled again. The branches refill the inventory list, choose and show end-of-trial plan
 * dialogs while recording in preferences which were already shown, dispatch home menu taps, build
 * action sheets and open web pages.
 */
package app.home;

import recycler.BaseAdapter2;
import app.adapter.InventoryRecyclerAdapter;
import app.runnables.BillingStrings;
import app.binding.AccountFeature;
import app.device.AppUtils;
import upgrade.PlanUpgradeSheet;
import preferences.AppPreferences;


import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.BasePlan;
import com.norvirix.twics.inventorymanager.model.InventoriesOrderPointBelow;
import com.norvirix.twics.inventorymanager.model.InventoryOrderPoint;
import com.norvirix.twics.inventorymanager.model.Subscription;
import com.norvirix.twics.inventorymanager.model.SubscriptionPlan;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.ListLoadingActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each instance handles exactly one kind of value. Its kind must match the callback it is
 * registered for, because invoke casts the argument to the type its branch expects, and a mismatch
 * fails with ClassCastException.
 */
public final class HomeObserver extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 11 each name a specific handler, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The activity every branch acts on, held for as long as this callback lives.
     */
    public final HomeActivity userParam;

    public HomeObserver(HomeActivity homeActivity, int i) {
        // Arity 1, matching Function1: the single argument of invoke is the observed or tapped
        // value.
        super(1);
        this.kind = i;
        this.userParam = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch that does not throw returns Unit, as a Kotlin Function1 caller expects.
        Unit unit = Unit.INSTANCE;
        HomeActivity homeActivity = this.userParam;
        switch (this.kind) {
            case 0: {
                AccountFeature accountFeature = (AccountFeature) obj;
                // A null feature opens no sheet, but alertEvent is cleared to null in both cases.
                // The upgrade sheet therefore appears at most once for each posted feature.
                if (accountFeature != null) {
                    new PlanUpgradeSheet(homeActivity, accountFeature).show();
                }
                int noFlags = HomeActivity.NO_FLAGS;
                ((HomeViewModel) homeActivity.getViewModel()).alertEvent.setValue(null);
                return unit;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                // A null value throws here. Only true runs the trial handling, and trialEvent is
                // then set back to false so a later delivery of the same value does nothing.
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    ActivityUtils.handleTrialEvent(homeActivity);
                    int noFlags = HomeActivity.NO_FLAGS;
                    ((HomeViewModel) homeActivity.getViewModel()).trialEvent.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    // The list shown comes from the current orderPointItems, not from the boolean
                    // received. If that value is still null, the tap is logged but no screen
                    // opens.
                    homeActivity.logEvent("ホーム 発注点切れメッセージリンクをタップ", (String) null);
                    int noFlags = HomeActivity.NO_FLAGS;
                    InventoriesOrderPointBelow inventoriesOrderPointBelow = ((HomeViewModel) homeActivity.getViewModel()).orderPointItems.getValue();
                    if (inventoriesOrderPointBelow != null) {
                        int noFlag = InventoryOrderPointListActivity.NO_FLAG;
                        List<InventoryOrderPoint> inventoryOrderPointList = inventoriesOrderPointBelow.getInventories();
                        Intrinsics.checkNotNullParameter(inventoryOrderPointList, "inventoryOrderPointList");
                        Intent intent = new Intent(homeActivity, InventoryOrderPointListActivity.class);
                        // The list is copied into an ArrayList because putParcelableArrayListExtra
                        // needs one, and the target screen reads it under this key.
                        intent.putParcelableArrayListExtra("inventory_order_point_list", new ArrayList((Collection) inventoryOrderPointList));
                        homeActivity.startActivity(intent);
                    }
                }
                return unit;
            }
            case 3: {
                List subscriptions = (List) obj;
                Intrinsics.checkNotNull(subscriptions);
                int noFlags = HomeActivity.NO_FLAGS;
                homeActivity.getClass();
                // An empty list returns at once. This also guarantees that the latest-contract
                // search below finds an element.
                if (!(!subscriptions.isEmpty())) {
                    return unit;
                }
                SharedPreferences preferences = AppPreferences.getPreferences(homeActivity);
                // Work stops only when all three flags, for the 0-day, 3-day and 7-day notices,
                // are already true. If any one of them is false, the selection below runs.
                if (preferences.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_0", false)) {
                    SharedPreferences preferences2 = AppPreferences.getPreferences(homeActivity);
                    if (preferences2.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_3", false)) {
                        SharedPreferences preferences3 = AppPreferences.getPreferences(homeActivity);
                        if (preferences3.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_7", false)) {
                            return unit;
                        }
                    }
                }
                // Subscriptions are chosen in this order: any non-trial one first, else the first
                // one in use, else the one with the latest contract date.
                Iterable iterable = (Iterable) subscriptions;
                // First subscription that is not on a trial plan
                Object nonTrial = null;
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!SubscriptionPlan.Companion.fromSubscription((Subscription) next).isTrial()) {
                        nonTrial = next;
                        break;
                    }
                }
                // Having any non-trial subscription marks the 0-day and 3-day notices as shown
                // without opening a dialog, so later runs skip those dialogs.
                if (nonTrial != null) {
                    AppPreferences.getPreferences(homeActivity).edit().putBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_0", true).apply();
                    AppPreferences.getPreferences(homeActivity).edit().putBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_3", true).apply();
                    AppPreferences.saveTrialNoticeShown(homeActivity);
                } else {
                    Object using = null;
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (((Subscription) next2).isUsing()) {
                            using = next2;
                            break;
                        }
                    }
                    Subscription subscription = (Subscription) using;
                    // No subscription is in use, so the code falls back to the one with the
                    // greatest contractedAt value.
                    if (subscription == null) {
                        // Subscription with the latest contract date
                        Object latest = null;
                        Iterator it3 = iterable.iterator();
                        if (it3.hasNext()) {
                            latest = it3.next();
                            if (it3.hasNext()) {
                                Comparable contractedAt = ((Subscription) latest).getContractedAt();
                                do {
                                    Object next3 = it3.next();
                                    Comparable contractedAt2 = ((Subscription) next3).getContractedAt();
                                    // The test is strictly less than, so among equal dates the
                                    // first in list order is kept. For example, with dates A=5,
                                    // B=9 and C=9, B is picked.
                                    if (contractedAt.compareTo(contractedAt2) < 0) {
                                        contractedAt = contractedAt2;
                                        latest = next3;
                                    }
                                } while (it3.hasNext());
                            }
                        }
                        // This cannot be null, because the list was checked non-empty above.
                        Intrinsics.checkNotNull(latest);
                        Subscription subscription2 = (Subscription) latest;
                        // Only a trial plan leads to the 0-day dialog, called with 0 days and
                        // true. That dialog sets both the 0-day and 3-day flags, so the 3-day
                        // notice does not follow it.
                        if (subscription2.getSubscriptionPlan().isTrial()) {
                            SharedPreferences preferences4 = AppPreferences.getPreferences(homeActivity);
                            if (!preferences4.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_0", false)) {
                                BasePlan basePlan = subscription2.getBasePlan();
                                Intrinsics.checkNotNullExpressionValue(basePlan, "getBasePlan(...)");
                                homeActivity.showPlanDialog(basePlan, 0, true);
                                AppPreferences.getPreferences(homeActivity).edit().putBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_0", true).apply();
                                AppPreferences.getPreferences(homeActivity).edit().putBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_3", true).apply();
                                AppPreferences.saveTrialNoticeShown(homeActivity);
                            }
                        }
                    } else if (!subscription.getSubscriptionPlan().getBasePlan().isProPlan() && !subscription.getSubscriptionPlan().getBasePlan().isFullOrShipping() && subscription.getSubscriptionPlan().isTrial()) {
                        // Reached for the subscription in use when its plan is a trial and its
                        // base plan is neither pro nor full-or-shipping. remainingDays picks the
                        // notice: 3 or fewer, including 0 and negative values, picks the 3-day
                        // one, 4 to 7 picks the 7-day one, and 8 or more picks none. For example,
                        // 5 days opens the 7-day dialog while its flag is false.
                        int remainingDays = subscription.getRemainingDays();
                        if (remainingDays <= 3) {
                            SharedPreferences preferences5 = AppPreferences.getPreferences(homeActivity);
                            // The 3-day dialog is checked against its flag before showing and sets
                            // that flag right after, so it opens once.
                            if (!preferences5.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_3", false)) {
                                BasePlan basePlan2 = subscription.getBasePlan();
                                Intrinsics.checkNotNullExpressionValue(basePlan2, "getBasePlan(...)");
                                homeActivity.showPlanDialog(basePlan2, remainingDays, false);
                                AppPreferences.getPreferences(homeActivity).edit().putBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_3", true).apply();
                                AppPreferences.saveTrialNoticeShown(homeActivity);
                            }
                        } else if (remainingDays <= 7) {
                            SharedPreferences preferences6 = AppPreferences.getPreferences(homeActivity);
                            if (!preferences6.getBoolean("SP_KEY_IS_DISPLAYED_END_TRIAL_7", false)) {
                                BasePlan basePlan3 = subscription.getBasePlan();
                                Intrinsics.checkNotNullExpressionValue(basePlan3, "getBasePlan(...)");
                                // The actual remaining day count, for example 6, is passed to the
                                // dialog and from there to its click listener.
                                homeActivity.showPlanDialog(basePlan3, remainingDays, false);
                                AppPreferences.saveTrialNoticeShown(homeActivity);
                            }
                        }
                    }
                }
                return unit;
            }
            case 4: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    // setEnabled is called with true before handleErrorEvent. noticeEvent is then
                    // set back to false so the same notice is handled once.
                    ActivityUtils.setEnabled(homeActivity, true);
                    ActivityUtils.handleErrorEvent(homeActivity);
                    int noFlags = HomeActivity.NO_FLAGS;
                    ((HomeViewModel) homeActivity.getViewModel()).noticeEvent.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 5: {
                List items = (List) obj;
                // Replaces the adapter's whole item list and redraws every row. The adapter must
                // be assigned before the first list arrives; otherwise Kotlin's
                // uninitialized-property exception is thrown, naming adapter.
                InventoryRecyclerAdapter inventoryRecyclerAdapter = homeActivity.adapter;
                if (inventoryRecyclerAdapter != null) {
                    Intrinsics.checkNotNull(items);
                    inventoryRecyclerAdapter.items = items;
                    InventoryRecyclerAdapter baseAdapter2 = homeActivity.adapter;
                    if (baseAdapter2 != null) {
                        baseAdapter2.notifyDataSetChanged();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 6: {
                HomeMenuItem item = (HomeMenuItem) obj;
                String str = item.action;
                // Dispatches on the tapped menu item's action string. Every known action returns
                // from its own case.
                switch (str) {
                    case "scan": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        homeActivity.logScreenEvent("ホーム", "スキャン検索（コード）", (List) null);
                        Intent intent2 = new Intent(homeActivity, ScanSearchBarcodeActivity.class);
                        intent2.addFlags(67108864);
                        homeActivity.startActivity(intent2);
                        return unit;
                    }
                    case "stocktake": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        HomeViewModel homeViewModel2 = (HomeViewModel) homeActivity.getViewModel();
                        AccountFeature stocktake = AccountFeature.Stocktake;
                        // The stocktake list opens only when the plan check for the Stocktake
                        // feature passes. When it fails, nothing more happens here.
                        if (HomeViewModel.handlePlanCheck(homeViewModel2, false, stocktake, stocktake)) {
                            homeActivity.logScreenEvent("ホーム", "棚卸一覧", (List) null);
                            Intent intent3 = new Intent(homeActivity, StocktakeListActivity.class);
                            intent3.addFlags(67108864);
                            homeActivity.startActivity(intent3);
                        }
                        return unit;
                    }
                    case "batch": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        homeActivity.getClass();
                        homeActivity.logScreenEvent("ホーム", "一括操作", (List) null);
                        String string = homeActivity.getString(R.string.dialog_scan_barcode_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The batch sheet offers two entries, scan and list. HomeScanMenuHandler
                        // is stored in the static ActionSheet.instance field before the sheet is
                        // shown, replacing any handler stored there earlier.
                        ActionSheet.ActionMenu actionMenu2 = new ActionSheet.ActionMenu(R.drawable.ic_batch_scan, 52, "scan", string, (String) null, false);
                        String string2 = homeActivity.getString(R.string.home_list);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ArrayList<ActionSheet.ActionMenu> menus = CollectionsKt.arrayListOf(actionMenu2, new ActionSheet.ActionMenu(R.drawable.ic_list, 52, "list", string2, (String) null, false));
                        String string3 = homeActivity.getString(R.string.home_batch_operation);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        HomeScanMenuHandler batchMenuActionHandler = new HomeScanMenuHandler(homeActivity);
                        ActionSheet actionSheet = new ActionSheet();
                        ActionSheet.instance = batchMenuActionHandler;
                        // The sheet gets its title under EXTRA_TITLE and its entries under
                        // EXTRA_MENUS, with the menu list copied into an ArrayList for
                        // putParcelableArrayList.
                        Bundle bundle = BillingStrings.bundleOf("EXTRA_TITLE", string3);
                        bundle.putParcelableArrayList("EXTRA_MENUS", new ArrayList((Collection) menus));
                        actionSheet.H0(bundle);
                        actionSheet.R0(homeActivity.getSupportFragmentManager(), (String) null);
                        return unit;
                    }
                    case "out": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        homeActivity.getClass();
                        homeActivity.logScreenEvent("ホーム", "出庫スキャン", (List) null);
                        HomeViewModel homeViewModel3 = (HomeViewModel) homeActivity.getViewModel();
                        AccountFeature accountFeature2 = AccountFeature.ScanningEdit;
                        AccountFeature accountFeature3 = AccountFeature.UnloadingScan;
                        // The unloading scan needs both the plan check (ScanningEdit,
                        // UnloadingScan) and canStartScan to pass. The stored start tab then picks
                        // the screen: Scan, the default when nothing is stored, opens
                        // BraviFenActivity, List opens ListLoadingActivity, and any other stored
                        // text opens nothing.
                        if (HomeViewModel.handlePlanCheck(homeViewModel3, true, accountFeature2, accountFeature3)) {
                            boolean canScan = AppUtils.canStartScan(homeActivity);
                            if (canScan) {
                                SharedPreferences preferences = AppPreferences.getPreferences(homeActivity);
                                String string4 = preferences.getString("SP_KEY_INIT_UNLOADING_SCAN_TAB", "Scan");
                                if (Intrinsics.areEqual(string4, "Scan")) {
                                    Intent intent4 = new Intent(homeActivity, BraviFenActivity.class);
                                    intent4.addFlags(67108864);
                                    // false marks the outgoing direction; the in case passes true
                                    // to the same two screens.
                                    intent4.putExtra("ARG_LOADING_SCAN_IN", false);
                                    homeActivity.startActivity(intent4);
                                } else if (Intrinsics.areEqual(string4, "List")) {
                                    Intent intent5 = new Intent(homeActivity, ListLoadingActivity.class);
                                    intent5.addFlags(67108864);
                                    intent5.putExtra("EXTRA_IS_LOADING", false);
                                    homeActivity.startActivity(intent5);
                                }
                            }
                        }
                        return unit;
                    }
                    case "in": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        homeActivity.getClass();
                        homeActivity.logScreenEvent("ホーム", "入庫スキャン", (List) null);
                        HomeViewModel homeViewModel4 = (HomeViewModel) homeActivity.getViewModel();
                        AccountFeature accountFeature4 = AccountFeature.ScanningEdit;
                        AccountFeature accountFeature5 = AccountFeature.BraviFen;
                        // Same flow as out, but it checks the BraviFen feature, reads the
                        // loading-tab preference and passes true in the extras.
                        if (HomeViewModel.handlePlanCheck(homeViewModel4, true, accountFeature4, accountFeature5)) {
                            boolean canScan2 = AppUtils.canStartScan(homeActivity);
                            if (canScan2) {
                                SharedPreferences preferences = AppPreferences.getPreferences(homeActivity);
                                String string5 = preferences.getString("SP_KEY_INIT_LOADING_SCAN_TAB", "Scan");
                                if (Intrinsics.areEqual(string5, "Scan")) {
                                    Intent intent6 = new Intent(homeActivity, BraviFenActivity.class);
                                    intent6.addFlags(67108864);
                                    intent6.putExtra("ARG_LOADING_SCAN_IN", true);
                                    homeActivity.startActivity(intent6);
                                } else if (Intrinsics.areEqual(string5, "List")) {
                                    Intent intent7 = new Intent(homeActivity, ListLoadingActivity.class);
                                    intent7.addFlags(67108864);
                                    intent7.putExtra("EXTRA_IS_LOADING", true);
                                    homeActivity.startActivity(intent7);
                                }
                            }
                        }
                        return unit;
                    }
                    case "new": {
                        int noFlags = HomeActivity.NO_FLAGS;
                        homeActivity.getClass();
                        homeActivity.logScreenEvent("ホーム", "物品を追加", (List) null);
                        HomeViewModel homeViewModel5 = (HomeViewModel) homeActivity.getViewModel();
                        // The plan check still runs with null features. Only when it passes does
                        // the three-entry add sheet (manual, scan, ocr) appear, with
                        // HomeMenuActionHandler stored as the sheet handler.
                        if (HomeViewModel.handlePlanCheck(homeViewModel5, true, null, null)) {
                            String string6 = homeActivity.getString(R.string.home_add_item_manual);
                            Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                            ActionSheet.ActionMenu actionMenu3 = new ActionSheet.ActionMenu(R.drawable.ic_add, 52, "manual", string6, (String) null, false);
                            String string7 = homeActivity.getString(R.string.home_add_item_scan);
                            Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                            ActionSheet.ActionMenu actionMenu4 = new ActionSheet.ActionMenu(R.drawable.ic_scan, 52, "scan", string7, (String) null, false);
                            String string8 = homeActivity.getString(R.string.home_add_item_ocr);
                            Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                            ArrayList<ActionSheet.ActionMenu> menus2 = CollectionsKt.arrayListOf(actionMenu3, actionMenu4, new ActionSheet.ActionMenu(R.drawable.ic_ocr, 52, "ocr", string8, (String) null, false));
                            String string9 = homeActivity.getString(R.string.home_action_sheet_title);
                            Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                            HomeMenuActionHandler homeMenuActionHandler = new HomeMenuActionHandler(homeActivity);
                            ActionSheet actionSheet2 = new ActionSheet();
                            ActionSheet.instance = homeMenuActionHandler;
                            Bundle bundle = BillingStrings.bundleOf("EXTRA_TITLE", string9);
                            bundle.putParcelableArrayList("EXTRA_MENUS", new ArrayList((Collection) menus2));
                            actionSheet2.H0(bundle);
                            actionSheet2.R0(homeActivity.getSupportFragmentManager(), (String) null);
                        }
                        return unit;
                    }
                    default:
                        break;
                }
                // Reached only for an action outside scan, stocktake, batch, out, in and new.
                throw new IllegalArgumentException("Not support action. " + item.action);
            }
            case 7: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    int noFlags = HomeActivity.NO_FLAGS;
                    homeActivity.getClass();
                    ArrayList arrayList = new ArrayList();
                    SharedPreferences preferences = AppPreferences.getPreferences(homeActivity);
                    // The zaicon entry comes first, and only when the preference is on and the
                    // account also has the Zaicon feature. After it come setting, news, sync,
                    // website, plan_info, help and logout, so the sheet has 7 or 8 entries in that
                    // order.
                    if (preferences.getBoolean("SP_KEY_USE_ZAICON", false) && homeActivity.getAccountManager().hasFeature(AccountFeature.Zaicon)) {
                        String string10 = homeActivity.getString(R.string.home_zaicon);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                        arrayList.add(new ActionSheet.ActionMenu(R.drawable.ic_zaicon, 52, "zaicon", string10, (String) null, false));
                    }
                    String string11 = homeActivity.getString(R.string.home_setting);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    ActionSheet.ActionMenu actionMenu5 = new ActionSheet.ActionMenu(R.drawable.ic_setting, 52, "setting", string11, (String) null, false);
                    String string12 = homeActivity.getString(R.string.new_info);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    ActionSheet.ActionMenu actionMenu6 = new ActionSheet.ActionMenu(R.drawable.ic_news, 52, "news", string12, (String) null, false);
                    String string13 = homeActivity.getString(R.string.home_cloud_sync);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    ActionSheet.ActionMenu actionMenu7 = new ActionSheet.ActionMenu(R.drawable.ic_sync, 52, "sync", string13, (String) null, false);
                    String string14 = homeActivity.getString(R.string.home_twics_website);
                    Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                    ActionSheet.ActionMenu actionMenu8 = new ActionSheet.ActionMenu(R.drawable.ic_twics, 52, "website", string14, (String) null, false);
                    String string15 = homeActivity.getString(R.string.home_account_plan_info);
                    Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                    arrayList.addAll((Collection) CollectionsKt.listOf(actionMenu5, actionMenu6, actionMenu7, actionMenu8, new ActionSheet.ActionMenu(R.drawable.ic_plan, 52, "plan_info", string15, (String) null, false)));
                    String string16 = homeActivity.getString(R.string.home_help);
                    Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                    ActionSheet.ActionMenu actionMenu9 = new ActionSheet.ActionMenu(R.drawable.ic_help, 52, "help", string16, (String) null, false);
                    String string17 = homeActivity.getString(R.string.home_account_logout);
                    Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                    arrayList.addAll((Collection) CollectionsKt.listOf(actionMenu9, new ActionSheet.ActionMenu(R.drawable.ic_logout, 52, "logout", string17, (String) null, false)));
                    String string18 = homeActivity.getString(R.string.home_menu_title);
                    Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                    HomeActionSheetHandler homeActionSheetHandler = new HomeActionSheetHandler(homeActivity);
                    ActionSheet actionSheet3 = new ActionSheet();
                    ActionSheet.instance = homeActionSheetHandler;
                    Bundle bundle = BillingStrings.bundleOf("EXTRA_TITLE", string18);
                    bundle.putParcelableArrayList("EXTRA_MENUS", new ArrayList((Collection) arrayList));
                    actionSheet3.H0(bundle);
                    actionSheet3.R0(homeActivity.getSupportFragmentManager(), (String) null);
                }
                return unit;
            }
            case 8: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    // Opens the contact URL stored in resources through a VIEW intent. A false
                    // value does nothing.
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeActivity.getString(R.string.home_contact_url))));
                }
                return unit;
            }
            case 9: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    // Same as the contact branch, but with the help URL.
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeActivity.getString(R.string.help_url))));
                }
                return unit;
            }
            case 10: {
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNull(value);
                if (value.booleanValue()) {
                    // A false value does nothing; true opens the plan information through the
                    // activity's static helper.
                    HomeActivity.openPlanInfo(homeActivity);
                }
                return unit;
            }
            case 11: {
                Uri uri = (Uri) obj;
                // The tapped URI is logged as the single event parameter before the view intent
                // opens it. isError is then cleared so the notice is not opened again.
                List parameters = CollectionsKt.listOf(uri.toString());
                int noFlags = HomeActivity.NO_FLAGS;
                homeActivity.logScreenEvent("ホーム", "Remote Configお知らせタップ", parameters);
                homeActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                ((HomeViewModel) homeActivity.getViewModel()).isError.setValue(null);
                return unit;
            }
            default: {
                // Any kind outside 0 to 11 lands here. The argument must be a non-null
                // LinearLayoutCompat, but only isVisible is set to true and the view itself is not
                // used.
                LinearLayoutCompat include = (LinearLayoutCompat) obj;
                Intrinsics.checkNotNullParameter(include, "it");
                int noFlags = HomeActivity.NO_FLAGS;
                ((HomeViewModel) homeActivity.getViewModel()).isVisible.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
