package app.common;

import app.imageloader.ImageLoader;

/**
 * A Runnable that R8 merged for several owners, picked by kind. Kind 21 is the purge that
 * ImageLoader posts after each load: once ten seconds pass without another load, both bitmap
 * caches are emptied, so decoded images do not stay in memory while the screen is idle.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 21 (ImageLoader) is the only kind the tree creates.
        ImageLoader loader = (ImageLoader) target;
        // The strong cache is read and written under its own lock in loadImage.
        synchronized (loader.memoryCache) {
            loader.memoryCache.clear();
        }
        ImageLoader.softCache.clear();
    }
}
