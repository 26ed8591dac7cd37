/*
 * Ends the one-shot draw hook: on a global layout, it unregisters the FirstDrawListener from the
 * view's tree observer, outside the draw pass where removal isn't allowed.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawListener drawListener;
    public final View view;

    public OnLayoutRemover(FirstDrawListener listener, View view) {
        this.drawListener = listener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        FirstDrawListener listener = this.drawListener;
        // getClass() throws NullPointerException here if the listener is null.
        listener.getClass();
        this.view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
