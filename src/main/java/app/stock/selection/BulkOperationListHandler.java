/*
 * Kotlin one-argument callback for the bulk operation list screen, whose behavior is picked by
 * caseIndex. Case 0 reloads the list through the activity's StockSelectionViewModel and stores the
 * category search value, and case 1 redraws one adapter row. Cases 2 and 3, on a true value, log
 * the tap, open the target list or confirm screen with the selected stocks and reset a view model
 * flag. Any other index treats the argument as a menu item and, for one id, adds every unselected
 * cursor row to the selection.
 */
package app.stock.selection;

import recycler.BaseAdapter2;
import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity;
import com.norvirix.twics.inventorymanager.ui.bulkoperation.targetlist.BulkOperationTargetListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preferences.AppPreferences;
import app.inventory.search.TextCondition;

public final class BulkOperationListHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final BulkOperationListActivity activity;
    /**
     * Values 0 to 3 each have a branch in invoke; every other value falls to the menu item branch.
     */
    public final int caseIndex;

    public BulkOperationListHandler(BulkOperationListActivity bulkOperationListActivity, int caseIndex) {
        // Arity 1 matches the single argument of invoke.
        super(1);
        this.caseIndex = caseIndex;
        this.activity = bulkOperationListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = null;
        Integer num = null;
        Unit unit = Unit.INSTANCE;
        BulkOperationListActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                TextCondition tabType = (TextCondition) obj;
                int i = activity.REQUEST_CODE_NONE;
                ((StockSelectionViewModel)activity.getViewModel()).loadItems(activity, activity.adapter);
                // A null condition stores null as the last query.
                AppPreferences.setLastInventoryCategorySearchQuery(activity, tabType != null ? tabType.value : str);
                return unit;
            case 1:
                Integer intValue = (Integer) obj;
                int i2 = activity.REQUEST_CODE_NONE;
                androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = activity.adapter;
                Intrinsics.checkNotNull(intValue);
                // intValue is the adapter position to redraw; checkNotNull above throws on null
                // before this call.
                listAdapter.notifyItemChanged(intValue);
                return unit;
            case 2:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull((Object) bool);
                // False values return without navigating; only true opens the next screen.
                if (!bool.booleanValue()) return unit;
                
                int i3 = activity.REQUEST_CODE_NONE;
                activity.logAction("一括操作一覧", "対象一覧タップ", null);
                Intent intent = new Intent(activity, BulkOperationTargetListActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                intent.addFlags(67108864);
                intent.putExtra("EXTRA_SELECTED_STOCKS", ((StockSelectionViewModel)activity.getViewModel()).selectedStocks);
                activity.targetListLauncher.launch(intent);
                ((StockSelectionViewModel)activity.getViewModel()).isBusy.setValue(Boolean.FALSE);
                return unit;
            case 3:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull((Object) bool2);
                if (!bool2.booleanValue()) return unit;
                
                int i4 = activity.REQUEST_CODE_NONE;
                // The third argument is a one-element list holding the selected stock count as
                // text.
                activity.logAction("一括操作一覧", "登録完了タップ", CollectionsKt.listOf(new String[]{String.valueOf(((StockSelectionViewModel)activity.getViewModel()).selectedStocks.size())}));
                Intent intent2 = new Intent(activity, BulkOperationConfirmActivity.class);
                intent2.addFlags(67108864);
                intent2.putExtra("EXTRA_SELECTED_STOCKS", ((StockSelectionViewModel)activity.getViewModel()).selectedStocks);
                activity.resultLauncher.launch(intent2);
                ((StockSelectionViewModel)activity.getViewModel()).isDone.setValue(Boolean.FALSE);
                return unit;
            default:
                MenuItem menuItem = (MenuItem) obj;
                if (menuItem != null) {
                    num = Integer.valueOf(menuItem.getItemId());
                }
                // A null menu item leaves num null, so nothing happens; only this one id starts
                // selecting all rows.
                if (num != null && num.intValue() == 2131297530) {
                    int i5 = activity.REQUEST_CODE_NONE;
                    StockSelectionViewModel viewModel = (StockSelectionViewModel) activity.getViewModel();
                    Cursor cursor = (Cursor)viewModel.cursorLiveData.getValue();
                    int i6 = 0;
                    // A null or empty cursor gives count 0 and skips the loop, which matters
                    // because the do-while reads a row before checking for more.
                    int count = cursor != null ? cursor.getCount() : 0;
                    if (count >= 1) {
                        Object value = viewModel.cursorLiveData.getValue();
                        Intrinsics.checkNotNull(value);
                        Cursor cursor2 = (Cursor) value;
                        cursor2.moveToFirst();
                        do {
                            Stock stock = Stock.getByCursor(cursor2);
                            Intrinsics.checkNotNull(stock);
                            // containsStock keeps a stock from being added twice. Example: three
                            // rows with row 1 already selected adds rows 0 and 2, posting 0 then 2
                            // to errorMessage10 while selectedCount2 grows by one after each add.
                            if (!viewModel.containsStock(stock)) {
                                viewModel.selectedStocks.add(stock);
                                viewModel.errorMessage10.setValue(i6);
                                viewModel.selectedCount2.setValue(viewModel.selectedStocks.size());
                            }
                            // i6 counts every row, selected or not, so it stays equal to the
                            // cursor position.
                            i6++;
                        } while (cursor2.moveToNext());
                    }
                }
                return unit;
        }
    }
}
