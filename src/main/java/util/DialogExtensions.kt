package util

import android.app.Activity
import android.app.Dialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows the dialog unless the activity is already finishing or destroyed.
 */
fun Dialog.showSafely(activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        show()
    }
}

/**
 * Parses the text with the pattern; text that does not match gives null.
 */
fun String.toCalendar(pattern: String): Calendar? {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    format.isLenient = false
    return try {
        val date = format.parse(this) ?: return null
        Calendar.getInstance().apply { time = date }
    } catch (e: ParseException) {
        null
    }
}

/** showSafely under the name the split input screen calls. */
fun Dialog.showOn(activity: Activity) = showSafely(activity)

/** The date the text gives under the pattern; text that does not match gives null. */
fun String.parse(pattern: String): java.util.Date? = toCalendar(pattern)?.time
