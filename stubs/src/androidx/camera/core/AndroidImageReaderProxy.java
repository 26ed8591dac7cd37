/*
 * Stand-in for androidx.camera.core.AndroidImageReaderProxy of CameraX camera-core
 * (androidx.camera:camera-core), which stays a stand-in though served: no camera device is here (see the README): a thin wrapper that hands
 * the calls on to the android.media.ImageReader it holds.
 */
package androidx.camera.core;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

public final class AndroidImageReaderProxy implements AutoCloseable {

    private final ImageReader imageReader;

    public AndroidImageReaderProxy(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    public synchronized Image acquireLatestImage() {
        return imageReader.acquireLatestImage();
    }

    public synchronized Image acquireNextImage() {
        return imageReader.acquireNextImage();
    }

    public synchronized Surface getSurface() {
        return imageReader.getSurface();
    }

    public synchronized int getWidth() {
        return imageReader.getWidth();
    }

    public synchronized int getHeight() {
        return imageReader.getHeight();
    }

    public synchronized int getImageFormat() {
        return imageReader.getImageFormat();
    }

    public synchronized int getMaxImages() {
        return imageReader.getMaxImages();
    }

    @Override
    public synchronized void close() {
        imageReader.close();
    }
}
