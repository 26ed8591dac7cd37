package app.barcodescanning

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

/**
 * Posted to the preview view once it is laid out: gets the camera provider and binds the preview
 * and analysis use cases of the fragment.
 */
class CameraBindRunnable(val fragment: BarcodeScanningFragment) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            fragment.cameraProvider = future.get()
            // The view may be gone when the provider arrives late. A view that a pager has taken off the
            // window meanwhile has no display to read the rotation from: the binding waits until it is back.
            if (fragment.view != null) {
                if (fragment.binding.previewView.isAttachedToWindow) fragment.bindCameraUseCases()
                else fragment.binding.previewView.post(this)
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
