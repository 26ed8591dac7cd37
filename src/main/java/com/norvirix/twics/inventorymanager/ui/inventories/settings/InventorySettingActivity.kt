/*
 * Shows the inventory settings screen. The layout is inflated in inflateBinding and the view model
 * is created in onBindingReady; both must be done before onCreate reads binding and viewModel. Two
 * intent extras can hide parts of the layout. The view model loads its values from preferences,
 * and its four LiveData values are observed through numbered InventorySettingSwitchHandler
 * callbacks. Three click flags are turned into those observed flags. Three result launchers are
 * registered, each with its own numbered reload handler.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.settings

import app.di.GeneratedActivityBase
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.AccountManager
import app.databinding.SettingViewBinding
import contracts.ActivityResultContractsStart
import livedata.observeNotNull
import app.inventory.settings.InventorySettingReloadHandler
import app.inventory.settings.InventorySettingSwitchHandler
import com.norvirix.twics.inventorymanager.R

class InventorySettingActivity : GeneratedActivityBase(32) {
    companion object {
        const val DEFAULT_REQUEST = 0
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: SettingViewBinding
    lateinit var settingsHolder: AccountManager
    /**
     * The launchers differ only in the index passed to InventorySettingReloadHandler (0, 1, 2).
     */
    @JvmField
    val launcherFirst = registerForActivityResult(ActivityResultContractsStart(6), InventorySettingReloadHandler(this, 0))
    @JvmField
    val launcherSecond = registerForActivityResult(ActivityResultContractsStart(6), InventorySettingReloadHandler(this, 1))
    @JvmField
    val launcherThird = registerForActivityResult(ActivityResultContractsStart(6), InventorySettingReloadHandler(this, 2))

    override fun inflateBinding() {
        super.inflateBinding()
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_setting_activity, getBaseBinding().contentContainer as FrameLayout, true)
    }

    override fun onBindingReady() {
        val createProvider = ViewModelProvider(this, defaultViewModelProviderFactory)
        viewModel = createProvider[InventorySettingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel as InventorySettingViewModel

        setSupportActionBar(binding.toolbar)

        // Navigation only finishes the screen and sets no result.
        binding.toolbar.setNavigationOnClickListener { finish() }


        // When KEY_HIDE_TOUCH_ACTION_SETTING is true, both the header and the body layouts are
        // hidden. Either extra defaults to false, so the full screen is shown.
        if (intent.getBooleanExtra("KEY_HIDE_TOUCH_ACTION_SETTING", false)) {
            binding.headerLayout.visibility = View.GONE
            binding.bodyLayout.visibility = View.GONE
        }
        if (intent.getBooleanExtra("KEY_HIDE_INVENTORY_SHOW_SETTING", false)) {
            binding.titleView.visibility = View.GONE
        }

        (viewModel as InventorySettingViewModel).loadSettings(this)
        (viewModel as InventorySettingViewModel).isShowQuantityDialogOnList.observeNotNull(this, InventorySettingSwitchHandler(this, 0))
        (viewModel as InventorySettingViewModel).isTouchActionHidden.observeNotNull(this, InventorySettingSwitchHandler(this, 1))
        (viewModel as InventorySettingViewModel).isInventoryShowHidden.observeNotNull(this, InventorySettingSwitchHandler(this, 2))
        (viewModel as InventorySettingViewModel).isLoadingFlag.observeNotNull(this, InventorySettingSwitchHandler(this, 3))
        // The rows' taps (the binding's click listeners set these flags) open their screens through
        // the three flags observed above: searched fields, list fields, stock screen items.
        val settings = viewModel as InventorySettingViewModel
        // A false click value is ignored. A true one is copied into the flag that handler 1, 2 or
        // 3 observes, so the click and what it opens stay decoupled.
        settings.actionClickEvent.observeNotNull(this) { if (it) settings.isTouchActionHidden.value = true }
        settings.buttonClicked.observeNotNull(this) { if (it) settings.isInventoryShowHidden.value = true }
        settings.optionClickEvent.observeNotNull(this) { if (it) settings.isLoadingFlag.value = true }
    }
}
