package app.dispatch2

import android.content.Context
import android.widget.ListView
import android.widget.Toast
import com.norvirix.twics.inventorymanager.R

/**
 * Runnable posted back to the main thread, chosen by [kind] with its arguments [first] and
 * [second]. Kind 10: loading the news feed failed, so the list (second) is emptied, which shows
 * its empty view, and a network error is shown in the context (first).
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            10 -> {
                val context = first as Context
                val listView = second as ListView
                listView.adapter = null
                Toast.makeText(context, context.getString(R.string.global_error_network), Toast.LENGTH_SHORT).show()
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
