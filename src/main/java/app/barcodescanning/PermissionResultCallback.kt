package app.barcodescanning

import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog

/**
 * Result of the camera permission request: a grant runs onGranted, a refusal explains with title
 * and message why the camera is needed.
 */
class PermissionResultCallback(
    val onGranted: () -> Unit,
    val fragment: BarcodeScanningFragment,
    val title: String,
    val message: String,
    val kind: Int
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) {
            onGranted()
        } else {
            val context = fragment.context ?: return
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
