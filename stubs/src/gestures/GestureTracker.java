// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package gestures;

import android.view.MotionEvent;

/** A tracked gesture: its event and the callback resolved when it ends (DispatchRunnable kind 14). */
public class GestureTracker {
    public MotionEvent event;
    public Callback callback;

    public interface Callback {
        void resolve(Object result);
    }
}
