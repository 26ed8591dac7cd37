package inventory.sync;

/**
 * Rejects a null holder when it is built.
 */
public final class DisposableHolder {
    public final rx.disposables.DispatchQueue disposable;

    public DisposableHolder(rx.disposables.DispatchQueue disposable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposable = disposable;
    }
}
