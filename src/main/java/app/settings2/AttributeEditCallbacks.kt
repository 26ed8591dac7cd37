/*
 * Two callbacks write edits on AttributeEditFragment directly into its view model: BaseBinding
 * copies a field's whole text after each change, and OptionTouchCallback swaps entries of the
 * options list as rows are dragged and notifies the adapter, so the list and the rows keep one
 * order.
 */
package app.settings2

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** Keeps the view model in step with the title (kind 0) or order (kind 1) field of [fragment]. */
class BaseBinding(private val fragment: AttributeEditFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string.
        val text = s?.toString() ?: ""
        // Any kind other than 0 writes order.
        if (kind == 0) fragment.viewModel.title = text else fragment.viewModel.order = text
    }
}

/** Reorders the attribute's options by dragging a row up or down. */
class OptionTouchCallback(private val fragment: AttributeEditFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val options = fragment.viewModel.options
        // A position is negative while a holder has none; such moves are refused.
        if (from < 0 || to < 0 || from >= options.size || to >= options.size) return false
        Collections.swap(options, from, to)
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
