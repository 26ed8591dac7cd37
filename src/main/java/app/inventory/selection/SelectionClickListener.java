/*
 * Handles a click on a list row by toggling that row's item in a view model's selection and then
 * publishing the clicked position to a LiveData. One class serves three adapters, chosen by kind.
 * Kind 0 is a MixedItemAdapter whose owner is a UserGroupSelectionViewModel, 1 is a
 * StockListAdapter with a StockSelectionViewModel, and any other value is an
 * InventoryRecyclerAdapter hosting a BulkOperationViewModel. Each branch casts owner and payload
 * to the types it expects, so the adapter, payload and kind given together at construction must
 * agree or a ClassCastException follows.
 */
package app.inventory.selection;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.database.Cursor;
import android.view.View;

import app.adapter.InventoryRecyclerAdapter;
import app.stock.selection.StockListAdapter;
import app.stock.selection.StockSelectionViewModel;
import app.ui.listeners.MixedItemAdapter;

import bulkoperation.BulkOperationViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.UserGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;
    public final int position;

    /**
     * Captures everything onClick needs at bind time, so position is the row's position when the
     * listener was created, not necessarily its current one.
     */
    public SelectionClickListener(RecyclerView.Adapter adapter, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind tells which adapter owns this listener and what the payload is
        switch (kind) {
            case 0: {
                MixedItemAdapter adapter = (MixedItemAdapter) owner;
                // These checks throw if owner or payload is null, before any selection state is
                // touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UserGroup group = (UserGroup) payload;
                Intrinsics.checkNotNullParameter(group, "$userGroup");
                UserGroupSelectionViewModel viewModel = (UserGroupSelectionViewModel) adapter.owner;
                // getClass() dereferences the view model, so a null owner fails here with a
                // NullPointerException.
                viewModel.getClass();
                // Toggle: a group already selected is removed, otherwise it is added. Matching is
                // by getId(), so a different UserGroup instance with the same id counts as
                // selected.
                if (viewModel.containsUserGroup(group)) {
                    ArrayList list = viewModel.getSelectedUserGroups();
                    Iterable iterable = viewModel.getSelectedUserGroups();
                    // Matches are collected first and removed afterwards, because removing from
                    // the list while iterating it would throw ConcurrentModificationException;
                    // every entry with that id is dropped, duplicates included.
                    ArrayList list1 = new ArrayList();
                    for (Object o : iterable) {
                        if (((UserGroup) o).getId() == group.getId()) {
                            list1.add(o);
                        }
                    }
                    list.removeAll(list1);
                } else {
                    viewModel.getSelectedUserGroups().add(group);
                }
                // In this branch the position is published with no range check, unlike the two
                // stock branches.
                viewModel.selectedPosition.setValue(position);
                return;
            }
            case 1: {
                StockListAdapter adapter = (StockListAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Stock stock = (Stock) payload;
                Intrinsics.checkNotNullParameter(stock, "$data");
                StockSelectionViewModel viewModel = (StockSelectionViewModel) adapter.viewModel;
                viewModel.getClass();
                // Stocks match on getCommonId() via Intrinsics.areEqual, which treats two null ids
                // as equal.
                if (viewModel.containsStock(stock)) {
                    ArrayList selectedStocks = viewModel.selectedStocks;
                    ArrayList list = new ArrayList();
                    Iterator iterator = selectedStocks.iterator();
                    while (iterator.hasNext()) {
                        Object o = iterator.next();
                        if (Intrinsics.areEqual(((Stock) o).getCommonId(), stock.getCommonId())) {
                            list.add(o);
                        }
                    }
                    selectedStocks.removeAll(list);
                } else {
                    viewModel.selectedStocks.add(stock);
                }
                // The index is published only if it lies inside the current cursor. For example,
                // position 5 with a 5-row cursor is skipped, and a null cursor counts as 0 rows,
                // so nothing is published.
                int index = position;
                if (index >= 0) {
                    Cursor cursor = (Cursor) viewModel.dataSource.getValue();
                    if (index < (cursor != null ? cursor.getCount() : 0)) {
                        viewModel.errorMessage10.setValue(index);
                    }
                }
                // The selection size is published on every click, whether or not the index was in
                // range.
                viewModel.selectedCount2.setValue(viewModel.selectedStocks.size());
                return;
            }
            default: {
                InventoryRecyclerAdapter adapter = (InventoryRecyclerAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Stock stock = (Stock) payload;
                Intrinsics.checkNotNullParameter(stock, "$data");
                BulkOperationViewModel viewModel = (BulkOperationViewModel) adapter.host;
                viewModel.getClass();
                // Same toggle keyed on getCommonId(), applied to the bulk-operation view model's
                // list; this branch publishes no count.
                if (viewModel.isSelected(stock)) {
                    ArrayList selectedStocks = viewModel.selectedStocks;
                    ArrayList list = new ArrayList();
                    for (Object o : selectedStocks) {
                        if (Intrinsics.areEqual(((Stock) o).getCommonId(), stock.getCommonId())) {
                            list.add(o);
                        }
                    }
                    selectedStocks.removeAll(list);
                } else {
                    viewModel.selectedStocks.add(stock);
                }
                int index = position;
                if (index >= 0) {
                    List dataList = viewModel.dataList;
                    // Unlike the null cursor above, an unset dataList throws here instead of being
                    // treated as empty.
                    if (dataList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    }
                    if (index < ((Collection) dataList).size()) {
                        viewModel.removalEvents.setValue(index);
                    }
                }
                return;
            }
        }
    }
}
