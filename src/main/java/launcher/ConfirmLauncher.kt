package launcher

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.device.ActionListener
import permission.PermissionHelper

/**
 * Registers the camera-permission launcher of [activity] (before it is started): a grant runs
 * [onGranted]; a lasting refusal is explained with [title] and [message], as
 * PermissionHelper.registerCameraPermission does for the Java callers.
 */
fun registerConfirmLauncher(
    activity: ComponentActivity,
    onGranted: () -> Unit,
    title: String,
    message: String,
): ActivityResultLauncher<String> =
    PermissionHelper.registerCameraPermission(activity, ActionListener { onGranted() }, title, message)
