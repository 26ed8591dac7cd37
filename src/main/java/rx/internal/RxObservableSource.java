/*
 * A source whose subscribe step c wraps the observer by kind and hands the wrapper to a stored
 * source. Kind 0 uses a qb.a_2 of mode 2 over the ib.b_2 in extra, and kind 1 uses a qb.b_2 bound
 * to this object. Any other kind uses a qb.a_2 of mode 3 over an mb.c_2.
 */
package rx.internal;

public final class RxObservableSource extends ib.b_2 {

    // Selects which of the merged sources this instance is.
    public final int kind;
    public final Object source;
    public final Object extra;

    public RxObservableSource(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    public RxObservableSource(RxCompletableSource completable) {
        this.kind = 1;
        J6.e_2 action = ob.a_2.f;
        this.source = completable;
        this.extra = action;
    }

    @Override
    public final void c(ib.c_2 observer) {
        switch (kind) {
            case 0: {
                qb.a_2 wrapper = new qb.a_2(2, observer, (ib.b_2) extra);
                ((ib.b_2) source).b(wrapper);
                return;
            }
            case 1: {
                qb.b_2 subscriber = new qb.b_2(this, observer, false, 1);
                ((ib.b_2) source).b(subscriber);
                return;
            }
            default: {
                qb.a_2 wrapper = new qb.a_2(3, observer, (mb.c_2) extra);
                // Only the default kind calls onSubscribe on the observer here, before the ib.h_2
                // source receives the wrapper.
                observer.onSubscribe(wrapper);
                ((ib.h_2) source).b(wrapper);
                return;
            }
        }
    }
}
