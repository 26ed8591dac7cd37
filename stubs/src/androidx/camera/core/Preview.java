/*
 * Stand-in for androidx.camera.core.Preview of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core;

import android.view.Surface;

public final class Preview extends UseCase {
    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    Preview(int targetAspectRatio, int targetRotation) {
        super(targetRotation);
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(Object request);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_DEFAULT;
        private int rotation = Surface.ROTATION_0;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(aspectRatio, rotation);
        }
    }
}
