package app.barcodescanning

/**
 * Runs once the camera permission is granted: binds the camera when the preview already exists.
 */
class PermissionDelegate(val fragment: BarcodeScanningFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.view != null) {
            fragment.binding.previewView.post(CameraBindRunnable(fragment))
        }
    }
}
