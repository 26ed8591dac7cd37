/*
 * Stand-in for androidx.camera.core.AspectRatio of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_DEFAULT = -1;
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
