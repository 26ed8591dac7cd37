package sorting

import androidx.fragment.app.DialogFragment
import app.dialog.FragmentActionListener
import app.dialog.SortDialogFragment
import app.inventory.search.SortDirection
import app.inventory.ui.SearchActivity

/**
 * OK of the sort-field dialog, chosen by [kind]. Kind 7: a stock search screen ([host] a
 * SearchActivity) takes the chosen field and direction as its query's sort and searches again.
 */
class SortListener(private val host: Any, val kind: Int) : FragmentActionListener {
    override fun onAction(fragment: DialogFragment) {
        when (kind) {
            7 -> {
                val dialog = fragment as SortDialogFragment
                val activity = host as SearchActivity
                // No field chosen (the list was empty) keeps the current sort.
                if (dialog.selectedField.isNotEmpty()) {
                    activity.query.sortField = dialog.selectedField
                }
                activity.query.sortDirection = if (dialog.descending) SortDirection.DESC else SortDirection.ASC
                activity.applySearch()
            }
        }
    }
}
