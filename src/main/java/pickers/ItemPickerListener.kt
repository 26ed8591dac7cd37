package pickers

import androidx.lifecycle.MutableLiveData
import app.dialog.ClearCallback
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity

/**
 * Clear button of the search condition date picker: empties the date and redraws the edited
 * condition row so the field shows blank.
 */
class ItemPickerListener(
    private val date: MutableLiveData<*>,
    private val activity: InventorySearchConditionEditActivity,
) : ClearCallback {
    override fun onClear() {
        @Suppress("UNCHECKED_CAST")
        (date as MutableLiveData<Any?>).value = ""
        activity.notifyAdapterChanged()
    }
}
