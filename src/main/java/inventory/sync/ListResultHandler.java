/*
 * Adapts a single-argument callback to a PurchaseListCallback2. Kind 0 forwards a non-null List to
 * onSuccess, and every other kind forwards a non-null Throwable to onError.
 */
package inventory.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListResultHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final PurchaseListCallback2 owner;

    public ListResultHandler(PurchaseListCallback2 owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PurchaseListCallback2 callback = this.owner;
        // Kind 0 expects a List and every other kind a Throwable. Passing the other type fails
        // with a ClassCastException.
        switch (kind) {
            case 0:
                List subscription = (List) p1;
                Intrinsics.checkNotNull(subscription);
                callback.onSuccess(subscription);
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                callback.onError(t);
                break;
        }
        return unit;
    }
}
