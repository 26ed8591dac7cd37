/*
 * Consumes a Throwable on both of its kinds. Each kind only checks that the throwable and the
 * owner adapter are non-null and then returns Unit, so the error is neither logged nor passed on.
 */
package inventory.sync;

import app.inventory.edit.GenericCallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnoringHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final GenericCallbackAdapter owner;

    public ErrorIgnoringHandler(GenericCallbackAdapter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        GenericCallbackAdapter adapter = this.owner;
        // Kind 0 and every other kind do the same thing. A null argument or owner throws a
        // NullPointerException from the checks.
        switch (kind) {
            case 0:
                Throwable error = (Throwable) p1;
                Intrinsics.checkNotNull(error);
                adapter.getClass();
                break;
            default:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                adapter.getClass();
                break;
        }
        return unit;
    }
}
