/*
 * Kotlin function object that forwards an RxJava result to a PurchaseResponseCallback, with kind
 * choosing the direction. Kinds 0 and 2 cast the value to PurchaseResponse and call onSuccess.
 * Kind 1 and any other number cast it to Throwable and call onError.
 */
package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.receive.data.PurchaseResponse;

public final class PurchaseResponseHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int kind;
    public final PurchaseResponseCallback $callback;


    public PurchaseResponseHandler(PurchaseResponseCallback purchaseResponseCallback, int kind) {
        super(1);
        this.kind = kind;
        this.$callback = purchaseResponseCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: kind 3 falls to default and is treated as an error, so passing it a
        // PurchaseResponse throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    PurchaseResponse purchaseResponse = (PurchaseResponse) obj;
                    // A null value fails checkNotNull with a NullPointerException before the
                    // callback runs.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(purchaseResponse);
                    $callback.onSuccess(purchaseResponse);
                    // Returns Unit because Function1 must return a value.
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    $callback.onError(error);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    PurchaseResponse purchaseResponse = (PurchaseResponse) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(purchaseResponse);
                    $callback.onSuccess(purchaseResponse);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    $callback.onError(error);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
