package app.settings2

import androidx.lifecycle.ViewModel
import app.inventory.dao.AttributeListBinding
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.InventoryAttribute.InventoryAttributeType

/**
 * Edit state of one InventoryAttribute for AttributeEditFragment; it survives recreation, the
 * validation manager lives only as long as the fragment's views.
 */
class AttributeEditViewModel : ViewModel() {

    lateinit var attribute: InventoryAttribute

    var title: String = ""

    var required: Boolean = false

    var order: String = ""

    var options: ArrayList<String> = ArrayList()

    @JvmField
    var selectedOption: String? = null

    var validationManager: AttributeListBinding? = null

    /**
     * The type of a saved attribute is fixed, so its options can be edited only when it is
     * already a selectable one.
     */
    fun canEditOptions(): Boolean =
        !attribute.isSaved || attribute.getType() == InventoryAttributeType.Selectable
}
