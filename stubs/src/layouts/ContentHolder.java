/*
 * Stand-in for an unidentified library internal that the R8-merged branch calls
 * (ui/animation/AnimatorUpdateDispatcher kind 3: the content held by holders.ActivityHolder,
 * whose view's parent is redrawn). Only the called members.
 */
package layouts;

import android.view.View;

public class ContentHolder {
    public final View view;

    public ContentHolder(View view) {
        this.view = view;
    }
}
