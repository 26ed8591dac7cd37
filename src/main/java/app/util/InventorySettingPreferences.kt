package app.util

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences

/** Key of the stock-list display mode shown on the inventory settings screen. */
const val SP_KEY_INVENTORY_DISPLAY_MODE = "SP_KEY_INVENTORY_DISPLAY_MODE"

/** Key of the field list (JSON array of {fieldName, isDisplay}) saved by the stock-list field screen. */
const val SP_KEY_INVENTORY_LIST_EDIT_FIELDS = "SP_KEY_INVENTORY_LIST_EDIT_FIELDS"

/** The app's shared preferences, the same file AppPreferences reads and writes. */
fun getDefaultPreferences(context: Context): SharedPreferences = AppPreferences.getPreferences(context)

/** The stored display mode of the stock list; 0 (the stock's own photo) when never stored. */
fun loadDisplayMode(context: Context): Int =
    getDefaultPreferences(context).getInt(SP_KEY_INVENTORY_DISPLAY_MODE, 0)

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
