/*
 * Decodes a center-cropped bitmap of the requested size off the main thread, then caches it in the
 * loader's memory cache on the main thread. It shows the bitmap with a short fade-in only if the
 * view is still alive and its placeholder still points at this task, so a view reused for another
 * file never shows an old result.
 */
package app.imageloader;

import app.device.AppUtils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

public final class ImageLoadTask extends AsyncTask<File, Void, Bitmap> {

    public final int width;
    public final int height;
    /**
     * Held weakly, so the task never keeps the view reachable; get may return null by the time the
     * result arrives.
     */
    public final WeakReference viewRef;
    /**
     * Set when the decode starts; ImageLoader compares it with a new request's file to decide
     * whether to cancel this task.
     */
    public File file;
    public final ImageLoader loader;

    public ImageLoadTask(ImageLoader imageLoader, ImageView view, int width, int height) {
        this.loader = imageLoader;
        this.viewRef = new WeakReference(view);
        this.width = width;
        this.height = height;
    }

    @Override
    public final Bitmap doInBackground(File[] objects) {
        File file = this.file = objects[0];
        Bitmap bitmap = null;
        try {
            // A missing file yields null: nothing is cached, and a still-current view gets a null
            // bitmap.
            bitmap = AppUtils.decodeCenterCroppedBitmap(file, width, height);
        } catch (FileNotFoundException e) {
            // ファイルが見つからない場合は null を返す
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        // A cancelled task's result is treated like a failed decode, so it is never cached.
        if (isCancelled()) result = null;
        File file = this.file;
        if (result != null) {
            BitmapLruCache cache = loader.memoryCache;
            // Locked because loadImage reads and reorders the same map, and put may move an
            // evicted bitmap to the soft cache.
            synchronized (cache) {
                cache.put(file, result);
            }
        }
                ImageView view;
                if ( viewRef != null) {
                    view = (ImageView) viewRef.get();
                }
                else view = null;

                ImageLoadTask task;

                if (view != null) {
                    Drawable d = view.getDrawable();
                    PlaceholderDrawable pd;
                    if (d instanceof PlaceholderDrawable) pd = (PlaceholderDrawable) d;
                    else pd = null;

                    if (pd != null) {
                        task = (ImageLoadTask) pd.taskRef.get();
                    }
                    else {
                        task = null;
                    }
                }
                else {
                    task = null;
                }

                // Identity check: only the task named by the view's current placeholder may set
                // the image.
                if (this == task) {
                    view.setImageBitmap(result);
                    //アニメーション
                    Animation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setInterpolator( new DecelerateInterpolator());
                    anim.setDuration(300);
                    view.startAnimation(anim);
            }
    }
}
