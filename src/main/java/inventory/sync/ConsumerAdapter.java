/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so that loaders can pass handler
 * lambdas as subscriber callbacks. The kind value is kept only as a public field.
 */
package inventory.sync;

public final class ConsumerAdapter implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public ConsumerAdapter(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }


    // every kind forwards the value to the wrapped function
    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
