package section

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.dispatch5.TaggedHandler

/**
 * Opens a help page of the tutorial in the browser. The page's address comes from the remote
 * config; [kind] picks which one (8: the manual).
 */
class SectionAdapter(val kind: Int, val remoteConfig: TaggedHandler, val activity: Activity) : Runnable {

    val configKey: String
        get() = when (kind) {
            8 -> "help_manual"
            else -> "help_top"
        }

    override fun run() {
        val url = remoteConfig.getStringValue(configKey)
        if (url.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
