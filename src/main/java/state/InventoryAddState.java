package state;

/**
 * Holds the view model a merged callback works on, with the kind that tells its callers apart
 * (PlanChangeLambda passes PlanChangeViewModel with kind 7 to the billing status handlers of
 * inventory.sync.PlanChangeHandler, which read viewModel).
 */
public final class InventoryAddState {
    public final Object viewModel;
    public final int kind;

    public InventoryAddState(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
}
