package app.ui.listeners

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.FieldItem
import app.fields.InventoryVariantFilterIntents
import app.ui.BaseViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * State of the stock-list display-field screen: the orderable field rows, the two fixed toggles
 * (image and quantity) and the toggle events the rows send.
 */
class DisplayItemsViewModel : BaseViewModel() {
    /** The orderable rows, every field except image and quantity. */
    @JvmField
    val fieldItems = MutableLiveData<ArrayList<FieldItem>>()

    /** A row toggle: [item, newChecked]. */
    @JvmField
    val checkedItems = MutableLiveData<List<Any>>()

    /** The image toggle. */
    @JvmField
    val primaryItem = MutableLiveData<FieldItem?>()

    /** The quantity toggle. */
    @JvmField
    val secondaryItem = MutableLiveData<FieldItem?>()

    /** Set once the settings were written. */
    @JvmField
    val isSaved = MutableLiveData(false)

    val actionEvent: MutableLiveData<List<Any>> get() = checkedItems
    val leftToggleChecked: MutableLiveData<FieldItem?> get() = primaryItem
    val rightToggleChecked: MutableLiveData<FieldItem?> get() = secondaryItem

    companion object {
        /**
         * The saved entries as rows, in saved order, each labelled for display. Throws
         * JSONException when an entry lacks its fieldName or isDisplay.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun loadFields(context: Context, saved: List<JSONObject>): MutableList<FieldItem> =
            saved.mapTo(ArrayList()) { entry ->
                val fieldName = entry.getString("fieldName")
                FieldItem(fieldName, InventoryVariantFilterIntents.label(context, fieldName), entry.getBoolean("isDisplay"))
            }
    }
}

/** The name ClickActionListener reads the same view model by. */
typealias ItemSelectionViewModel = DisplayItemsViewModel
