/*
 * Draws one bitmap onto the overlay canvas, placed by the overlay's shared transformation matrix
 * so it lines up with other graphics mapped from image to view space.
 */
package app.graphics;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

public final class BitmapOverlay extends OverlayGraphic {
    public final Bitmap bitmap;


    public BitmapOverlay(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A null canvas makes draw a no-op; the null paint draws the bitmap with default paint
        // settings.
        if (canvas != null) {
            Matrix transformationMatrix = this.overlay.transformationMatrix;
            canvas.drawBitmap(this.bitmap, transformationMatrix, null);
        }
    }
}
