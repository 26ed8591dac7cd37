package receiving;

/**
 * What a purchase reload carries to its result handlers (app/cysavel/ReceivingPurchaseLambda):
 * the receiving details view model the purchase goes to and the context its quantities are
 * converted with; the receiving twin of loadstate.PackingSlipLoadState.
 */
public final class PurchaseLoadState {
    public final Object target;
    public final Object context;

    public PurchaseLoadState(Object target, Object context) {
        this.target = target;
        this.context = context;
    }
}
