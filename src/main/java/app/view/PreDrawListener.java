/*
 * Handles a view's first pre-draw pass once: it takes the view out of an AtomicReference,
 * unregisters itself from the view's tree observer and queues two actions on the main looper.
 */
package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference viewRef;
    public final Runnable onPreDrawAction;
    public final Runnable onDrawAction;

    public PreDrawListener(View view, Runnable onPreDraw, Runnable onDraw) {
        this.viewRef = new AtomicReference(view);
        this.onPreDrawAction = onPreDraw;
        this.onDrawAction = onDraw;
    }

    @Override
    public final boolean onPreDraw() {
        // Handles only the first pre-draw pass, then unregisters itself.
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return true;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.removeOnPreDrawListener(this);

        Handler handler = this.handler;
        handler.post(this.onPreDrawAction);
        // Posted at the front after onPreDrawAction went to the back, so onDrawAction runs first;
        // with an otherwise empty queue, the order is onDrawAction and then onPreDrawAction.
        handler.postAtFrontOfQueue(this.onDrawAction);
        // Returning true lets the current drawing pass go ahead.
        return true;
    }
}
