package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.GeneratedActivityBase
import com.norvirix.twics.inventorymanager.R
import app.databinding.DetailInfoBinding
import extension.setOnTouchAnimateListener
import kotlinx.coroutines.launch
import livedata.observeNotNull
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.StocktakeVariantEditor
import stocktake.variant.VariantAddUiHandler
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.Loader

/**
 * Screen for adding a variant to a stocktake item; the stock and stocktake item come from the
 * launching intent's extras.
 */
class StocktakeWorkVariantAddActivity : GeneratedActivityBase(31) {

    lateinit var binding: DetailInfoBinding

    val stock by lazy { Loader.stockFromExtra(this) }
    val stocktakeItem by lazy { Loader.stocktakeItemFromExtra(this) }

    override fun inflateBinding() {
        super.inflateBinding()
        // Attaches the layout into the base container, so the base binding must be inflated first
        // by the super call.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.stocktake_work_variant_add_activity, baseBinding.container as FrameLayout, true
        )
    }

    /** The view model is made once the activity's saved state is restored (BaseStocktakeActivity's hook after super.onCreate), as the variant list screen does. */
    override fun onBindingReady() {
        super.onBindingReady()
        createViewModel()
    }

    fun createViewModel() {
        viewModel = ViewModelProvider(this)[StocktakeWorkVariantAddViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // With no stocktake item in the extras the title is left untouched and the variant name
        // stays as inflated.
        stocktakeItem?.run {
            binding.detailTitle.text = customName
            binding.variantName.text = ""
        }

        binding.confirmButton.setOnTouchAnimateListener {
            StocktakeVariantEditor.Confirmer.addStocktakeItemVariant(
                context = this@StocktakeWorkVariantAddActivity,
                binding = binding,
                viewModel = viewModel as StocktakeWorkVariantAddViewModel,
                intent = intent,
                resultCode = Activity.RESULT_OK
            )
        }
        binding.cancelButton.setOnTouchAnimateListener {
            StocktakeVariantEditor.Canceler.onCancel(this@StocktakeWorkVariantAddActivity, binding)
        }

        // Both observers write the confirm button's enabled state, so whichever value changed last
        // wins.
        // The saving flag only re-enables it once the form itself is enabled (the variants are loaded).
        (viewModel as StocktakeWorkVariantAddViewModel).isEnabled.observeNotNull(this) { enabled ->
            binding.confirmButton.isEnabled = enabled
        }

        (viewModel as StocktakeWorkVariantAddViewModel).isSaving.observe(this) { processing ->
            binding.confirmButton.isEnabled = !processing
                && (viewModel as StocktakeWorkVariantAddViewModel).isEnabled.value == true
        }

        // The form rows are built once the variant attributes are loaded, and a saved variant
        // syncs and closes the screen (VariantAddUiHandler steps 0 and 1).
        (viewModel as StocktakeWorkVariantAddViewModel).isEnabled.observeNotNull(this) { enabled ->
            VariantAddUiHandler(this, 0).invoke(enabled)
        }
        (viewModel as StocktakeWorkVariantAddViewModel).isSaved.observeNotNull(this) { saved ->
            VariantAddUiHandler(this, 1).invoke(saved)
        }


        // Variants load only when a stock came with the intent; otherwise the view model's
        // variants stay null.
        stock?.let { stock ->
            val model = viewModel as StocktakeWorkVariantAddViewModel
            model.viewModelScope.launch {
                model.variants = model.repository.getVariants(stock)
                // The form can be built and confirmed once its rows are known.
                model.isEnabled.value = true
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST = 0
        const val DEFAULT_CODE = 0
        const val INIT_MARKER = 0
    }

    /** Shows that the new variant is being saved (RunnableTask kind 9 before it sends). */
    fun showProgress() {
        (viewModel as StocktakeWorkVariantAddViewModel).isSaving.value = true
    }
}
