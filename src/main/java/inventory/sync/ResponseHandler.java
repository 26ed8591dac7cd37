/*
 * Adapts a single-argument callback to a ResponseBodyCallback. Kinds 0 and 2 forward a non-null
 * ResponseBody to onResponse, and kind 1 and every other kind forward a non-null Throwable to
 * onError.
 */
package inventory.sync;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final int kind;

    public final ResponseBodyCallback owner;

    public ResponseHandler(ResponseBodyCallback owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ResponseBodyCallback callback = this.owner;
        // Kinds 0 and 2 behave identically, as do kind 1 and the default. For example, kind 3
        // treats the argument as a Throwable and calls onError.
        switch (kind) {
            case 0:
                ResponseBody response = (ResponseBody) p1;
                Intrinsics.checkNotNull(response);
                callback.onResponse(response);
                break;
            case 1:
                Throwable t = (Throwable) p1;
                Intrinsics.checkNotNull(t);
                callback.onError(t);
                break;
            case 2:
                ResponseBody r = (ResponseBody) p1;
                Intrinsics.checkNotNull(r);
                callback.onResponse(r);
                break;
            default:
                Throwable th = (Throwable) p1;
                Intrinsics.checkNotNull(th);
                callback.onError(th);
                break;
        }
        return unit;
    }

}
