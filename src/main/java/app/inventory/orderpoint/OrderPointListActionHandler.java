/*
 * A single callback class that serves five roles for the order-point list activity, chosen by the
 * action type given at construction. 0 opens the stock detail screen for a tapped stock. 1 pushes
 * a newly loaded order-point list into the activity. 2 redraws one changed row. 3 offers a
 * share-or-register action sheet for the selected stocks. Any other value handles the toolbar
 * menu. The argument type differs per case and is cast without checks, so the caller must pair
 * each action type with the matching value.
 */
package app.inventory.orderpoint;

import kotlin.collections.CollectionsKt;


import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import inventorymanager.ui.util.ActivityUtils;

import app.runnables.BillingStrings;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderPointListActionHandler extends Lambda implements Function1 {

    /**
     * Fixed for the life of the instance; every value outside 0 to 3 falls to the menu branch.
     */
    public final int actionType;
    public final InventoryOrderPointListActivity activity;

    public OrderPointListActionHandler(final InventoryOrderPointListActivity activity, final int actionType) {
        super(1);
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final InventoryOrderPointListActivity activity = this.activity;
        switch (this.actionType) {
            case 0: {
                final Stock stock = (Stock)o;
                // The stock goes in as an extra, and the launch goes through the activity's
                // pickLauncher, so the screen's result is delivered to that launcher's callback
                // rather than here.
                final Intent intent = new Intent(activity, InventoryShowActivity.class);
                intent.addFlags(67108864);
                intent.putExtra("EXTRA_STOCK", stock);
                activity.pickLauncher.launch(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                final List list = (List)o;
                Intrinsics.checkNotNull((Object)list);
                // Empty lists are ignored here, so the empty value written into orderPoints
                // afterwards would not be applied by this branch either.
                if (!list.isEmpty()) {
                    InventoryOrderPointListActivity.updateList(activity, list);
                    ((InventoryOrderPointListViewModel) activity.getViewModel()).orderPoints.setValue(EmptyList.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Integer position = (Integer)o;
                // -1 means there is no row to redraw and is skipped. Any other position, such as
                // 4, redraws only that one row instead of rebinding the whole list.
                if (position == null || position.intValue() != -1) {
                    final RecyclerView.Adapter adapter = activity.adapter;
                    // If the adapter was never assigned, this raises Kotlin's
                    // uninitialized-property exception instead of a plain NullPointerException.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.checkNotNull(position);
                    adapter.notifyItemChanged(position);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final List list2 = (List)o;
                Intrinsics.checkNotNull((Object)list2);
                if (!list2.isEmpty()) {
                    InventoryOrderPointListActivity.setSelectionMode(activity, false);
                    if (ActivityUtils.isActionBlocked(activity)) {
                        ActivityUtils.showActionBlockedMessage(activity);
                    }
                    else {
                        final String string = activity.getString(2131886578);
                        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
                        // The sheet title gets the selection count as its only format argument;
                        // for example, three selected stocks format it with 3.
                        final String format = String.format(string, Arrays.copyOf(new Object[] { list2.size() }, 1));
                        final String string2 = activity.getString(2131887633);
                        Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(...)");
                        // Both menu entries carry a tag that OrderPointShareSheetHandler compares
                        // to choose between sharing titles and registering purchase data.
                        final ActionSheet.ActionMenu actionMenu = new ActionSheet.ActionMenu(2131231271, 52, "share_purchase_data", string2, null, false);
                        final ActionSheet.ActionMenu[] actionMenus = new ActionSheet.ActionMenu[2];
                        actionMenus[0] = actionMenu;
                        final String string3 = activity.getString(2131887591);
                        Intrinsics.checkNotNullExpressionValue((Object)string3, "getString(...)");
                        actionMenus[1] = new ActionSheet.ActionMenu(2131231294, 52, "register_purchase_data", string3, null, false);
                        final List menuList = CollectionsKt.listOf(actionMenus);
                        // The handler captures this list object itself, so replacing
                        // selectedStocks with an empty list afterwards leaves the stocks the sheet
                        // acts on unchanged.
                        final OrderPointShareSheetHandler orderPointShareSheetHandler = new OrderPointShareSheetHandler(activity, list2);
                        final ActionSheet actionSheet = new ActionSheet();
                        // The sheet's callback is stored in a static field on ActionSheet before
                        // the sheet is shown, so whichever handler was assigned last is the one
                        // held there.
                        ActionSheet.instance = (kotlin.jvm.functions.Function2) orderPointShareSheetHandler;
                        final Bundle bundle = BillingStrings.bundleOf("EXTRA_TITLE", format);
                        bundle.putParcelableArrayList("EXTRA_MENUS", new ArrayList<>((Collection) menuList));
                        actionSheet.setArguments(bundle);
                        actionSheet.show(activity.getSupportFragmentManager(), null);
                        ((InventoryOrderPointListViewModel) activity.getViewModel()).selectedStocks.setValue(EmptyList.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final MenuItem menuItem = (MenuItem)o;
                final Integer itemId = (menuItem != null) ? menuItem.getItemId() : null;
                Label_0401: {
                    // Only the select item toggles selection mode; a null menu item or any other
                    // item id returns with no effect.
                    if (itemId != null && itemId == com.norvirix.twics.inventorymanager.R.id.menu_select) {
                        activity.trackEventWithParams("発注点切れ一覧", "選択/キャンセル", null);
                        final int noFlag = InventoryOrderPointListActivity.NO_FLAG;
                        final Boolean b = ((InventoryOrderPointListViewModel) activity.getViewModel()).isEditMode.getValue();
                        // A null edit-mode value counts as false, so the first tap turns selection
                        // mode on.
                        InventoryOrderPointListActivity.setSelectionMode(activity, !(b == null ? Boolean.FALSE : b));
                        break Label_0401;
                    }
                    break Label_0401;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
