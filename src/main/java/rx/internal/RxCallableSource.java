/*
 * A source whose subscribe step c depends on kind. Kinds 0 and 1 run a stored mb.a_2 or Callable
 * synchronously on the subscribing thread. They hand the observer a kb.c_2 first, then report
 * onComplete or onError only while disposable.a() returns false. Any other kind wraps the observer
 * in an m_2 and subscribes it to a stored ib.l_2.
 */
package rx.internal;

import K7.l_2;

import java.util.concurrent.Callable;

import q3.s_2;

import tb.m_2;

public final class RxCallableSource extends ib.b_2 {

    // Selects which of the merged sources this instance is.
    public final int kind;
    public final Object target;

    public RxCallableSource(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(ib.c_2 observer) {
        switch (kind) {
            case 0: {
                l_2 scheduler = ob.a_2.b;
                kb.c_2 disposable = new kb.c_2(scheduler);
                // The observer receives the disposable before the work starts, so it holds it
                // during the run.
                observer.onSubscribe(disposable);
                try {
                    ((mb.a_2) target).run();
                } catch (Throwable e) {
                    S3.a_2.I(e);
                    // When disposable.a() returns true, the error goes to s_2.K0 instead of the
                    // observer. Either way the method returns without calling onComplete.
                    if (!disposable.a()) {
                        observer.onError(e);
                    } else {
                        s_2.K0(e);
                    }
                    return;
                }
                if (!disposable.a()) {
                    observer.onComplete();
                }
                return;
            }
            case 1: {
                l_2 scheduler = ob.a_2.b;
                kb.c_2 disposable = new kb.c_2(scheduler);
                observer.onSubscribe(disposable);
                try {
                    ((Callable) target).call();
                } catch (Throwable e) {
                    S3.a_2.I(e);
                    if (!disposable.a()) {
                        observer.onError(e);
                    } else {
                        s_2.K0(e);
                    }
                    return;
                }
                if (!disposable.a()) {
                    observer.onComplete();
                }
                return;
            }
            default:
                // Other kinds do no work here; the m_2 built with mode 1 around the observer is
                // subscribed to the target, which must be an ib.l_2.
                m_2 subscriber = new m_2(observer, 1);
                ((ib.l_2) target).subscribe(subscriber);
                return;
        }
    }
}
