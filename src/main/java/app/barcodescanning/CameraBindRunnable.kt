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
            // The view may be gone when the provider arrives late.
            if (fragment.view != null) {
                fragment.bindCameraUseCases()
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
