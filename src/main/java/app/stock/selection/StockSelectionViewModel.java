package app.stock.selection;

import androidx.lifecycle.L_2;

import app.inventory.ui.SearchViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;

import jvm.Intrinsics;

/**
 * Holds the stock picked on a selection screen; the live values start as not busy, not done, zero
 * selected and no error.
 */
public final class StockSelectionViewModel extends SearchViewModel {
    public final L_2 isBusy;
    public final L_2 isDone;
    public final L_2 selectedCount;
    public final L_2 errorMessage;
    public ArrayList selectedStocks;

    public StockSelectionViewModel() {
        Boolean bool = Boolean.FALSE;
        L_2 busyData = new L_2(bool);
        this.isBusy = busyData;
        L_2 doneData = new L_2(bool);
        this.isDone = doneData;
        L_2 countData = new L_2(0);
        this.selectedCount = countData;
        L_2 errorData = new L_2();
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
}
