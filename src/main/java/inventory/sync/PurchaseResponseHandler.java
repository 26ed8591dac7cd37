package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

/**
 * Even kinds deliver a response and odd kinds an error; 0 and 2 behave the same, as do 1 and 3.
 */
public final class PurchaseResponseHandler extends Ub.m_2 implements Tb.k_2 {

    public final int kind;
    public final PurchaseResponseCallback $callback;


    public PurchaseResponseHandler(PurchaseResponseCallback purchaseResponseCallback, int kind) {
        super(1);
        this.kind = kind;
        this.$callback = purchaseResponseCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    PurchaseResponse purchaseResponse = (PurchaseResponse) obj;
                    // Rejects a null response before it reaches the callback.
                    Ub.k_2.d(purchaseResponse);
                    $callback.onSuccess(purchaseResponse);
                    return Gb.q_2.a;
                }
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    // Rejects a null error before it reaches the callback.
                    Ub.k_2.d(error);
                    $callback.onError(error);
                    return Gb.q_2.a;
                }
            case 2:
                {
                    PurchaseResponse purchaseResponse = (PurchaseResponse) obj;
                    Ub.k_2.d(purchaseResponse);
                    $callback.onSuccess(purchaseResponse);
                    return Gb.q_2.a;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    Ub.k_2.d(error);
                    $callback.onError(error);
                    return Gb.q_2.a;
                }
        }
    }
}
