/*
 * Acts as an observer and a Runnable in three roles fixed by its constructors. Kind 0 pairs an
 * ib.c_2 downstream with a p_2, kind 1 pairs an ib.c_2 downstream with a source, and kind 2 pairs
 * an r_2 downstream with a q_2. The object is itself an AtomicReference: each kind passes it to
 * nb.a_2.d in onSubscribe and to nb.a_2.a in dispose. Kind 0 keeps a terminal error in extra,
 * hands itself to the p_2 when it terminates, and reports the error or completion downstream when
 * run. Kinds 1 and 2 start their stored work in run and pass terminal signals straight on.
 */
package rx.internal;

import ib.p_2;
import ib.q_2;
import ib.r_2;

import java.util.concurrent.atomic.AtomicReference;

public final class RxDisposableObserver
        extends AtomicReference
        implements ib.c_2, kb.b_2, Runnable, r_2 {

    // Selects which of the merged observers this instance is.
    public final int kind;
    public final Object target;
    public Object extra;
    public final Object resource;

    public RxDisposableObserver(ib.c_2 observer, p_2 mapper) {
        this.kind = 0;
        this.target = observer;
        this.resource = mapper;
    }

    public RxDisposableObserver(r_2 observer, q_2 function) {
        this.kind = 2;
        this.target = observer;
        this.extra = function;
        // Kinds 1 and 2 own a separate kb.c_2 in resource, which dispose passes to nb.a_2.a right
        // after the object itself.
        this.resource = new kb.c_2(1);
    }

    public RxDisposableObserver(ib.c_2 observer, ib.b_2 source) {
        this.kind = 1;
        this.target = observer;
        this.extra = source;
        this.resource = new kb.c_2(1);
    }

    @Override
    public void c(Object value) {
        ((r_2) target).c(value);
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                nb.a_2.a(this);
                return;
            case 1: {
                nb.a_2.a(this);
                kb.c_2 disposable = (kb.c_2) resource;
                disposable.getClass();
                nb.a_2.a(disposable);
                return;
            }
            default: {
                nb.a_2.a(this);
                kb.c_2 disposable = (kb.c_2) resource;
                disposable.getClass();
                nb.a_2.a(disposable);
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                nb.a_2.c(this, ((p_2) resource).b(this));
                return;
            default:
                ((ib.c_2) target).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (kind) {
            case 0:
                // The error is stored before the hand-off, so a later run reports onError instead
                // of onComplete.
                extra = error;
                nb.a_2.c(this, ((p_2) resource).b(this));
                return;
            case 1:
                ((ib.c_2) target).onError(error);
                return;
            default:
                ((r_2) target).onError(error);
                return;
        }
    }

    @Override
    public final void onSubscribe(kb.b_2 disposable) {
        switch (kind) {
            case 0:
                // Kind 0 passes itself downstream only when nb.a_2.d accepts the disposable. Kinds
                // 1 and 2 never call their downstream's onSubscribe here.
                if (nb.a_2.d(this, disposable)) {
                    ((ib.c_2) target).onSubscribe(this);
                }
                return;
            case 1:
                nb.a_2.d(this, disposable);
                return;
            default:
                nb.a_2.d(this, disposable);
                return;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) extra;
                ib.c_2 observer = (ib.c_2) target;
                if (error != null) {
                    // extra is cleared before onError, so a second run reports completion instead
                    // of repeating the same error.
                    extra = null;
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
                return;
            }
            case 1:
                ((ib.b_2) extra).b(this);
                return;
            default:
                ((q_2) extra).a(this);
                return;
        }
    }
}
