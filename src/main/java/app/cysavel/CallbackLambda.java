/*
 * Kotlin one-argument function that routes an RxJava outcome to a PackingSlipCallback. Kinds 0 and
 * 2 call onSuccess and ignore the argument, while kind 1 and every other value call onFailure with
 * the argument cast to Throwable. Each branch returns Unit.
 */
package app.cysavel;

public final class CallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PackingSlipCallback callback;

    public CallbackLambda(final PackingSlipCallback callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                callback.onSuccess();
                return kotlin.Unit.INSTANCE;
            case 1:
                callback.onFailure((Throwable) p0);
                return kotlin.Unit.INSTANCE;
            case 2:
                callback.onSuccess();
                return kotlin.Unit.INSTANCE;
            default:
                callback.onFailure((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
