/*
 * Wraps a CompositeDisposable, null-checked at construction, in a public final field.
 */
package inventory.sync;

public final class DisposableHolder {
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    public DisposableHolder(io.reactivex.rxjava3.disposables.CompositeDisposable disposable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
    }
}
