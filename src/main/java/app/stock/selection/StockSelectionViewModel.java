package app.stock.selection;

import androidx.lifecycle.MutableLiveData;
import app.inventory.ui.SearchViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
/**
 * Holds the stock picked on a selection screen; the live values start as not busy, not done, zero
 * selected and no error.
 */
public final class StockSelectionViewModel extends SearchViewModel {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    public final app.billing.FlagLiveData<Boolean> completeEvent = new app.billing.FlagLiveData<>();
    public final MutableLiveData isBusy;
    public final MutableLiveData isDone;
    public final MutableLiveData selectedCount;
    public final MutableLiveData errorMessage;
    public ArrayList selectedStocks;
    /** The list's result cursor (cursorData), the changed row's position and the selection count, as the row taps post them. */
    public final MutableLiveData dataSource = this.cursorData;
    /** The list's cursor (= cursorData), as the select-all menu (BulkOperationListHandler) walks it. */
    public final MutableLiveData cursorLiveData = this.cursorData;

    /**
     * Runs the list's search again with the screen's current query (the category filter changed;
     * executeQuery adds the filter); the new cursor reaches the adapter through cursorData.
     */
    public final void loadItems(com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity activity, androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        app.inventory.search.SearchQuery query = searchQuery.getValue();
        if (query != null) {
            search(activity, query);
        }
    }
    public final MutableLiveData errorMessage10 = new MutableLiveData();
    public MutableLiveData selectedCount2;

    public StockSelectionViewModel() {
        Boolean bool = Boolean.FALSE;
        MutableLiveData busyData = new MutableLiveData(bool);
        this.isBusy = busyData;
        MutableLiveData doneData = new MutableLiveData(bool);
        this.isDone = doneData;
        MutableLiveData countData = new MutableLiveData(0);
        this.selectedCount = countData;
        this.selectedCount2 = countData;
        MutableLiveData errorData = new MutableLiveData();
        this.errorMessage = errorData;
        this.selectedStocks = new ArrayList();
    }

    /**
     * Matches by common id, not by identity, so a copy of a selected stock counts as contained; an
     * empty selection always gives false.
     */
    public final boolean containsStock(Stock stock) {
        Iterator it = this.selectedStocks.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((Stock) next).getCommonId(), stock.getCommonId())) {
                Object obj = next;
                // True whenever a stock with the same common id is in the list, since list entries
                // are cast to Stock and never null here.
                return obj != null;
            }
        }
        Object obj = null;
        return obj != null;
    }

    /** Search query the screen restored, pushed here so the list searches with it. */
    public final MutableLiveData<app.inventory.search.SearchQuery> searchQuery = new MutableLiveData<>();
    /** Set when the screen should hide the soft keyboard (before leaving for the confirm screen). */
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    /** Selection handed in by the list rows; the screen feeds it back through setStockSelectionAndAction. */
    public final MutableLiveData<java.util.List<Stock>> stockSelection = new MutableLiveData<>();

    /** Takes a new selection: the picked stocks and their count. */
    public final void setStockSelectionAndAction(java.util.List<Stock> stocks) {
        this.selectedStocks = new ArrayList(stocks);
        this.selectedCount.setValue(stocks.size());
    }

    /**
     * Toolbar action of the bulk-operation list: with a selection, hides the keyboard and opens the
     * confirm screen for the selected stocks (its result comes back through the screen's launcher);
     * with none, nothing opens.
     */
    public final boolean setOptionsMenuAction(int itemId, com.norvirix.twics.inventorymanager.ui.bulkoperation.list.BulkOperationListActivity activity) {
        if (this.selectedStocks.isEmpty()) {
            return false;
        }
        this.hideKeyboard.setValue(Boolean.TRUE);
        android.content.Intent intent = new android.content.Intent(activity, com.norvirix.twics.inventorymanager.ui.bulkoperation.confirm.BulkOperationConfirmActivity.class);
        intent.putExtra("EXTRA_SELECTED_STOCKS", new ArrayList(this.selectedStocks));
        activity.resultLauncher.launch(intent);
        return true;
    }

    /** Result of the confirm screen: a finished operation (RESULT_OK) leaves no selection behind. */
    public final void bulkOperationDispatcher(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            this.selectedStocks.clear();
            this.selectedCount.setValue(0);
        }
    }
}
