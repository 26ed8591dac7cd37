package app.databinding;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;

import lambdas.Action;

/**
 * Tap handler that CysaVelListBinding2 hands to the approval filter menu (StatusFilterBinding's
 * segments). The kind is the filter the segment selects (0 approved, 1 pending, 2 all); the
 * binding points {@link #value} at the current list view model before the tap. The switch itself
 * is {@link PackingSlipStatusFilter}.
 */
public final class SlipActionListener implements Action {
    public final int kind;
    public CysaVelListViewModel value;

    public SlipActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke() {
        PackingSlipStatusFilter filter = new PackingSlipStatusFilter(kind);
        filter.viewModel = value;
        filter.invoke();
    }
}
