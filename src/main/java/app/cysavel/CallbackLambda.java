package app.cysavel;

/**
 * Adapts a one-argument function call onto PackingSlipCallback; even kinds report success and odd
 * kinds report failure.
 */
public final class CallbackLambda extends Ub.m_2 implements Tb.k_2 {
    public final int kind;
    public final PackingSlipCallback callback;

    public CallbackLambda(final PackingSlipCallback callback, int kind) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * For failure kinds p0 must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        // Kinds above 2 fall to default and are treated as failures.
        switch (this.kind) {
            case 0:
                callback.onSuccess();
                return Gb.q_2.a;
            case 1:
                callback.onFailure((Throwable) p0);
                return Gb.q_2.a;
            case 2:
                callback.onSuccess();
                return Gb.q_2.a;
            default:
                callback.onFailure((Throwable) p0);
                return Gb.q_2.a;
        }
    }
}
