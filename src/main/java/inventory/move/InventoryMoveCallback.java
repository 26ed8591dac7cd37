/*
 * Holds the inventory move screen's one-argument callbacks in one class, and kind picks the branch
 * that invoke runs on the value passed in. Kind 0 keeps the cursor that cursorData held in
 * activity.cursor and stores the new one in cursorData. Kind 1 gives a cursor to the list adapter
 * and closes the cursor kept in activity.cursor. Kind 2 reruns the stock query with a typed
 * keyword, and kind 3 passes a picked stock to openTransfer. Any other kind shows an action sheet
 * whose menu handler starts barcode scan search. Every branch returns Unit.
 */
package inventory.move;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.inventory.search.FreeTextCondition;
import app.inventory.search.SearchQuery;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.database.Cursor;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.runnables.BillingStrings;

import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.stock.selection.StockListAdapter;

public final class InventoryMoveCallback extends Lambda<Object> implements Function1<Object, Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * The screen whose view model, adapter, query, cursor field and fragment manager the branches
     * read or write.
     */
    public final InventoryMoveActivity activity;

    public InventoryMoveCallback(InventoryMoveActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        InventoryMoveActivity activity = this.activity;
        switch (kind) {
            case 0:

                // The old value of cursorData is parked in activity.cursor before it is
                // overwritten, so the kind 1 branch can close it later.
                Cursor cursor = (Cursor) value;
                int i = InventoryMoveActivity.$stable;
                activity.cursor = (Cursor) ((InventoryMoveViewModel) activity.getViewModel()).cursorData.getValue();
                ((InventoryMoveViewModel) activity.getViewModel()).cursorData.setValue(cursor);

                return unit;
            case 1:

                Cursor cursor2 = (Cursor) value;
                StockListAdapter adapter = activity.adapter;
                // adapter is a late-set property of the activity, so a cursor that arrives before
                // it is set throws the uninitialized-property exception.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.cursor = cursor2;
                adapter.refresh();
                // The parked cursor is closed only after the adapter points at the new one. A null
                // or already closed cursor is skipped, and the field is cleared so the same cursor
                // is not closed twice.
                Cursor cursor3 = activity.cursor;
                if (cursor3 != null && !cursor3.isClosed()) {
                    cursor3.close();
                }
                activity.cursor = null;

                return unit;
            case 2:

                String str = (String) value;
                SearchQuery searchQuery = activity.query;
                // A null keyword throws a null-pointer exception here, before the query is changed
                // or rerun.
                Intrinsics.checkNotNull(str);
                // The keyword takes the earlier keyword's place in the shared query (addCondition),
                // so a shortened or cleared keyword widens the list again before the query reruns.
                searchQuery.addCondition(new FreeTextCondition(str));
                ((InventoryMoveViewModel) activity.getViewModel()).executeQuery(activity, activity.query);

                return unit;
            case 3:

                Stock stock = (Stock) value;
                // A null stock throws here, so openTransfer only ever receives a picked stock.
                Intrinsics.checkNotNull(stock);
                int i2 = InventoryMoveActivity.$stable;
                activity.openTransfer(stock);

                return unit;
            default:

                ConstraintLayout constraintLayout = (ConstraintLayout) value;
                Intrinsics.checkNotNullParameter(constraintLayout, "it");
                int i3 = InventoryMoveActivity.$stable;
                // The sheet carries one menu tagged scan_filter, and InventoryMoveMenuHandler
                // matches on that tag, so the two strings must change together.
                ActionSheet.ActionMenu[] actionMenuArr = new ActionSheet.ActionMenu[1];
                String string = activity.getString(2131886127);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                actionMenuArr[0] = new ActionSheet.ActionMenu(2131231394, 52, "scan_filter", string, null, false);
                ArrayList menuList = CollectionsKt.arrayListOf(actionMenuArr);
                String string2 = activity.getString(2131886448);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                InventoryMoveMenuHandler callback = new InventoryMoveMenuHandler(activity);
                ActionSheet actionSheet = new ActionSheet();
                // The handler is stored in a static field on ActionSheet rather than in the
                // bundle, so it is replaced each time this branch runs.
                ActionSheet.instance = (kotlin.jvm.functions.Function2) callback;
                // The title and the menu list travel as arguments under EXTRA_TITLE and
                // EXTRA_MENUS, and the list is copied into a new ArrayList for
                // putParcelableArrayList.
                Bundle extras = BillingStrings.bundleOf("EXTRA_TITLE", string2);
                extras.putParcelableArrayList("EXTRA_MENUS", new ArrayList<>(menuList));
                actionSheet.H0(extras);
                actionSheet.R0(activity.getSupportFragmentManager(), null);

                return unit;
        }
    }
}
