/*
 * Wraps one image for processing, either a Bitmap or a media Image, together with its width,
 * height, rotation and format code. A Bitmap frame takes its size from the bitmap and gets
 * rotation 0. An Image frame takes size and rotation from the caller, and the rotation must be 0,
 * 90, 180 or 270.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.media.Image;

import app.dispatch5.MultiRoleHandler;
import com.google.android.gms.common.internal.F_2;

public final class ImageFrame {
    public volatile Bitmap bitmap;
    public final int format;
    public final int height;
    public final int rotation;
    public volatile MultiRoleHandler imageHolder;
    public final int width;

    public ImageFrame(Bitmap bitmap) {
        F_2.i(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotation = 0;
        this.format = -1;
    }

    public ImageFrame(Image image, int i, int i2, int i3) {
        this.imageHolder = new MultiRoleHandler(image, 7);
        this.width = i;
        this.height = i2;
        validateRotation(i3);
        this.rotation = i3;
        // 35 is ImageFormat.YUV_420_888.
        this.format = 35;
    }

    public static void validateRotation(int i) {
        F_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", i == 0 || i == 90 || i == 180 || i == 270);
    }

    /**
     * Returns null for Bitmap frames, which have no holder. Otherwise it returns the planes of the
     * Image held as the holder's target.
     */
    public final Image.Plane[] getPlanes2() {
        if (this.imageHolder == null) {
            return null;
        }
        return ((Image) this.imageHolder.target).getPlanes();
    }
}
