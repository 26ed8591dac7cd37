/*
 * Edits the variant filter for the stock passed under the "stock" extra. onCreate runs right after
 * super.onCreate, so binding and viewModel must already be set by then; here they come from
 * inflateBinding and onBindingReady. A coroutine loads the stored variants for the stock through
 * the repository and publishes a filter while isSearching is true. VariantFilterActivityHandler
 * then reacts to the loaded filter (kind 0), to a finished save (1) and to a finished clear (2),
 * and the apply button hands off to kind 4. The app bar menu opens a date picker, and its result
 * goes into selectedDate, which is shown as the subtitle.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.filter

import app.di.GeneratedActivityBase
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.BaseActivity
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter
import com.norvirix.twics.inventorymanager.model.Stock
import app.databinding.InventoryDetailFormBinding
import extensions.setOnClickAction
import extensions.setOnMenuClickAction
import kotlinx.coroutines.launch
import livedata.observeNotNull
import app.dialog.ClearableDatePickerDialog
import util.showSafely
import util.toCalendar
import java.util.Calendar

class InventoryVariantFilterActivity : GeneratedActivityBase(2) {
    /**
     * Assigned in inflateBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InventoryDetailFormBinding

    lateinit var variantFilter: InventoryMasterVariantFilter

    /** The filter the form shows (set by VariantFilterActivityHandler when the loaded filter arrives); the apply button saves it. */
    @JvmField
    var currentFilter: InventoryMasterVariantFilter? = null

    /** [showConditionPicker] under the name the screen's handler (VariantFilterActivityHandler) calls it by. */
    fun setupConditionField(
        type: Int?,
        view: View,
        textInputLayout: TextView,
        callback: (condition: InventoryMasterVariantFilter.Condition) -> Unit,
    ) = showConditionPicker(type, view, textInputLayout, callback)

    /**
     * Read on first access; the cast throws if the "stock" extra is missing or is not a Stock.
     */
    private val stock: Stock by lazy {
        intent.getSerializableExtra("stock") as Stock
    }

    /**
     * Presets the dialog from dateString in the pattern yyyy/MM/dd and falls back to today when
     * dateString is null or toCalendar gives null. The callback receives the pick in that same
     * pattern, or null from the clear action; for example, month index 2 and day 5 become
     * ".../03/05".
     */
    fun showDatePicker(
        dateString: String?,
        callback: (String?) -> Unit,
    ) {
        val calendar = Calendar.getInstance()
        dateString?.toCalendar("yyyy/MM/dd")?.let {
            calendar.time = it.time
        }
        val datePickerDialog = ClearableDatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                callback("%04d/%02d/%02d".format(year, month + 1, dayOfMonth))
            },
            { callback(null) },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.showSafely(this)
    }

    override fun inflateBinding() {
        super.inflateBinding()
        // attachToRoot is true, so the form is added inside the base layout's content frame rather
        // than replacing it.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.inventory_variant_filter_activity,
            baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    override fun onBindingReady() {
        val modelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        // Every later cast of viewModel to InventoryVariantFilterViewModel relies on this
        // assignment.
        viewModel = modelProvider[InventoryVariantFilterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.topAppBar.setNavigationOnClickListener { finish() }
        // The picker opens on the current selectedDate, and its result is written back to
        // selectedDate, which drives the subtitle observer.
        binding.topAppBar.setOnMenuClickAction {
            showDatePicker((viewModel as InventoryVariantFilterViewModel).selectedDate.value) { date ->
                (viewModel as InventoryVariantFilterViewModel).selectedDate.value = date
            }
        }
        binding.applyButton.setOnClickAction {
            (viewModel as InventoryVariantFilterViewModel).isSearching.postValue(true)
            // The screen's handler saves the filter shown (VariantFilterActivityHandler's apply branch).
            app.ui.callbacks.VariantFilterActivityHandler(this, 4).invoke(it)
        }
        (viewModel as InventoryVariantFilterViewModel).selectedDate.observeNotNull(this) {
            binding.topAppBar.subtitle = it
        }

        (viewModel as InventoryVariantFilterViewModel).isValid.observeNotNull(this) {
            // Apply stays disabled until publishFilter sets isValid to true after the load.
            if (it) {
                binding.applyButton.isEnabled = true
            } else {
                binding.applyButton.isEnabled = false
            }
        }

        (viewModel as InventoryVariantFilterViewModel).isSearching.observeNotNull(this) {
            binding.searchingText.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        val model = viewModel as InventoryVariantFilterViewModel
        // Reading the lazy stock here makes a missing extra fail inside onCreate rather than
        // inside the coroutine.
        val currentStock = stock
        // isSearching is raised before the load and lowered after publishFilter returns, so the
        // searching text covers the whole load.
        model.viewModelScope.launch {
            model.isSearching.postValue(true)
            model.publishFilter(currentStock, model.repository.loadVariants(currentStock))
            model.isSearching.postValue(false)
        }
        // The screen's handler (VariantFilterActivityHandler): the loaded filter builds the form (0),
        // a saved (1) or cleared (2) filter closes the screen with RESULT_OK.
        model.filterLiveData.observeNotNull(this) { app.ui.callbacks.VariantFilterActivityHandler(this, 0).invoke(it) }
        model.saveDone.observeNotNull(this) { app.ui.callbacks.VariantFilterActivityHandler(this, 1).invoke(it) }
        model.loadingDone.observeNotNull(this) { app.ui.callbacks.VariantFilterActivityHandler(this, 2).invoke(it) }
    }

    /**
     * When type is given, the field first shows the label of the condition whose value equals
     * type; first throws NoSuchElementException if none matches. The popup lists every condition's
     * label in enum order, so a clicked position indexes straight back into conditions.
     */
    fun showConditionPicker(
        type: Int?,
        view: View,
        textInputLayout: TextView,
        callback: (condition: InventoryMasterVariantFilter.Condition) -> Unit,
    ) {
        val conditions = InventoryMasterVariantFilter.Condition.values()
        type?.let {
            val condition = conditions.first { condition -> condition.value == it }
            textInputLayout.text = getString(condition.displayStringResourceId)
        }
        // The popup takes its appearance from the theme's listPopupWindowStyle attribute.
        val listPopupWindow = ListPopupWindow(this, null, R.attr.listPopupWindowStyle)
        listPopupWindow.anchorView = view
        listPopupWindow.setAdapter(
            ArrayAdapter(
                this,
                R.layout.support_simple_spinner_dropdown_item,
                conditions.map {
                    getString(it.displayStringResourceId)
                }
            )
        )
        // Modal, so the popup takes focus while open.
        listPopupWindow.isModal = true
        // Each click on the anchor view reopens the same popup.
        view.setOnClickAction {
            listPopupWindow.show()
        }
        // On a pick, the field text and the callback get the same condition before the popup
        // closes.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            textInputLayout.text = getString(conditions[position].displayStringResourceId)
            callback(conditions[position])
            listPopupWindow.dismiss()
        }
    }

    companion object {
        const val DEFAULT_REQUEST = 0
        const val DEFAULT_SLOT = 0
        const val INIT_MARKER = 0
        const val STABLE_FLAGS = 0

        /**
         * The date picker of a date-type filter row on the given screen (the static form R8 left
         * in app/handlers/MultiActionLambda kind 2, the row's click): see showDatePicker.
         */
        @JvmStatic
        fun showDatePicker(activity: InventoryVariantFilterActivity, dateString: String?, callback: (String?) -> Unit) =
            activity.showDatePicker(dateString, callback)
    }
}
