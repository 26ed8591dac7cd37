package extensions

import android.content.Context
import android.view.View
import app.view.setOnSingleClickListener as setSingleClick
import app.util.getSavedFieldNames
import org.json.JSONException

object UiUtils {

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun setOnSingleClickListener(view: View, listener: Any) {
    view.setSingleClick { v ->
      if (listener is View.OnClickListener) {
        listener.onClick(v)
      } else {
        (listener as (View) -> Any?).invoke(v)
      }
    }
  }

  /** One field of the stock list's display settings: its name and whether the list shows it. */
  data class ListDisplaySetting(val key: String, val isVisible: Boolean)

  /**
   * The stock list's saved display fields in their saved order; empty when nothing was saved yet
   * or the saved list does not parse.
   */
  @JvmStatic
  fun getListDisplaySettings(context: Context): List<ListDisplaySetting> =
    try {
      getSavedFieldNames(context).map {
        ListDisplaySetting(it.getString("fieldName"), it.getBoolean("isDisplay"))
      }
    } catch (e: JSONException) {
      emptyList()
    }
}

/**
 * The preferences the stock list keeps its search state in (last category search, display
 * fields): the app's shared preferences.
 */
fun getInventoryAttributesOnStockList(context: Context): android.content.SharedPreferences =
  preferences.AppPreferences.prefs(context)
