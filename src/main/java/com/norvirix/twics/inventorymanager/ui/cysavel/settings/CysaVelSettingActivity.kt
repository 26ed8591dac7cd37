/*
 * Shows a toolbar screen with one switch whose state is kept in shared preferences under the
 * total-amount-on-packing-slips key. inflateBinding builds the view model and the content binding,
 * then onCreate loads the stored flag into the view model's LiveData and observes it, so each
 * change is written back to preferences.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.settings

import android.view.ViewGroup
import app.databinding.SwitchToolbarBinding
import com.norvirix.twics.inventorymanager.ui.cysavel.settings.CysaVelSettingViewModel as ToggleViewModel
import preferences.AppPreferences
import livedata.observeNotNull
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseStocktakeActivity

class CysaVelSettingActivity: BaseStocktakeActivity() {
    lateinit var binding: SwitchToolbarBinding

    override fun inflateBinding(){
        super.inflateBinding()
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(ToggleViewModel::class.java)
        // The binding is attached to the base content container; because binding is lateinit, it
        // has to be assigned here before onCreate reads it, or that access throws.
        binding = SwitchToolbarBinding.inflate(layoutInflater, baseBinding.contentContainer as ViewGroup, true);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel as ToggleViewModel

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // When nothing is stored under the key, the flag starts as INITIAL_STATE, which is true.
        AppPreferences.sharedPreferences(this).getBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", INITIAL_STATE).also {
            (viewModel as ToggleViewModel).isDisplayTotalAmount.value =  it
        }

        (viewModel as ToggleViewModel).isDisplayTotalAmount.observeNotNull(this) {
            // Each emitted value is saved under the same key read above, and apply() stores it
            // without blocking the caller.
            AppPreferences.sharedPreferences(this).edit().run {
                putBoolean("SP_KEY_IS_DISPLAY_TOTAL_AMOUNT_ON_PACKING_SLIPS", it)
                apply()
            }
        }
    }

    companion object
    {
        const val INITIAL_STATE = true
    }
}
