/*
 * Shows one switch for whether receiving displays the total amount, and keeps that choice in the
 * app preferences. inflateBinding creates the view model and inflates the layout into the base
 * activity's content container. onCreate uses both only after super.onCreate, so they must already
 * be set by then. The stored value is loaded into displayTotalAmount, and every later non-null
 * change is written back under the same key.
 */
package com.norvirix.twics.inventorymanager.ui.receive.settings

import android.view.ViewGroup
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseStocktakeActivity
import com.norvirix.twics.inventorymanager.R
import livedata.observeNotNull
import app.databinding.SwitchSettingsBinding
import com.norvirix.twics.inventorymanager.ui.receive.settings.ReceivingSettingViewModel
import preferences.AppPreferences

class ReceivingSettingActivity : BaseStocktakeActivity() {

    private lateinit var binding: SwitchSettingsBinding

    override fun inflateBinding() {
        super.inflateBinding()
        viewModel = ViewModelProvider(this).get(ReceivingSettingViewModel::class.java)
        // Passing true attaches the inflated layout to the content container, so no separate
        // addView call is needed.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.receiving_setting_activity,
            baseBinding.contentContainer as ViewGroup,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel as ReceivingSettingViewModel
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val receivingSettingsViewModel = viewModel as ReceivingSettingViewModel
        // The switch shows and sets the view model's setting (the binding reads its switch model).
        binding.mListener = receivingSettingsViewModel.switchModel
        binding.invalidateAll()
        // The stored value is set before the observer is added. A missing key gives true, and the
        // observer's first call writes that true back to the preferences.
        receivingSettingsViewModel.displayTotalAmount.value =
            AppPreferences.getPreferences(this).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", true)
        receivingSettingsViewModel.displayTotalAmount.observeNotNull(this) {
            AppPreferences.getPreferences(this).edit()
                .putBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_RECEIVING", it)
                .apply()
        }
    }

    companion object {
        /** A constant the Java click handlers read before acting on this screen (no flags). */
        @JvmField
        val INITIAL_VALUE = 0
    }
}
