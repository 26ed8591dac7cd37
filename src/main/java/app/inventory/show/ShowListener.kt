package app.inventory.show

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The host of the stock detail list (InventoryShowAdapter.listener): its copy action opens the editor on a
 * copy of the shown stock in target, the InventoryShowActivity (LambdaDispatch kind 5).
 */
class ShowListener(@JvmField val target: Any) {

    /**
     * Shows the stock's photo file ([uri], a file uri) in an image viewer; the file is shared
     * through the app's file provider for reading.
     */
    fun showThumbnail(uri: Uri) {
        val activity = target as Activity
        val path = uri.path ?: return
        val shared = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(shared, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
