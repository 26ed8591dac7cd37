/*
 * Adapts a single-argument callback to a PurchaseListCallback. Kind 0 passes a non-null List to
 * onSuccess, and every other kind passes a non-null Throwable to onError.
 */
package inventory.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListCallbackHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final PurchaseListCallback owner;

    public ListCallbackHandler(PurchaseListCallback owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PurchaseListCallback callback = this.owner;
        // Any kind other than 0 counts as the error path. For example, kind 1 casts the argument
        // to Throwable and calls onError.
        switch (kind) {
            case 0:
                List items = (List) p1;
                Intrinsics.checkNotNull(items);
                callback.onSuccess(items);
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
