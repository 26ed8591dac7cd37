/*
 * Sixteen listener interfaces: eleven declare no members, three each open an editor for a
 * category, inventory attribute or unit from a nullable model object, and the last two pass values
 * on to their implementer.
 */
package app.settings2

import com.norvirix.twics.inventorymanager.model.Category
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Unit

/**
 * Host interfaces of the settings fragments; SettingActivity implements all of them.
 */
interface OnEditCategoryListener

interface OnEditUnitListener

interface OnEditPlaceListener

interface OnShowUserInfoListener

interface OnEditOptionalAttributeListener

interface OnShowCategoryPropertyListener {
    fun openCategoryEditor(category: Category?)
}

interface OnShowInventoryAttributePropertyListener {
    fun openInventoryAttributeEditor(inventoryAttribute: InventoryAttribute?)
}

interface OnShowUnitPropertyListener {
    fun openUnitEditor(unit: Unit?)
}

interface OnShowPlacePropertyListener

interface OnNewPlaceRegisteredListener

interface OnNewCategoryRegisterListener

interface OnNewUnitRegisterListener

interface OnDeletedListener

interface OnBackListener

/**
 * Both methods take Any?, so an implementer must cast what it gets.
 */
interface InteractiveListener {
    fun onEditOptions(items: Any?)

    fun onAttributeSaved(attribute: Any?)
}

/**
 * Its one argument is a non-null String.
 */
interface InteractiveListener2 {
    fun onArgumentSet(argument: String)
}
