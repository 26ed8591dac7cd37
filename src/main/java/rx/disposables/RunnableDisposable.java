/*
 * Acts as a disposable in modes picked by variant. Variant 0 holds a Runnable that runs at most
 * once, on the first dispose. Other variants hold an upstream Disposable that is stored once in
 * onSubscribe and disposed through DisposableHelper. As an Observer it sets the DISPOSED marker on
 * completion or on error. It passes errors to the global handler wrapped in
 * OnErrorNotImplementedException.
 */
package rx.disposables;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import hooks.GuideHelper;

import helpers.DisposableHelper;

import streams.Observer;

public final class RunnableDisposable extends AtomicReference implements Disposable, Observer {
    // 0: runs the held Runnable on dispose, otherwise holds an upstream Disposable
    public final int variant;

    public RunnableDisposable(int i) {
        this.variant = i;
    }

    /**
     * Variant 0, with the Runnable stored as the reference value.
     */
    public RunnableDisposable(Object obj) {
        super(obj);
        this.variant = 0;
    }

    public boolean isDisposed() {
        switch (this.variant) {
            case 0:
                // Variant 0 counts as disposed once the Runnable has been taken out, whether or
                // not it has run yet.
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override // rx.disposables.Disposable
    public final void dispose() {
        Object andSet;
        switch (this.variant) {
            case 0:
                // getAndSet hands the Runnable to exactly one caller, so concurrent disposes run
                // it once. The plain get is a cheap early exit when it is already gone.
                if (get() == null || (andSet = getAndSet(null)) == null) {
                    return;
                }
                ((Runnable) andSet).run();
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override // streams.Observer
    public void onComplete() {
        // Sets the DISPOSED marker so that isDisposed reports true for the holding variants after
        // completion.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override // streams.Observer
    public void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        GuideHelper.onError(new OnErrorNotImplementedException(th));
    }

    @Override // streams.Observer
    public void onSubscribe(Disposable disposable) {
        // Stores the upstream through setOnce, so only the first one is kept.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // java.util.concurrent.atomic.AtomicReference
    public String toString() {
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
                sb.append(isDisposed());
                sb.append(", ");
                sb.append(get());
                sb.append(")");
                return sb.toString();
            default:
                // Other variants show the plain AtomicReference form, which is the held value's
                // string.
                return super.toString();
        }
    }
}
