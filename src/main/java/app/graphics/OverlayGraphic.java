/*
 * Base for graphics painted on a shared overlay: subclasses implement draw and use the overlay's
 * scale factor, post-scale offset, width and flip flag to turn image coordinates into view
 * coordinates.
 */
package app.graphics;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

public abstract class OverlayGraphic {
    public final GraphicOverlay overlay;


    public OverlayGraphic(GraphicOverlay overlay) {
        Intrinsics.checkNotNullParameter(overlay, "overlay");
        this.overlay = overlay;
    }


    public abstract void draw(Canvas canvas);

    // Maps an image x coordinate to view space, mirrored when the overlay image is flipped
    public final float translateX(float x) {
        // Scales by scaleFactor, subtracts postScaleWidthOffset, then mirrors against the view
        // width when flipped; e.g. scale 2, offset 10 and x 50 give 90, or 310 in a flipped view
        // 400 wide.
        GraphicOverlay graphicOverlay = this.overlay;
        return graphicOverlay.isImageFlipped ? graphicOverlay.getWidth() - ((x * graphicOverlay.scaleFactor) - graphicOverlay.postScaleWidthOffset) : (x * graphicOverlay.scaleFactor) - graphicOverlay.postScaleWidthOffset;
    }
}
