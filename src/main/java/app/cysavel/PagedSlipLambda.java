/*
 * Handles one page of packing slips from a filtered load. Without lastId, the page goes straight
 * to the callback with a flag that is true only when the page holds exactly 50 slips. With lastId,
 * only slips newer than lastId are kept and appended to the shared items list. A full 50 newer
 * slips makes pager load page + 1 with the same filters and the same list; otherwise the collected
 * list is delivered with a null flag.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.PurchaseOrPackingSlipFilterParams;

import approval.ApprovalFilter;

import inventory.sync.CysaVelLoader;

import java.util.ArrayList;
import java.util.List;

public final class PagedSlipLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int page;
    /**
     * Accumulator shared across chained page loads: each call appends to it, and the final
     * callback receives the whole list.
     */
    public final ArrayList items;
    public final PagedListCallback callback;
    public final cysavel.PackingSlipTypeFilter pagingState;
    public final cysavel.PackingSlipStatusFilter pagingCallback;
    public final ApprovalFilter approvalFilter;
    public final CysaVelLoader pager;
    public final PurchaseOrPackingSlipFilterParams filterParams;
    public final Integer lastId;

    public PagedSlipLambda(final Integer lastId, final PagedListCallback callback, final ArrayList items, final CysaVelLoader pager, final cysavel.PackingSlipStatusFilter pagingCallback,
                    final cysavel.PackingSlipTypeFilter pagingState, final PurchaseOrPackingSlipFilterParams filterParams, final ApprovalFilter approvalFilter, int page) {
        super(1);
        this.lastId = lastId;
        this.callback = callback;
        this.items = items;
        this.pager = pager;
        this.pagingCallback = pagingCallback;
        this.pagingState = pagingState;
        this.filterParams = filterParams;
        this.approvalFilter = approvalFilter;
        this.page = page;
    }

    @Override
    public final Object invoke(Object p0) {
        List slips = (List) p0;
        if (lastId == null) {
            callback.onListLoaded(slips, slips.size() == 50);
        } else {
            try {
                ArrayList newerSlips = new ArrayList<>();

                for (Object slip : (Iterable) slips) {
                    Integer id = ((PackingSlip) slip).getId();
                    // A null id counts as 0. Example: lastId 120 with ids 130, null and 110 keeps
                    // only 130.
                    if ((id != null ? id.intValue() : 0) > lastId.intValue()) {
                        newerSlips.add(slip);
                    }
                }
                items.addAll(newerSlips);
                // a full page of newer slips: load the next page
                if (newerSlips.size() == 50) {
                    pager.loadFiltered(pagingCallback, pagingState, filterParams, approvalFilter, callback, lastId, items, page + 1);

                } else {
                    callback.onListLoaded(items, null);
                }
            } catch (Exception ignored) {
                callback.onListLoaded(items, null);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
