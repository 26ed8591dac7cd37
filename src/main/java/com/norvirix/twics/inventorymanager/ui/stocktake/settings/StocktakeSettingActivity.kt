/*
 * Hosts the stocktake settings screen by inflating its layout into the base activity's container
 * and binding the toolbar and an InventoryViewModel to it. It then asks that model to load the
 * settings and sends four of its LiveData streams to StocktakeSettingObserver instances that
 * differ only by index. Two activity-result launchers report back through
 * StocktakeSettingResultCallback with index 0 or 1.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.settings

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.cysavel.split.DispatchingClickListener
import com.norvirix.twics.inventorymanager.R
import app.databinding.ToolbarBinding3
import livedata.observeNotNull
import stocktake.setting.InventoryViewModel
import stocktake.setting.StocktakeSettingObserver
import stocktake.setting.StocktakeSettingResultCallback
import app.ui.BaseStocktakeActivity

class StocktakeSettingActivity: BaseStocktakeActivity() {

    /**
     * Set only in inflateBinding; reading it before that method has run throws
     * UninitializedPropertyAccessException, so onCreate relies on it having run by the time
     * super.onCreate returns.
     */
    lateinit var binding: ToolbarBinding3


    override fun inflateBinding() {
        super.inflateBinding()
        // super.inflateBinding runs first so baseBinding exists for the container lookup; the
        // model is scoped to this activity and so survives configuration changes.
        viewModel = ViewModelProvider(this).get(InventoryViewModel::class.java)
        // With attachToParent true the layout is added straight into the container, which must be
        // a FrameLayout or the cast throws.
        binding = DataBindingUtil.inflate<ToolbarBinding3>(layoutInflater, R.layout.stocktake_setting_activity, baseBinding.container as FrameLayout, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as InventoryViewModel

        setSupportActionBar(binding.toolbar)

        val listener = DispatchingClickListener(this, 26)
        binding.toolbar.setNavigationOnClickListener(listener)


        (viewModel as InventoryViewModel).loadSettings(this)

        (viewModel as InventoryViewModel).showQuantityDialogOnListLiveData.observeNotNull(this, StocktakeSettingObserver(this, 0))
        (viewModel as InventoryViewModel).showSearchedFieldsLiveData.observeNotNull(this, StocktakeSettingObserver(this, 1))
        (viewModel as InventoryViewModel).showDisplayedFieldsLiveData.observeNotNull(this, StocktakeSettingObserver(this, 2))
        (viewModel as InventoryViewModel).showStartDateLiveData.observeNotNull(this, StocktakeSettingObserver(this, 3))

    }

    @JvmField
    val searchedFieldsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StocktakeSettingResultCallback(this, 0))
    @JvmField
    val displayedFieldsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StocktakeSettingResultCallback(this, 1))

    companion object {
        /** A constant the Java click handlers read before acting on this screen (no flags). */
        @JvmField
        val DEFAULT_CODE = 0
    }
}
