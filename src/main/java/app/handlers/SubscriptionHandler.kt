package app.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import app.inventory.show.InventoryShowAdapter
import com.norvirix.twics.inventorymanager.model.InventoryAttachment
import java.io.File

/**
 * Click handler chosen by [kind]. Kind 3: the large photo of the stock detail card shows the
 * selected attachment ([item]); a tap opens it in a viewer of the device. An attachment not yet
 * uploaded is a local file (shared through the app's file provider), an uploaded one is opened by
 * its URL; PDFs open as application/pdf, anything else as an image.
 */
class SubscriptionHandler(val kind: Int, private val owner: Any, private val item: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> open((owner as InventoryShowAdapter).context, item as InventoryAttachment)
        }
    }

    private fun open(context: Context, attachment: InventoryAttachment) {
        val uri: Uri = if (attachment.isUnSynced()) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(attachment.url))
        } else {
            Uri.parse(attachment.url)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, if (attachment.isPdf()) "application/pdf" else "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
