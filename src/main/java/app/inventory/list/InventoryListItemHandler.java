/*
 * Serves four callbacks of the inventory list screen from one class, with caseIndex picking the
 * behavior: a search condition change, a row tap, a row long press that builds and shows the
 * stock's action sheet, and a toolbar menu selection. Every case works through the shared
 * InventoryListActivity, its view model and its launchers. The long-press case assembles three
 * fixed menus plus link menus taken from the stock's optional attributes. It then hands taps to an
 * ActionSheetMenuHandler bound to the same activity and stock.
 */
package app.inventory.list;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.FragmentTransactions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import preferences.AppPreferences;

import app.inventory.search.TextCondition;

import app.runnables.BillingStrings;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;



import guide.GuideHelper;

public final class InventoryListItemHandler extends Lambda implements Function1 {

    /**
     * Fixed at construction: 0 is search, 1 is tap, 2 is long press, and any other value is the
     * menu-item case.
     */
    public final int caseIndex;
    public final InventoryListActivity activity;

    public InventoryListItemHandler(InventoryListActivity inventoryListActivity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = inventoryListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuItem menuItem;
        // Counts the link menus added in the long-press case and is the index handed to buildKey,
        // starting at 0.
        int i = 0;
        Integer num = null;
        String str = null;
        Unit unit2 = Unit.INSTANCE;
        InventoryListActivity inventoryListActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                TextCondition textCondition = (TextCondition) obj;
                int i2 = InventoryListActivity.REQUEST_CODE;
                ((InventoryListViewModel) inventoryListActivity.getViewModel()).observeResults(inventoryListActivity, inventoryListActivity.observer);
                if (textCondition != null) {
                    str = textCondition.value;
                }
                // A null condition stores a null keyword.
                AppPreferences.saveSearchKeyword(inventoryListActivity, str);
                return unit2;
            case 1:
                Stock data = (Stock) obj;
                int i3 = InventoryListActivity.REQUEST_CODE;
                // A null stock throws NullPointerException here rather than opening an empty
                // screen.
                Intrinsics.checkNotNull(data);
                inventoryListActivity.getClass();
                SharedPreferences preferences2 = AppPreferences.getPreferences(inventoryListActivity);
                // When the preference has never been saved the default is false, so a tap opens
                // the detail screen.
                if (preferences2.getBoolean("SP_KEY_IS_SHOW_QUANTITY_DIALOG_ON_LIST", false)) {
                    inventoryListActivity.showQuantityDialog(data);
                } else {
                    Intent intent2 = new Intent(inventoryListActivity, InventoryShowActivity.class);
                    intent2.addFlags(67108864);
                    intent2.putExtra("EXTRA_STOCK", data);
                    // Opens the detail screen the same way the show entry of the action sheet
                    // does.
                    inventoryListActivity.showLauncher.launch(intent2);
                }
                return unit2;
            case 2:
                Stock data2 = (Stock) obj;
                int i4 = InventoryListActivity.REQUEST_CODE;
                Intrinsics.checkNotNull(data2);
                Context context = inventoryListActivity;
                String string = context.getString(R.string.action_sheet_input_quantity);
                String tag = "input_quantity";
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The tags input_quantity, show and edit are the exact strings
                // ActionSheetMenuHandler branches on; renaming one here makes that entry only
                // close the sheet.
                ActionSheet.ActionMenu actionMenu = new ActionSheet.ActionMenu(R.drawable.baseline_input_24, 52, tag, string, null, false);
                int iconResourceId = R.drawable.baseline_content_paste_24;
                int titleMaxLines = 52;
                tag = "show";
                String string2 = context.getString(R.string.action_sheet_show);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ActionSheet.ActionMenu actionMenu2 = new ActionSheet.ActionMenu(iconResourceId, titleMaxLines, tag, string2, null, false);
                int iconResourceId2 = R.drawable.baseline_edit_24;
                int titleMaxLines2 = 52;
                tag = "edit";
                String string3 = context.getString(R.string.action_sheet_edit);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                List mutableList = CollectionsKt.mutableListOf(new ActionSheet.ActionMenu[]{actionMenu, actionMenu2, new ActionSheet.ActionMenu(iconResourceId2, titleMaxLines2, tag, string3, null, false)});
                // Stocks without optional attributes get just the three fixed menus.
                if (data2.getOptionalAttribute() != null) {
                    Collection<OptionalAttribute> values = data2.getOptionalAttribute().values();
                    Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    Iterable<OptionalAttribute> iterable = values;
                    ArrayList destination = new ArrayList<>();
                    for (Object obj2 : iterable) {
                        OptionalAttribute optionalAttribute = (OptionalAttribute) obj2;
                        // An attribute is kept only if GuideHelper.matchesFilter accepts its name
                        // and value against the view model's current search keyword, so a keyword
                        // can hide link fields from the sheet.
                        if (GuideHelper.matchesFilter(optionalAttribute.getDisplayName(), optionalAttribute.getValue(), ((InventoryListViewModel) inventoryListActivity.getViewModel()).searchKeyword)) {
                            destination.add(obj2);
                        }
                    }
                    int rawCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destination, 10));
                    if (rawCapacity < 16) {
                        rawCapacity = 16;
                    }
                    // The filtered attributes are indexed by display name, with a capacity of at
                    // least 16. If two attributes share a name, the later one replaces the
                    // earlier.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(rawCapacity);
                    Iterator it = destination.iterator();
                    while (it.hasNext()) {
                        Object obj3 = it.next();
                        linkedHashMap.put(((OptionalAttribute) obj3).getDisplayName(), obj3);
                    }
                    // The filter keys decide the order in which link fields are tried, not the
                    // order of the attribute map.
                    List filterKeys = GuideHelper.getFilterKeys(inventoryListActivity);
                    ArrayList destination2 = new ArrayList<>();
                    for (Object obj4 : (ArrayList) filterKeys) {
                        // Only filter keys starting with '_' count as link fields. The first
                        // character is dropped to get the display name; for example, "_Foo"
                        // becomes "Foo".
                        if (((String) obj4).startsWith("_")) {
                            destination2.add(obj4);
                        }
                    }
                    ArrayList destination3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(destination2, 10));
                    Iterator it2 = destination2.iterator();
                    while (it2.hasNext()) {
                        String substring = ((String) it2.next()).substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        destination3.add(substring);
                    }
                    Iterator it3 = destination3.iterator();
                    while (it3.hasNext()) {
                        // Keys with no matching filtered attribute are skipped.
                        OptionalAttribute optionalAttribute2 = (OptionalAttribute) linkedHashMap.get(it3.next());
                        if (optionalAttribute2 != null) {
                            Pair parseLink = GuideHelper.parseLink(optionalAttribute2.getValue());
                            String str2 = (String) parseLink.getFirst();
                            String str3 = (String) parseLink.getSecond();
                            // A Link saved with text and no URL ("New21\n") has an empty URL part:
                            // its menu has no URL either, so a tap only closes the sheet.
                            if (str3 != null && str3.length() == 0) {
                                str3 = null;
                            }
                            // Only a non-empty link text yields a menu, and only then does the
                            // count grow. For example, keys "_A", "B", "_C" and "_D" with links on
                            // A, C and D give menus for A with index 0 and C with index 1. B lacks
                            // the underscore, and D is never reached.
                            if (str2 != null && str2.length() > 0) {
                                String buildKey = FragmentTransactions.buildKey(i, "link");
                                // The link text becomes the menu title and the URL, possibly null,
                                // becomes its subtitle, which ActionSheetMenuHandler opens on tap.
                                mutableList.add(new ActionSheet.ActionMenu(R.drawable.baseline_link_24, 48, buildKey, str2, str3, false));
                                i++;
                                // At most two link menus are added
                                if (i == 2) {
                                    break;
                                }
                            }
                        }
                    }
                }
                String string4 = context.getString(R.string.menu_inventory);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ActionSheetMenuHandler actionSheetMenuHandler = new ActionSheetMenuHandler(inventoryListActivity, data2);
                ActionSheet actionSheet = new ActionSheet();
                // The handler is kept in the static ActionSheet.instance, not in the fragment
                // arguments, so it is set before show and each later sheet built here overwrites
                // it.
                ActionSheet.instance = actionSheetMenuHandler;
                Bundle bundle = BillingStrings.bundleOf("EXTRA_TITLE", string4);
                // The menu list is copied into an ArrayList for the Bundle under EXTRA_MENUS, next
                // to the title under EXTRA_TITLE.
                bundle.putParcelableArrayList("EXTRA_MENUS", new ArrayList<>(mutableList));
                actionSheet.setArguments(bundle);
                actionSheet.show(inventoryListActivity.getSupportFragmentManager(), null);
                return unit2;
            default:
                menuItem = (MenuItem) obj;
                // A null menu item leaves num null, so neither id matches and nothing happens.
                if (menuItem != null) {
                    num = Integer.valueOf(menuItem.getItemId());
                }
                if (num != null && num.intValue() == 2131296339) {
                    int i6 = InventoryListActivity.REQUEST_CODE;
                    inventoryListActivity.getClass();
                    Intent intent3 = new Intent(inventoryListActivity, InventorySettingActivity.class);
                    intent3.addFlags(67108864);
                    // The settings screen is launched through settingLauncher, which is separate
                    // from the showLauncher used for stock screens.
                    inventoryListActivity.settingLauncher.launch(intent3);
                } else if (num != null && num.intValue() == 2131296341) {
                    int i7 = InventoryListActivity.REQUEST_CODE;
                    inventoryListActivity.openSearch();
                }
                return unit2;
        }
    }
}
