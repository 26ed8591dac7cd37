/*
 * Stand-in for androidx.camera.core.ImageAnalysisNonBlockingAnalyzer of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README): the ImageAnalysis analyzer of the STRATEGY_KEEP_ONLY_LATEST back-pressure
 * strategy. Public here (package-private in CameraX) because app/runnables/DispatchRunnable kind 0 inlines
 * its analyzeCachedImage step (R8 compiled it next to the app): under mLock, the posted image is
 * forgotten and the newest cached image, if any, is taken and handed to onValidImageAvailable.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public class ImageAnalysisNonBlockingAnalyzer {
    /** Guards mPostedImage and mCachedImage. */
    public final Object mLock = new Object();
    /** The image the analyzer is working on; null when it is idle. */
    public ImageProxy mPostedImage;
    /** The newest image that arrived while the analyzer was busy; older ones are closed. */
    public ImageProxy mCachedImage;

    private final Executor executor;
    private final ImageAnalysis.Analyzer analyzer;

    public ImageAnalysisNonBlockingAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * A new frame: analysed at once when the analyzer is idle, else kept as the cached image
     * (replacing and closing an older cached one). A frame not newer than the posted one is closed.
     */
    public void onValidImageAvailable(ImageProxy image) {
        synchronized (mLock) {
            if (mPostedImage != null) {
                if (image.getImageInfo().getTimestamp() <= mPostedImage.getImageInfo().getTimestamp()) {
                    image.close();
                } else {
                    if (mCachedImage != null) {
                        mCachedImage.close();
                    }
                    mCachedImage = image;
                }
                return;
            }
            mPostedImage = image;
        }
        executor.execute(() -> {
            try {
                analyzer.analyze(image);
            } finally {
                analyzeCachedImage();
            }
        });
    }

    /** After an analysis: the analyzer is idle again and takes the cached image, if one waits. */
    public void analyzeCachedImage() {
        synchronized (mLock) {
            mPostedImage = null;
            ImageProxy cached = mCachedImage;
            if (cached != null) {
                mCachedImage = null;
                onValidImageAvailable(cached);
            }
        }
    }
}
