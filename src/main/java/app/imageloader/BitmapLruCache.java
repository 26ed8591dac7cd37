/*
 * Holds decoded bitmaps by file; LinkedHashMap calls removeEldestEntry after each put, and an
 * evicted bitmap moves into ImageLoader.softCache as a soft reference.
 */
package app.imageloader;

import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapLruCache extends LinkedHashMap< File, Bitmap > {

    @Override
    public final boolean removeEldestEntry(Map.Entry<File, Bitmap> eldest) {
        // An eleventh entry evicts the eldest, so at most 10 stay.
        boolean shouldRemove =  size() > 10;
        if (shouldRemove) ImageLoader.softCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
        return shouldRemove;
    }

    public BitmapLruCache(int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
    }
}
