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
    public final MutableLiveData isBusy;
    public final MutableLiveData isDone;
    public final MutableLiveData selectedCount;
    public final MutableLiveData errorMessage;
    public ArrayList selectedStocks;

    public StockSelectionViewModel() {
        Boolean bool = Boolean.FALSE;
        MutableLiveData busyData = new MutableLiveData(bool);
        this.isBusy = busyData;
        MutableLiveData doneData = new MutableLiveData(bool);
        this.isDone = doneData;
        MutableLiveData countData = new MutableLiveData(0);
        this.selectedCount = countData;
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
}
