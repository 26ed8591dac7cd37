/*
 * Stores a switch toggle for one inventory attribute under that attribute's name. The type
 * constant picks whether it is saved as the stocktake selection or as the stock-list selection.
 */
package app.dispatch5

import androidx.preference.Preference
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.model.InventoryAttribute

/** 棚卸・入出荷画面に表示する属性の設定. */
internal const val ATTRIBUTE_PREFERENCE_ON_STOCKTAKE = 0

/** 品番一覧画面に表示する属性の設定. */
internal const val ATTRIBUTE_PREFERENCE_ON_STOCK_LIST = 1

class AttributePreferenceChangeListener(
        val mFragment: PurposeSettingsFragment,
        val mAttribute: InventoryAttribute,
        private val type: Int
) : Preference.OnPreferenceChangeListener {


    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Any type other than ATTRIBUTE_PREFERENCE_ON_STOCKTAKE takes the stock-list branch. Both
        // branches need newValue to be a non-null Boolean, or the cast or the !! throws.
        when (type) {
            ATTRIBUTE_PREFERENCE_ON_STOCKTAKE ->
                AppPreferences.setSelectedAttributeOnStocktake(mFragment.requireActivity(),
                                                               mAttribute.name,
                                                               (newValue as Boolean?)!!)

            else ->
                AppPreferences.setSelectedAttributeOnStockList(mFragment.requireContext(),
                                                               mAttribute.name,
                                                               newValue as Boolean)
        }
        // Returning true lets the preference commit the new switch state.
        return true
    }
}
