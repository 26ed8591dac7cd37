/*
 * Satisfies DisposableHandle where nothing needs releasing; dispose has an empty body.
 */
package app.animation;

import runtime.DisposableHandle;

/**
 * [Disposable] 面倒を見る相手のないダミーオブジェクト
 */
public final class NoOpDisposable implements DisposableHandle {

    @Override
    public final void dispose() {
    }
}
