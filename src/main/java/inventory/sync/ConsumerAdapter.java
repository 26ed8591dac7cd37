package inventory.sync;

/**
 * The kind value is kept but does not change what accept does.
 */
public final class ConsumerAdapter implements mb.b_2 {
    public final int kind;
    public final Tb.k_2 function;

    public ConsumerAdapter(Ub.m_2 function, int kind) {
        this.kind = kind;
        this.function = (Tb.k_2) function;
    }


    // every kind forwards the value to the wrapped function
    @Override
    public final void accept(Object obj) {
        Tb.k_2 function1 = this.function;
        // Fails fast if the wrapped function is null.
        Ub.k_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }
}
