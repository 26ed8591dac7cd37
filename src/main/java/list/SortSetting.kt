package list

import android.content.Context
import app.inventory.search.SearchQuery
import app.inventory.search.SortDirection
import preferences.AppPreferences

/**
 * The stored sort of one list screen: field and direction kept in the preferences under
 * [key]; the list starts sorted by what was chosen last.
 */
class SortSetting(private val context: Context, private val key: String) {

    /** One sort order: a query field and its direction. */
    data class Sort(val field: String, val direction: SortDirection) {
        /** The same field, the other way round. */
        fun reversed(): Sort =
            Sort(field, if (direction == SortDirection.DESC) SortDirection.ASC else SortDirection.DESC)
    }

    /** The sort stored last, or the query's default (newest update first) when none is stored. */
    fun defaultSort(): Sort {
        val prefs = AppPreferences.prefs(context)
        val field = prefs.getString("${key}_FIELD", null) ?: SearchQuery.DEFAULT_SORT_FIELD
        val direction = prefs.getString("${key}_DIRECTION", null)
            ?.let { stored -> SortDirection.values().firstOrNull { it.name == stored } }
            ?: SortDirection.DESC
        return Sort(field, direction)
    }

    /** Stores [sort] so the next [defaultSort] returns it. */
    fun save(sort: Sort) {
        AppPreferences.prefs(context).edit()
            .putString("${key}_FIELD", sort.field)
            .putString("${key}_DIRECTION", sort.direction.name)
            .apply()
    }
}
