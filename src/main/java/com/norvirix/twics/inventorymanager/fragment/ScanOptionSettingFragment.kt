/*
 * Builds the scan option settings screen from an XML resource, stores its values in the app's
 * named shared preferences file, and then adds switches in code. The UPC-A switch is always added,
 * but it is enabled only when the saved scan method is the camera. The weight-scale switch is
 * created only when the account allows that feature. Because both switches are built in code, they
 * are looked up again by key afterwards to set their enabled state, checked state and change
 * listener.
 */
package com.norvirix.twics.inventorymanager.fragment

import app.binding.AccountFeature
import app.binding.AccountManager
import android.content.Context
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import com.norvirix.twics.inventorymanager.R
import preferences.AppPreferences
import app.scan.ScanMethod
class ScanOptionSettingFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before setPreferencesFromResource so that the inflated and added
        // preferences read and write this file rather than the default one.
        preferenceManager.sharedPreferencesName = AppPreferences.getSharedPreferencesName(requireContext())
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE

        setPreferencesFromResource(R.xml.pref_scan_option_setting, rootKey)
        // If the XML has no screen with this key, this is null and both added switches are
        // silently skipped by the ?. calls.
        val preferenceScreen = findPreference<PreferenceScreen>("preference_screen_option")
        activity?.let { it.title = getString(R.string.preference_menu_title_scan_option) }

        // UPC-A スイッチ項目を追加する
        with(SwitchPreferenceCompat(preferenceManager.context, null)) {
            val context = this.context
            // The default only applies while the key has no stored value yet.
            setDefaultValue(AppPreferences.isUpcAWithZero(context))
            summary = context.getString(R.string.preference_menu_scan_option_upca_desc)
            title = context.getString(R.string.preference_menu_title_scan_option_upca)
            layoutResource = R.layout.detail_setting_item
            widgetLayoutResource = R.layout.detail_setting_item_widget_switch

            // This key must match the lookup below that sets the enabled state.
            key = "SP_KEY_IS_UPC_A_WITH_ZERO"
            preferenceScreen?.addPreference(this)
        }

        // 重量スケール機能が利用可能な場合のみ表示するオプション
        val accountManager = AccountManager(activity)
        if (accountManager.isFunctionAvailable(AccountFeature.UseWeightScale)) {
            // 重量スケールを使用する
            with(SwitchPreferenceCompat(preferenceManager.context, null)) {
                val context = this.context
                summary = context.getString(R.string.preference_menu_scan_option_use_weight_scale_desc)
                title = context.getString(R.string.preference_menu_use_weight_scale_item)
                layoutResource = R.layout.detail_setting_item
                widgetLayoutResource = R.layout.detail_setting_item_widget_switch

                key = "SP_KEY_USE_WEIGHT_SCALE"
                preferenceScreen?.addPreference(this)
            }
        }

        // Any other scan method leaves the UPC-A switch visible but greyed out.
        val isEnableUPCA = ScanMethod.CAMERA == AppPreferences.getScanMethod(requireContext())

        val switchUPCA = findPreference<Preference>("SP_KEY_IS_UPC_A_WITH_ZERO")
        switchUPCA?.let {
            it.isEnabled = isEnableUPCA
        }

        val switchWeightScale = findPreference<SwitchPreferenceCompat>("SP_KEY_USE_WEIGHT_SCALE")
        switchWeightScale?.let {
            // The checked state comes from AppPreferences, not from the stored key. Returning true
            // from the listener lets the switch save its own value as well as calling
            // setUseWeightScale.
            it.isChecked = AppPreferences.isUseWeightScale(it.context)
            it.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                AppPreferences.setUseWeightScale(it.context, newValue as Boolean)
                true
            }
        }
    }
}
