/*
 * Turns an InputFrame into an ImageInput according to its format and logs model preload failures
 * as a FailureListener. As a ComponentRegistrar2 it builds a new instance from a container's set
 * of ChoreographerLoop components.
 */
package camera.detect;

import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentRegistrar2;
import app.dispatch2.StatusLambda;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.datepicker.f_2;
import com.google.mlkit.common.MlKitException;

import detector.ImageInput;

import imaging.InputFrame;

import java.util.HashMap;
import java.util.Set;

import tasks.FailureListener;

public final class MlKitImageRegistrar implements FailureListener, ComponentRegistrar2 {
    public static final MlKitImageRegistrar INSTANCE = new MlKitImageRegistrar();
    public static final MlKitImageRegistrar FALLBACK_INSTANCE = new MlKitImageRegistrar();

    /**
     * Format -1 uses the frame's bitmap. Format 35 (YUV_420_888) uses the image held by
     * imageWrapper, or null when there is none. Formats 17 and 842094169 use the byte buffer, and
     * any other format throws MlKitException with code 3. A missing bitmap or byte buffer makes
     * checkNotNull throw NullPointerException.
     */
    public static ImageInput toInputImage(InputFrame frame) throws MlKitException {
        int format = frame.format;

        if (format != -1) {
            if (format != 17) {
                if (format == 35) {
                    Image image = frame.imageWrapper != null ? (Image) frame.imageWrapper.image : null;
                    return new ImageInput(image);
                }
                if (format != 842094169) {
                    throw new MlKitException("Unsupported image format: " + frame.format, 3);
                }
            }
            // NV21 and YV12 frames carry their bytes in the frame's byte buffer.
            return new ImageInput(Preconditions.checkNotNull(frame.byteBuffer));
        }

        Bitmap bitmap = frame.bitmap;
        Preconditions.checkNotNull(bitmap);
        return new ImageInput(bitmap);
    }

    @Override
    public void onFailure(Exception failure) {
        GmsLogger logger = ModelLoader.logger;
        // 6 is Log.ERROR; the failure itself is not passed on or rethrown.
        if (Log.isLoggable(logger.a, 6)) {
            logger.b("Error preloading model resource");
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set<ChoreographerLoop> prefetchSpotList =
                componentContainer.setOf(StatusLambda.of(ChoreographerLoop.class));
        MlKitImageRegistrar prefetcher = new MlKitImageRegistrar();
        new HashMap<>();
        new HashMap<>();
        for (ChoreographerLoop spot : prefetchSpotList) {
            f_2.n(spot);
            throw null;
        }
        return prefetcher;
    }
}
