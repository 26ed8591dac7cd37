// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package listeners;

/** A panel controller and its behavior (state 7 is the one DispatchRunnable kind 26 reports). */
public class Controller {
    public final Behavior behavior = new Behavior();

    public boolean isExpanded() {
        return behavior.state == Behavior.STATE_EXPANDED;
    }

    public static class Behavior {
        public static final int STATE_EXPANDED = 3;
        public static final int STATE_COLLAPSED = 4;
        public int state = STATE_COLLAPSED;

        public void expand(boolean animate) {
            state = STATE_EXPANDED;
        }

        public void collapse(boolean animate) {
            state = STATE_COLLAPSED;
        }
    }
}
