/*
 * Stand-in for an unidentified library internal that the R8-merged branch calls
 * (ui/animation/AnimatorUpdateDispatcher kind 2: the view whose alpha follows the animation).
 * Only the called members.
 */
package views;

import android.view.View;

public class Refreshable {
    public final View view;

    public Refreshable(View view) {
        this.view = view;
    }
}
