/*
 * Transparent drawable shown while a bitmap loads, weakly linking its view to the ImageLoadTask
 * doing the load.
 */
package app.imageloader;

import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public final class PlaceholderDrawable extends ColorDrawable {

    public final WeakReference taskRef;

    public PlaceholderDrawable(ImageLoadTask task) {
        super(0);
       this.taskRef =  new WeakReference(task);
    }
}
