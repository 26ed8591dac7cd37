package app.databinding;

import app.cysavel.ApprovalFilter;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

/**
 * Switches the packing slip list's approval filter; filterType 0 is approved, 1 pending, anything
 * else all.
 */
public final class PackingSlipStatusFilter implements kotlin.jvm.functions.Function0 {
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
                // Filter changes only when it differs, so choosing the current filter again posts
                // nothing.
                if (approvedModel.statusFilter.d() != ApprovalFilter.APPROVED) {
                    approvedModel.statusFilter.k(ApprovalFilter.APPROVED);
                    approvedModel.isSortedById.k(Boolean.FALSE);
                    approvedModel.isDeleting.k(Boolean.TRUE);
                }
                return null;
            case 1:
                final CysaVelListViewModel pendingModel = viewModel;
                if (pendingModel.statusFilter.d() != ApprovalFilter.PENDING) {
                    pendingModel.statusFilter.k(ApprovalFilter.PENDING);
                    pendingModel.isSortedById.k(Boolean.FALSE);
                    pendingModel.isDeleting.k(Boolean.TRUE);
                }
                return null;
            default:
                final CysaVelListViewModel allModel = viewModel;
                if (allModel.statusFilter.d() != ApprovalFilter.ALL) {
                    allModel.statusFilter.k(ApprovalFilter.ALL);
                    // Only the "all" filter turns isSortedById on; the other two turn it off.
                    allModel.isSortedById.k(Boolean.TRUE);
                    allModel.isDeleting.k(Boolean.TRUE);
                }
                return null;
        }
    }

}
