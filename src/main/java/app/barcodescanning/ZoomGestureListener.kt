package app.barcodescanning

import android.view.ScaleGestureDetector

/**
 * Pinch-to-zoom on the camera preview: scales the fragment's current zoom ratio by the gesture and
 * hands it to the camera.
 */
class ZoomGestureListener(val fragment: BarcodeScanningFragment, val kind: Int) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val ratio = fragment.currentZoomRatio * detector.scaleFactor
        fragment.cameraControl?.setZoomRatio(ratio)
        return true
    }
}
