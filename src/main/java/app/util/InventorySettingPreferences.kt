package app.util

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences

/** Key of the field list (JSON array of {fieldName, isDisplay}) saved by the stock-list field screen. */
const val SP_KEY_INVENTORY_LIST_EDIT_FIELDS = "SP_KEY_INVENTORY_LIST_EDIT_FIELDS"

/** The app's shared preferences, the same file AppPreferences reads and writes. */
fun getDefaultPreferences(context: Context): SharedPreferences = AppPreferences.getPreferences(context)

/** How many fields the stock search looks in: the searched-fields switches (settings_stock_search) that are on. */
fun countSearchedFields(context: Context): Int =
    listOf("TITLE", "CATEGORY", "PLACE", "STATE", "QUANTITY", "CODE", "ETC", "OPTIONAL_ATTRIBUTES")
        .count { getDefaultPreferences(context).getBoolean("SP_KEY_IS_FREE_WORD_SEARCH_$it", true) }

/**
 * The saved stock-list field entries, in their saved order, each a JSON object with fieldName
 * and isDisplay. Before anything is saved, every field a row can show (SearchQueryHelper), each
 * displayed: the list the field screen starts from and the rows show. Throws JSONException when
 * the saved value does not parse, so callers fall back to their default list.
 */
@Throws(JSONException::class)
fun getSavedFieldNames(context: Context): List<JSONObject> {
    val json = getDefaultPreferences(context).getString(SP_KEY_INVENTORY_LIST_EDIT_FIELDS, null)
        ?: return app.inventory.search.SearchQueryHelper.readFields(context).map {
            JSONObject().put("fieldName", it).put("isDisplay", true)
        }
    val array = JSONArray(json)
    return (0 until array.length()).map { array.getJSONObject(it) }
}
