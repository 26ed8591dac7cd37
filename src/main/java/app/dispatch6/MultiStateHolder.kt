package app.dispatch6

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The views of the custom action selection screen (layout custom_action_selection_activity):
 * [first] the button that opens the custom action list and shows the chosen action, [second] the
 * list of each-time inputs, [third] the count of detected stocks.
 */
class MultiStateHolder(
    @JvmField val root: View,
    @JvmField val first: MaterialButton,
    @JvmField val second: RecyclerView,
    @JvmField val third: TextView,
)
