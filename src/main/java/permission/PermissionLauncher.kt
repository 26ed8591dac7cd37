package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import inventorymanager.ui.util.ActivityUtils

/**
 * Registers a launcher asking for several permissions at once. When all are granted [onGranted]
 * runs; otherwise [title] and [message] explain the refusal in a dialog that offers the app's
 * settings page. Must be called before the activity is started, as activity result registration
 * requires.
 */
fun ComponentActivity.registerPermissionLauncher(
    onGranted: () -> Unit,
    title: String,
    message: String,
): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.isNotEmpty() && results.values.all { it }) {
            onGranted()
        } else {
            ActivityUtils.showPermissionDialog(this, title, message)
        }
    }
