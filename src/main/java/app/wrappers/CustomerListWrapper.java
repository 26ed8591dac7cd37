package app.wrappers;

/**
 * The customer list screen's view model as the target of UserBillLoader.saveBill: PurchaseSearchHandler kind 0
 * posts the fetched customers to it, kind 1 hands it the failure.
 */
public final class CustomerListWrapper {
    public final int kind;
    public final Object viewModel;

    public CustomerListWrapper(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
}
