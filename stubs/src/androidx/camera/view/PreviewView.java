/*
 * Stand-in for androidx.camera.view.PreviewView of CameraX (camera-view), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {

    private final Preview.SurfaceProvider surfaceProvider = request -> {
    };

    // The private state of CameraX's PreviewView as its surface-provider branch in the R8-merged
    // app/dispatch4/Dispatcher reads and writes it (R8 names): g0 the camera info (mCameraInfoInternal),
    // a0 the preview implementation (mImplementation), W the implementation mode, b0 the preview
    // transform, d0 the stream-state live data, e0 the active stream-state observer.
    public Object g0;
    public app.preview.NewsViewHolder a0;
    public app.preview.PreviewMode W = app.preview.PreviewMode.PERFORMANCE;
    public final Object b0 = new Object();
    public final Object d0 = new Object();
    public final java.util.concurrent.atomic.AtomicReference<Object> e0 = new java.util.concurrent.atomic.AtomicReference<>();

    /** Whether a request needs the TextureView implementation (shouldUseTextureView): the compatible mode does. */
    public static boolean b(app.camera.SurfaceRequestInfo request, app.preview.PreviewMode mode) {
        return mode == app.preview.PreviewMode.COMPATIBLE;
    }

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
