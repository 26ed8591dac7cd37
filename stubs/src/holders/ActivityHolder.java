/*
 * Stand-in for an unidentified library internal that the R8-merged branch calls
 * (ui/animation/AnimatorUpdateDispatcher kind 3: the holder of the content whose parent is
 * redrawn on each frame). Only the called members.
 */
package holders;

public class ActivityHolder {
    public final Object content;

    public ActivityHolder(Object content) {
        this.content = content;
    }
}
