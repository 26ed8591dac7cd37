/*
 * A source that, on every subscribe, passes nb.b_2.INSTANCE as the disposable and then completes
 * at once without emitting any value.
 */
package rx.internal;

public final class RxEmptyObservable extends ib.b_2 {
    public static final RxEmptyObservable INSTANCE = new RxEmptyObservable();

    @Override
    public final void c(ib.c_2 observer) {
        observer.onSubscribe(nb.b_2.INSTANCE);
        observer.onComplete();
    }
}
