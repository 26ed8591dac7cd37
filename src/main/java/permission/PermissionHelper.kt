package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.device.ActionListener
import inventorymanager.ui.util.ActivityUtils
import preferences.AppPreferences

/**
 * Camera permission requests through the activity result API. A screen registers one launcher per
 * action at creation ([registerCameraPermission]) and asks with [requestCameraPermission]; the
 * action runs once the permission is granted.
 */
object PermissionHelper {

    /** Preference key that records a refusal; ActivityUtils.showCameraPermissionDialogIfDenied reads it. */
    private const val KEY_CAMERA_DENIED = "SP_KEY_HAS_CAMERA_PERMISSION_DENIED"

    /** Request code used when no launcher is available. */
    private const val REQUEST_CODE_CAMERA = 103

    @JvmStatic
    fun hasCameraPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Registers the permission launcher; must run before the activity is started. A grant runs
     * [onGranted]; a refusal is stored and, when the system will no longer ask, explained with
     * [title] and [message] and a way to the app settings.
     */
    @JvmStatic
    fun registerCameraPermission(activity: ComponentActivity, onGranted: ActionListener,
                                 title: String, message: String): ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                onGranted.onAction()
            } else {
                AppPreferences.getPreferences(activity).edit().putBoolean(KEY_CAMERA_DENIED, true).apply()
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    ActivityUtils.showPermissionDialog(activity, title, message)
                }
            }
        }

    /**
     * Runs [onGranted] at once when the camera may be used; otherwise asks through [launcher], or
     * through the plain permission request when no launcher was registered.
     */
    @JvmStatic
    fun requestCameraPermission(activity: Activity, onGranted: ActionListener, launcher: ActivityResultLauncher<String>?) {
        if (hasCameraPermission(activity)) {
            onGranted.onAction()
        } else if (launcher != null) {
            launcher.launch(Manifest.permission.CAMERA)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        }
    }
}
