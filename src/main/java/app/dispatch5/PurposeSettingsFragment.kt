/*
 * Builds a settings screen for one screen purpose, read from a static field that must be set
 * before construction. The init block packs the shared-preferences name, the purpose, a preference
 * resource and a title into the arguments. onCreatePreferences then adds switches according to
 * which account features are available. Each attribute switch gets an
 * AttributePreferenceChangeListener that points back at this fragment and writes the choice
 * through AppPreferences.
 */
package app.dispatch5

import android.os.Bundle
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import app.binding.AccountFeature
import app.binding.AccountManager as FeatureAvailability
import app.log.AppLog
import preferences.AppPreferences
import guide.GuideHelper

class PurposeSettingsFragment : SwitchPreferenceFragment() {

    /**
     * Every instance shares purpose, and onCreatePreferences reads it again. If it is changed
     * between construction and preference creation, the arguments and the switches no longer
     * match.
     */
    companion object{
        /** 設定画面の起動場所. 生成前に設定する. */
        @JvmField
        var purpose: String? = null
    }

    init {
        val bundle = Bundle()
        bundle.putString("ARG_SHARED_PREFERENCE_NAME", AppPreferences.getSharedPreferencesName(context))
        bundle.putString("ARG_PURPOSE", purpose)
        // Any other purpose, including null, makes construction throw IllegalArgumentException.
        when (purpose) {
            "PURPOSE_LOADING" -> {
                // Loading, stocktake and unloading use the same preference resource. Loading and
                // unloading also share a title, while the stock list has its own resource and its
                // own title.
                bundle.putInt("ARG_PREFERENCE_RESOURCE_ID", 2132082694)
                bundle.putInt("ARG_FRAGMENT_TITLE", 2131887883)
            }

            "PURPOSE_STOCK_LIST" -> {
                bundle.putInt("ARG_PREFERENCE_RESOURCE_ID", 2132082693)
                bundle.putInt("ARG_FRAGMENT_TITLE", 2131887884)
            }

            "PURPOSE_STOCKTAKE" -> {
                bundle.putInt("ARG_PREFERENCE_RESOURCE_ID", 2132082694)
                bundle.putInt("ARG_FRAGMENT_TITLE", 2131887885)
            }

            "PURPOSE_UNLOADING" -> {
                bundle.putInt("ARG_PREFERENCE_RESOURCE_ID", 2132082694)
                bundle.putInt("ARG_FRAGMENT_TITLE", 2131887883)
            }

            else -> throw IllegalArgumentException()
        }
        // Assigned in init so that the arguments are in place before the fragment is attached.
        arguments = bundle
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        AppLog.debug()
        val model = FeatureAvailability(context)

        // The three transaction purposes list attribute switches saved as the stocktake selection.
        // The only other purpose that can reach here is the stock list, because init rejects the
        // rest.
        when (purpose) {
            "PURPOSE_LOADING", "PURPOSE_UNLOADING", "PURPOSE_STOCKTAKE" -> {
                // Attribute switches appear only when the optional-attribute feature is available.
                // Hidden attributes are left out, and each switch starts on when its name is in
                // the saved selection.
                if (model.isFunctionAvailable(AccountFeature.OptionalAttribute)) {
                    val attributes = InventoryAttribute.getAllExceptHidden(requireContext())
                    val selectedAttributes = AppPreferences.getSelectedAttributes(requireActivity())
                    for(attribute in attributes) {
                        addSwitchPreference(null,
                                attribute.name,
                                selectedAttributes.contains(attribute.name),
                                AttributePreferenceChangeListener(this,
                                        attribute,
                                        ATTRIBUTE_PREFERENCE_ON_STOCKTAKE))
                    }
                }
            }

            else ->{
                if (model.isFunctionAvailable(AccountFeature.Stocktake)) {
                    // These switches get fixed keys and no change listener, unlike the attribute
                    // switches, which get a null key and a listener.
                    addSwitchPreference("SP_KEY_IS_DISPLAY_CHECKED_AT_ON_STOCK_LIST",
                            getString(R.string.label_display_checked_at),
                            AppPreferences.isCheckedAtDisplayed(requireContext()),
                            null)
                }
                // This switch reads its starting value straight from the preferences under its own
                // key, and defaults to false.
                if (GuideHelper.isOptimalInventoryLevelEnabled(requireContext(), null)) {
                    addSwitchPreference("SP_KEY_IS_DISPLAY_OPTIMAL_INVENTORY_LEVEL_ON_STOCK_LIST",
                            getString(R.string.label_display_optimal_inventory_level),
                            AppPreferences.get(requireContext())
                                    .getBoolean("SP_KEY_IS_DISPLAY_OPTIMAL_INVENTORY_LEVEL_ON_STOCK_LIST", false),
                            null)
                }
                if (model.isFunctionAvailable(AccountFeature.OptionalAttribute)) {
                    val attributes = InventoryAttribute.getAllExceptHidden(requireContext())
                    // The stock-list branch reads its starting selection from
                    // getOptionalAttributes, while the stocktake branch above reads
                    // getSelectedAttributes.
                    val selectedAttributes = AppPreferences.getOptionalAttributes(requireContext())
                    for (attribute in attributes) {
                        addSwitchPreference(null,
                                attribute.name,
                                selectedAttributes.contains(attribute.name),
                                AttributePreferenceChangeListener(this,
                                        attribute,
                                        ATTRIBUTE_PREFERENCE_ON_STOCK_LIST))
                    }
                }
            }
        }
    }
}
