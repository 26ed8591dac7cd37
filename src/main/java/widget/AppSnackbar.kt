package widget

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Builds the app's snackbars: long duration on the given view. */
object AppSnackbar {
    @JvmStatic
    fun make(view: View, text: CharSequence): Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
}
