/*
 * Handles one page of purchases returned by a paged fetch, and lastPurchaseId decides how. Without
 * it, the page goes straight to the listener with a flag that says whether the page held 50
 * purchases. With it, only purchases whose id is above lastPurchaseId are appended to the shared
 * loadedPurchases list. When 50 of them pass, the same filter, listener, id and list go back to
 * PurchaseLoader.fetchPurchases with pageIndex + 1. Otherwise the listener gets the whole
 * collected list.
 */
package app.cysavel;

import inventory.sync.PurchaseLoader;

import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchasePageLoader extends Lambda implements Function1 {
    /**
     * When null, each page is reported alone; otherwise it is the lower bound that purchases must
     * exceed to be collected.
     */
    public final Integer lastPurchaseId;
    public final PagedLoadListener viewModel;
    /**
     * The accumulator shared across pages: it is handed to the next fetch and finally to the
     * listener.
     */
    public final ArrayList loadedPurchases;
    public final PurchaseLoader pager;
    public final PurchaseStatusFilter fetcher;
    public final PurchaseFilter filterFunction;
    public final PurchaseOrPackingSlipFilterParams filterParams;
    public final int pageIndex;

    public PurchasePageLoader(Integer lastPurchaseId, PagedLoadListener viewModel, ArrayList loadedPurchases, PurchaseLoader pager, PurchaseStatusFilter fetcher, PurchaseFilter filterFunction, PurchaseOrPackingSlipFilterParams filterParams, int pageIndex) {
        super(1);
        this.lastPurchaseId = lastPurchaseId;
        this.viewModel = viewModel;
        this.loadedPurchases = loadedPurchases;
        this.pager = pager;
        this.fetcher = fetcher;
        this.filterFunction = filterFunction;
        this.filterParams = filterParams;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer lastId = this.lastPurchaseId;
        PagedLoadListener listener = this.viewModel;
        ArrayList loaded = this.loadedPurchases;

        List<Purchase> result = (List<Purchase>)obj;
        if (lastId == null) {
            Intrinsics.checkNotNull(result);
            // Exactly 50 results count as a full page, so 50 results give true and 49 give false.
            listener.onLoaded(result, result.size() == 50);
        } else {
            try {
                Intrinsics.checkNotNull(result);
                ArrayList newPurchases = new ArrayList();
                for (Object item : result) {
                    Purchase purchase = (Purchase)item;
                    // The comparison is strict, so with lastId 120, ids 121 and 130 are kept while
                    // 120 and 95 are dropped.
                    if (purchase.getId() > lastId.intValue()) {
                        newPurchases.add(item);
                    }
                }
                // Paging goes on by the count of purchases that passed the filter, not the raw
                // page size. A page of 50 with even one id at or below lastId therefore ends the
                // loop.
                loaded.addAll(newPurchases);
                // a full page of 50 means more purchases may follow, so fetch the next page
                if (newPurchases.size() == 50) {
                    PurchaseLoader pager = this.pager;
                    pager.fetchPurchases(this.fetcher, this.filterFunction, this.filterParams, this.viewModel, this.lastPurchaseId, this.loadedPurchases, this.pageIndex + 1);
                    // Returns before onLoaded, so this page never calls the listener itself.
                    return Unit.INSTANCE;
                }
            } catch (Exception e) {
                // report whatever has been collected so far
            }
            // Reached when fewer than 50 purchases passed or an exception was caught. The second
            // argument here is null, unlike the boolean on the unfiltered path.
            listener.onLoaded(loaded, null);
        }

        return Unit.INSTANCE;
    }
}
