/*
 * Callback for one packing slip status filter choice: filterType 0 selects approved, 1 pending and
 * any other value all. Invoking it does nothing when the view model's statusFilter already holds
 * that choice; otherwise it sets the filter, turns isSortedById off for approved and pending but
 * on for all, and sets isDeleting to true.
 */
package app.databinding;

import approval.ApprovalFilter;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

public final class PackingSlipStatusFilter implements kotlin.jvm.functions.Function0 {
    /**
     * Must be assigned before invoke, which reads it without a null check.
     */
    public CysaVelListViewModel viewModel;
    public final int filterType;

    public PackingSlipStatusFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final Object invoke() {
        switch (filterType) {
            case 0:
                final CysaVelListViewModel approvedModel = viewModel;
                if (approvedModel.statusFilter.getValue() != ApprovalFilter.APPROVED) {
                    approvedModel.statusFilter.setValue(ApprovalFilter.APPROVED);
                    approvedModel.isSortedById.setValue(Boolean.FALSE);
                    approvedModel.isDeleting.setValue(Boolean.TRUE);
                }
                // Every branch returns null; the result carries no value for the caller.
                return null;
            case 1:
                final CysaVelListViewModel pendingModel = viewModel;
                if (pendingModel.statusFilter.getValue() != ApprovalFilter.PENDING) {
                    pendingModel.statusFilter.setValue(ApprovalFilter.PENDING);
                    pendingModel.isSortedById.setValue(Boolean.FALSE);
                    pendingModel.isDeleting.setValue(Boolean.TRUE);
                }
                return null;
            default:
                final CysaVelListViewModel allModel = viewModel;
                if (allModel.statusFilter.getValue() != ApprovalFilter.ALL) {
                    allModel.statusFilter.setValue(ApprovalFilter.ALL);
                    allModel.isSortedById.setValue(Boolean.TRUE);
                    allModel.isDeleting.setValue(Boolean.TRUE);
                }
                return null;
        }
    }

}
