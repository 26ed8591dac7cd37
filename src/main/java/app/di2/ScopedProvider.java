/*
 * Wraps another provider so that its result is computed once and then reused, using double-checked
 * locking on volatile fields. of builds instances with cachedValue set to the UNINITIALIZED
 * sentinel. get fills the cache on the first call and then drops the delegate, and later calls
 * only read cachedValue.
 */
package app.di2;

/**
 * 初回取得時に delegate の値をキャッシュするプロバイダー (ダブルチェックロック)。
 */
public final class ScopedProvider implements Fb.a_2 {

    public static final Object UNINITIALIZED = new Object();

    /**
     * 初期化済みの値。未初期化状態では {@link #UNINITIALIZED} センチネル。
     */
    public volatile Object cachedValue;

    /** 初期化後に null にしてメモリを解放する。 */
    public volatile Fb.a_2 delegate;

    /**
     * The bare constructor leaves cachedValue null, which get treats as an already cached null
     * without calling delegate; only of sets the sentinel.
     */
    public ScopedProvider() {}

    /**
     * {@code delegate} をスコープ付きでラップする。
     * 既に ScopedProvider の場合は再ラップせずそのまま返す (二重キャッシュ防止)。
     */
    public static Fb.a_2 of(Fb.a_2 delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider p = new ScopedProvider();
        p.cachedValue = UNINITIALIZED;
        p.delegate = delegate;
        return p;
    }

    @Override
    public final Object get() {
        // On the fast path, once the value is cached, this volatile read returns it without taking
        // the lock.
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // This re-read is needed because delegate.get can call get on this same
                    // provider on the same thread, re-enter the lock and store a value. An
                    // identical object is accepted; a different one throws below.
                    Object currentInner = cachedValue;
                    // delegate の中から自身が再帰的に呼ばれ、別の値が格納されていた場合は循環依存。
                    if (currentInner != UNINITIALIZED && currentInner != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInner + " & " + result + ". "
                                        + "This is likely due to a circular dependency.");
                    }
                    cachedValue = result;
                    delegate = null;  // 初期化後は delegate を破棄
                }
            }
        }
        return result;
    }
}
