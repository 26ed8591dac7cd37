/*
 * Stand-in for androidx.camera.core.ImageCaptureException of CameraX (camera-core), which stays a stand-in though served: no camera device is here (see the README). A plain stand-in: no camera opens, so no frame
 * arrives; the calls succeed so that the screens run.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public ImageCaptureException(String message, Throwable cause) {
        this(0, message, cause);
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
