/*
 * Implements v0.D_2 with a dispose method whose body is empty, so calling it has no effect.
 */
package app.popup.compose;

public final class EmptyDisposable implements v0.D_2 {
    @Override
    public final void dispose() {
    }
}
