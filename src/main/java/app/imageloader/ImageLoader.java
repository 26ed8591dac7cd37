/*
 * Shows a file's bitmap in an ImageView, trying the access-ordered memory cache first, then the
 * shared soft-reference map, and otherwise starting an ImageLoadTask on the thread pool behind a
 * PlaceholderDrawable. The placeholder links the view to its task. A repeat request for the same
 * file therefore keeps the running task, and a request for another file cancels it. Each call with
 * a file pushes cleanupTask back to 10 seconds later, and a null file clears the view.
 */
package app.imageloader;

import app.common.IndexedRunnable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageLoader {
    /**
     * Every read and write of this map synchronizes on it, here and in ImageLoadTask.
     */
    public final BitmapLruCache memoryCache;
    public final Handler handler;
    public final IndexedRunnable cleanupTask;

    public ImageLoader() {
        // Access order makes each get and put move the entry to the newest end, so the eldest
        // entry evicted is the least recently used.
        memoryCache = new BitmapLruCache(5, 0.75f, true);
       handler = new Handler();
       cleanupTask = new IndexedRunnable(this, 21);
    }

    /**
     * Static, so one map serves every ImageLoader; the collector may clear its soft references
     * under memory pressure.
     */
    public static final ConcurrentHashMap softCache = new ConcurrentHashMap(5);
    /**
     * キャッシュにある画像はそのまま表示し、なければ非同期で読み込みます。
     */
    public final void loadImage(File file, ImageView view, int width, int height) {
        // A non-positive width or height does nothing and leaves the view as it was.
        if (width > 0 && height > 0) {
         Bitmap bitmap;
         if ( file != null) {
                // Removing first leaves a single pending cleanupTask, due 10 seconds after the
                // latest call.
                handler.removeCallbacks(cleanupTask);
               handler.postDelayed(cleanupTask, 10000);
             BitmapLruCache cache = memoryCache;
             Bitmap result;
             synchronized(cache) {
                result = memoryCache.get(file);
                if (result != null) {
               memoryCache.remove(file);
                  memoryCache.put(file, result);
                }
             }
                if (result != null) {
                   bitmap = result;
                    } else {
                        ConcurrentHashMap softMap = softCache;
                        SoftReference ref = (SoftReference) softMap.get(file);
                        if (ref != null) {
                        Bitmap softResult = (Bitmap)ref.get();
                            // A cleared reference is dropped from the map so later lookups skip
                            // it.
                            if (softResult == null) {
                                softMap.remove(file);
                                bitmap = null;
                            } else {
                                bitmap = softResult;
                            }
                    } else {
                            bitmap = null;
                        }
                  }
            } else {
            bitmap = null;
         }

            if (bitmap == null) {
                if (file == null) {
                    view.setImageDrawable((Drawable)null);
                } else {
                     ImageView imageView = view;
                     ImageLoadTask existingTask;
                     if ( imageView != null) {
                         Drawable drawable = imageView.getDrawable();
                         PlaceholderDrawable  pd;
                         if (drawable instanceof PlaceholderDrawable) pd = (PlaceholderDrawable) drawable;
                         else pd = null;
                         if (pd != null) {
                            existingTask = (ImageLoadTask) pd.taskRef.get();
                         } else {
                            existingTask = null;
                         }
                      } else {
                         existingTask = null;
                    }

                      if ( existingTask != null ) {
                         // If the same file is already loading, that task and its placeholder are
                         // left alone. If the file differs, the old task is cancelled and a new
                         // placeholder and task are installed.
                         if (!(file.equals(existingTask.file))) existingTask.cancel(true);
                         else return;
                      }
                      ImageLoadTask newTask = new ImageLoadTask(this, view, width, height);
                         // The placeholder ties the view to newTask, which is how onPostExecute
                         // and later calls find it.
                         view.setImageDrawable(new PlaceholderDrawable(newTask));
                         newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{file});

            }
            } else {
                ImageView imageView = view;
                ImageLoadTask existingTask;
                if (imageView != null) {
                    Drawable drawable = imageView.getDrawable();
                       PlaceholderDrawable pd;
                    if (drawable instanceof PlaceholderDrawable) pd = (PlaceholderDrawable) drawable;
                    else pd = null;
                    if (pd != null) {
                        existingTask = (ImageLoadTask) pd.taskRef.get();
                    } else {
                        existingTask = null;
                    }
                } else {
                    existingTask = null;
                }

                if (existingTask != null) {
                    // A task for the same file keeps running, but once the bitmap replaces its
                    // placeholder its result is only cached, not shown.
                    if (!(file.equals(existingTask.file)))existingTask.cancel(true);
                }
                    view.setImageBitmap(bitmap);

            }
        }
    }


}
