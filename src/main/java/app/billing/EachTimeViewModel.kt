package app.billing

import android.text.InputType
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent
import com.norvirix.twics.inventorymanager.model.InventoryAttribute

/**
 * State of one custom action content whose value is entered each time the action runs. The
 * widgets shown follow the content's input type: a text field for text and numbers, a button for
 * dates and places, a drop-down for selectable attributes.
 */
class EachTimeViewModel(
    @JvmField val content: CustomActionContent,
    @JvmField val index: Int
) {
    @JvmField
    val attributeInput: CustomActionContent = content

    @JvmField
    val inputValue = MutableLiveData<String?>(content.input_value_each_time)

    /** What the row's boxes show: the entered value (the field's name is their hint). */
    @JvmField
    val text: MutableLiveData<String?> = inputValue

    @JvmField
    val digits = MutableLiveData<String?>(null)

    @JvmField
    val inputType = MutableLiveData(InputType.TYPE_CLASS_TEXT)

    @JvmField
    val maxLines = MutableLiveData(1)

    @JvmField
    val isEditable = MutableLiveData(true)

    @JvmField
    val isFocusable = MutableLiveData(true)

    /** Shows the drop-down box (a Selectable's choices, the picked place) instead of the text field. */
    @JvmField
    val isLayoutVisible = MutableLiveData(false)

    @JvmField
    val isButtonVisible = MutableLiveData(false)

    @JvmField
    val buttonVisible: MutableLiveData<Boolean> = isButtonVisible

    @JvmField
    val dropdownVisible = MutableLiveData(false)

    /** The date picked for a Date input: it is the input's value. */
    @JvmField
    val dateValue: MutableLiveData<String?> = inputValue

    @JvmField
    val dateChanged = MutableLiveData(false)

    /** The place picked for a Place input: it is the input's value. */
    @JvmField
    val placeName: MutableLiveData<String?> = inputValue

    @JvmField
    val isPlaceSelected = MutableLiveData(false)

    /** The place picked for this input, as the selection screen sets it. */
    @JvmField
    val selectedPlace: MutableLiveData<String?> = placeName

    /** Set once a place was picked (or the pick was dismissed), answering the pending request. */
    @JvmField
    val finished: MutableLiveData<Boolean> = isPlaceSelected

    /** The Place button asks the screen for the place list (CustomActionSelectionActivity observes it). */
    @JvmField
    val choosePlaceEvent = MutableLiveData<Boolean?>(false)

    @JvmField
    val placeSelectRequested: MutableLiveData<Boolean?> = choosePlaceEvent

    @JvmField
    val deleteEvent = MutableLiveData<Boolean?>(false)

    /** The choice picked in the drop-down box (its text watcher sets it): it is the input's value. */
    @JvmField
    val selection: MutableLiveData<String?> = inputValue

    /** Whether the input is a drop-down choice (a Selectable attribute), for the list rows. */
    val isSelectType: MutableLiveData<Boolean>
        get() = dropdownVisible

    /** Whether the input is a place, picked from the place list. */
    val isPlaceType = MutableLiveData(content.inputType == "Place")

    /** The action content (with its inventory attribute) this input edits. */
    val attributeData: CustomActionContent
        get() = content

    /** The typed value, as the bulk operation confirm screen observes it. */
    val input: MutableLiveData<String?>
        get() = inputValue

    /**
     * A choice picked from a select-type input becomes its value. The selection is the value itself,
     * so an unchanged value is not set again (its observer would call this without end).
     */
    fun onSelectionChanged(value: String?) {
        if (inputValue.value != value) inputValue.value = value
    }

    init {
        when (content.inputType) {
            InventoryAttribute.InventoryAttributeType.Number.toString() -> {
                inputType.value = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                digits.value = "0123456789.-"
            }
            InventoryAttribute.InventoryAttributeType.MultiLine.toString() -> {
                inputType.value = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                maxLines.value = Int.MAX_VALUE
            }
            InventoryAttribute.InventoryAttributeType.Date.toString() -> {
                // Dates are picked, not typed: a tap on the date field opens the picker.
                isFocusable.value = false
            }
            InventoryAttribute.InventoryAttributeType.Selectable.toString() -> {
                isFocusable.value = false
                isLayoutVisible.value = true
                dropdownVisible.value = true
            }
            "Place" -> {
                isFocusable.value = false
                isLayoutVisible.value = true
                isButtonVisible.value = true
            }
        }
    }

    /**
     * The entered value is kept on the content, which applies it when the action runs.
     */
    fun setValue(value: String?) {
        content.input_value_each_time = value
        inputValue.value = value
    }
}
