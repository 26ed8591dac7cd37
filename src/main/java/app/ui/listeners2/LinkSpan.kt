/*
 * Draws a clickable text run with a fixed colour and underline setting, and forwards clicks to the
 * listener stored as the map entry's value.
 */
package app.ui.listeners2

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(
    private val linkColor: Int,
    private val underline: Boolean,
    private val entry: Map.Entry<out String, *>
) : ClickableSpan() {
    override fun onClick(view: View) {
        (view as TextView).text.also {
            // Collapses the selection to the start so the tapped link is not left highlighted.
            Selection.setSelection(it as Spannable, 0)
        }
        view.invalidate()
        (entry.value as View.OnClickListener).onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = linkColor
        textPaint.isUnderlineText = underline
    }
}
