/*
 * Runs an action once on the main thread at the view's first draw. The view sits in an
 * AtomicReference and is taken out on that draw, so later draws do nothing. The listener's own
 * removal waits for the next global layout through OnLayoutRemover, because an OnDrawListener
 * can't be removed from inside onDraw.
 */
package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference viewRef;
    public final Runnable action;

    public FirstDrawListener(View view, Runnable action) {
        this.viewRef = new AtomicReference(view);
        this.action = action;
    }

    @Override
    public final void onDraw() {
        // Only the first draw counts; the view reference is cleared after it.
        View view = (View) this.viewRef.getAndSet(null);
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new OnLayoutRemover(this, view));
            // Posted at the front of the main-looper queue, so it runs ahead of messages already
            // waiting there.
            this.handler.postAtFrontOfQueue(this.action);
        }
    }
}
