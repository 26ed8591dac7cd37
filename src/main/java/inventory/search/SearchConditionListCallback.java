/*
 * Callback for the search-condition list screen, with kind choosing the reaction: confirmed
 * clearing of conditions, a new list for the adapter, a request to add a condition, a tap on an
 * existing condition, or a menu item. Each branch reads and changes state held by the activity,
 * mainly currentInventorySearchQuery and adapter, and throws if that state has not yet been set.
 * Changes to the query reach the screen through the view model's searchConditionList. The add and
 * edit branches open the edit screen through the activity's resultLauncher.
 */
package inventory.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.ui.listeners.MixedItemAdapter;
import app.dialog.MessageDialog;

import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.list.InventorySearchConditionListActivity;

import app.inventory.search.FreeTextCondition;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchQuery;

import java.util.List;

public final class SearchConditionListCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final InventorySearchConditionListActivity activity;

    public SearchConditionListCallback(InventorySearchConditionListActivity inventorySearchConditionListActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = inventorySearchConditionListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = null;
        Unit unit = Unit.INSTANCE;
        InventorySearchConditionListActivity inventorySearchConditionListActivity = this.activity;
        switch (this.kind) {
            case 0:
                // A null Boolean fails the check and throws; false does nothing.
                Boolean confirmed = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(confirmed);
                if (confirmed) {
                    SearchQuery searchQuery = inventorySearchConditionListActivity.currentInventorySearchQuery;
                    if (searchQuery == null) {
                        // throwUninitializedPropertyAccessException throws, so the throw null
                        // after it is never reached; the same pattern repeats for each lateinit
                        // read below.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInventorySearchQuery");
                        throw null;
                    }
                    // The free-text condition is read before the list is cleared, so it is the
                    // only condition put back and all others are removed.
                    FreeTextCondition freeTextCondition = searchQuery.getFreeTextCondition();
                    SearchQuery searchQuery2 = inventorySearchConditionListActivity.currentInventorySearchQuery;
                    if (searchQuery2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInventorySearchQuery");
                        throw null;
                    }
                    searchQuery2.conditions.clear();
                    if (freeTextCondition != null) {
                        SearchQuery searchQuery3 = inventorySearchConditionListActivity.currentInventorySearchQuery;
                        if (searchQuery3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInventorySearchQuery");
                            throw null;
                        }
                        searchQuery3.addCondition(freeTextCondition);
                    }
                    SearchConditionListViewModel searchConditionListViewModel = (SearchConditionListViewModel) inventorySearchConditionListActivity.getViewModel();
                    SearchQuery searchQuery4 = inventorySearchConditionListActivity.currentInventorySearchQuery;
                    if (searchQuery4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInventorySearchQuery");
                        throw null;
                    }
                    searchConditionListViewModel.searchConditionList.setValue(searchQuery4.listedConditions());
                    Boolean bool = Boolean.TRUE;
                    // hasSavedState was fixed when the view model was built; when it is TRUE, the
                    // list just set is replaced at once by the one saved under
                    // SEARCH_CONDITION_LIST, so observers see the saved list last.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(searchConditionListViewModel.hasSavedState, bool)) {
                        searchConditionListViewModel.searchConditionList.setValue(searchConditionListViewModel.savedStateHandle.get("SEARCH_CONDITION_LIST"));
                    }
                    // The screen finishes only after the query and list have been updated.
                    inventorySearchConditionListActivity.sendResultAndFinish();
                }
                return unit;
            case 1:
                // The adapter is read before the cast, so an unset adapter throws even when obj is
                // a valid list.
                MixedItemAdapter mixedItemAdapter = inventorySearchConditionListActivity.adapter;
                if (mixedItemAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The new list replaces the adapter's items as a whole, and notifyDataSetChanged
                // redraws every row; no item-level diff is done.
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                mixedItemAdapter.items = list;
                Adapter baseAdapter = inventorySearchConditionListActivity.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 2:
                Boolean requested = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(requested);
                if (requested) {
                    SearchQuery searchQuery5 = inventorySearchConditionListActivity.currentInventorySearchQuery;
                    if (searchQuery5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentInventorySearchQuery");
                        throw null;
                    }
                    // At most 10 conditions: with 9 the edit screen opens, and with 10 or more a
                    // message dialog is shown instead, its message formatted with the same limit
                    // of 10.
                    if (searchQuery5.getConditions().size() < 10) {
                        // No EXTRA_CONDITION is put, which sets this launch apart from editing in
                        // kind 3.
                        Intent intent = new Intent(inventorySearchConditionListActivity, InventorySearchConditionEditActivity.class);
                        intent.putExtra("EXTRA_IS_STOCKTAKE_SEARCH", inventorySearchConditionListActivity.isStocktakeSearch);
                        intent.addFlags(67108864);
                        inventorySearchConditionListActivity.resultLauncher.launch(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        String string = inventorySearchConditionListActivity.getString(2131886512);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        bundle.putString("TITLE_KEY", string);
                        String string2 = inventorySearchConditionListActivity.getString(2131886511, Integer.valueOf(10));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        bundle.getString("CLICKABLE_MESSAGE_KEY");
                        bundle.putString("MESSAGE_KEY", string2);
                        String string3 = inventorySearchConditionListActivity.getString(android.R.string.ok);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string3);
                        // The dialog gets only the title, message and positive-button text; its
                        // listeners and links are set to null, so closing it triggers no callback
                        // here.
                        MessageDialog messageDialog = new MessageDialog();
                        messageDialog.H0(bundle);
                        messageDialog.confirmListener = null;
                        messageDialog.cancelListener = null;
                        messageDialog.linkListener = null;
                        messageDialog.links = null;
                        messageDialog.R0(inventorySearchConditionListActivity.getSupportFragmentManager(), null);
                    }
                }
                return unit;
            case 3:
                // The tapped condition is passed as EXTRA_CONDITION together with the stocktake
                // flag, with the same intent flag as the add branch.
                SearchCondition searchCondition = (SearchCondition) obj;
                Intent intent2 = new Intent(inventorySearchConditionListActivity, InventorySearchConditionEditActivity.class);
                intent2.putExtra("EXTRA_CONDITION", searchCondition);
                intent2.putExtra("EXTRA_IS_STOCKTAKE_SEARCH", inventorySearchConditionListActivity.isStocktakeSearch);
                intent2.addFlags(67108864);
                inventorySearchConditionListActivity.resultLauncher.launch(intent2);
                return unit;
            default:
                // A null menu item is allowed and does nothing; only the item whose id matches the
                // constant finishes the screen with its result.
                MenuItem menuItem = (MenuItem) obj;
                if (menuItem != null) {
                    num = Integer.valueOf(menuItem.getItemId());
                }
                if (num != null && num.intValue() == 2131296337) {
                    int defaultCode = InventorySearchConditionListActivity.DEFAULT_CODE;
                    inventorySearchConditionListActivity.sendResultAndFinish();
                }
                return unit;
        }
    }
}
