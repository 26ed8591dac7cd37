/*
 * Stand-in for an unidentified library internal that the R8-merged branch calls
 * (ui/animation/AnimatorUpdateDispatcher kind 0: a drawable faded in with the animated fraction,
 * which is also kept as the progress). Only the called members.
 */
package ui.animation;

import android.graphics.drawable.Drawable;

public class PagingCallbackHolder {
    public final Drawable drawable;
    public float progress;

    public PagingCallbackHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
