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
    val text = MutableLiveData<String?>(content.displayText)

    @JvmField
    val inputValue = MutableLiveData<String?>(content.input_value_each_time)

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

    @JvmField
    val isLayoutVisible = MutableLiveData(true)

    @JvmField
    val isButtonVisible = MutableLiveData(false)

    @JvmField
    val buttonVisible: MutableLiveData<Boolean> = isButtonVisible

    @JvmField
    val dropdownVisible = MutableLiveData(false)

    @JvmField
    val dateValue = MutableLiveData<String?>(null)

    @JvmField
    val dateChanged = MutableLiveData(false)

    @JvmField
    val placeName = MutableLiveData<String?>(null)

    @JvmField
    val isPlaceSelected = MutableLiveData(false)

    @JvmField
    val placeSelectRequested = MutableLiveData(false)

    @JvmField
    val choosePlaceEvent = MutableLiveData<Boolean?>(null)

    @JvmField
    val deleteEvent = MutableLiveData<Boolean?>(null)

    @JvmField
    val selection = MutableLiveData<String?>(null)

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
                // Dates are picked, not typed.
                isFocusable.value = false
                isButtonVisible.value = true
                dateValue.value = content.input_value_each_time
            }
            InventoryAttribute.InventoryAttributeType.Selectable.toString() -> {
                isFocusable.value = false
                dropdownVisible.value = true
            }
            "Place" -> {
                isFocusable.value = false
                isButtonVisible.value = true
                placeName.value = content.input_value_each_time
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
