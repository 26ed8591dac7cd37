/*
 * Keeps the stocks of a bulk operation, the subset the user has selected, and a live value that
 * receives the list position of each stock deselected by the menu handler.
 */
package bulkoperation;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BulkOperationViewModel extends BaseViewModel {
    /**
     * Selected stocks; membership is judged by commonId, not by object identity.
     */
    public ArrayList selectedStocks = new ArrayList();
    public final MutableLiveData removalEvents = new MutableLiveData();
    /**
     * Stays null until assigned, and getItem and the menu deselection both need it set.
     */
    public List dataList;

    /**
     * Scans selectedStocks in order and returns true at the first entry whose commonId equals the
     * argument's under null-aware equality, false when none matches.
     */
    public final boolean isSelected(Stock stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        Iterator it = this.selectedStocks.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((Stock) next).getCommonId(), stock.getCommonId())) {
                    return next != null;
                }
            } else {
                return false;
            }
        }
    }

    /** The stock shown at [position] of the list (removalEvents carries such positions). */
    public final Object getItem(Object position) {
        return dataList.get((Integer) position);
    }

    /** Whether any stock is still selected. */
    public final boolean getHasSelection() {
        return !selectedStocks.isEmpty();
    }
}
