package inventory.sync;

/**
 * Rejects a null holder when it is built.
 */
public final class DisposableHolder {
    public final kb.a_2 disposable;

    public DisposableHolder(kb.a_2 disposable) {
        Ub.k_2.g(disposable, "disposable");
        this.disposable = disposable;
    }
}
