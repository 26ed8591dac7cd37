/*
 * Creates a new inventory search condition or edits the one passed in EXTRA_CONDITION.
 * onBindingReady supplies the view model and inflates the layout into the base container; onCreate
 * uses both right after super.onCreate, so they must already be set. onCreate wires a
 * MediatorLiveData, canSave, to recompute from the column, value, dates and operator through one
 * shared observer, and the save menu item follows canSave. When the view model's SavedStateHandle
 * carries earlier state, the inputs come back from it. Otherwise the condition list is built
 * fresh: a column-selector placeholder at index 0, plus the condition at index 1 when editing.
 * Other screens return picks through two launchers, and showDatePicker edits a "yyyy/MM/dd" string
 * held in a LiveData.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit

import app.di.GeneratedActivityBase
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseActivity
import app.cysavel.split.DispatchingClickListener
import com.norvirix.twics.inventorymanager.R
import app.inventory.search.SearchCondition
import searchcondition.SearchConditionEditHandler as ActionHandler
import searchcondition.ActivityStateSupplier
import searchcondition.FallbackCondition as ColumnSelectCondition
import searchcondition.SearchResultCallback as ResultCallback
import searchcondition.SearchConditionEditAdapter
import app.databinding.SearchConditionEditBindingBase
import app.dialog.ClearableDatePickerDialog
import app.billing.EditDatePickerListener
import app.callbacks.FunctionObserver as ModelBinder
import pickers.ItemPickerListener
import preferences.AppPreferences
import app.util.DateUtils
import utils.DialogUtils
import java.util.Calendar
import java.util.Date

class InventorySearchConditionEditActivity() : GeneratedActivityBase(30) {
    private lateinit var binding: SearchConditionEditBindingBase
    lateinit var adapter: SearchConditionEditAdapter
    @JvmField
    var condition: SearchCondition? = null
    /**
     * Defaults to false when the caller sends no EXTRA_IS_STOCKTAKE_SEARCH.
     */
    private var isStocktakeSearch = false
    /**
     * Both launchers are created at construction, before the activity starts, and each routes its
     * result to a different ResultCallback kind.
     */
    private val conditionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 0))
    private val columnSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 1))

    /** The place screen's launcher (its result, ResultCallback 0, is the chosen place), as the Java handler reads it. */
    @JvmField
    val placeSettingLauncher: ActivityResultLauncher<Intent> = conditionLauncher

    /** The category screen's launcher (its result, ResultCallback 1, is the chosen category), as the Java handler reads it. */
    @JvmField
    val categorySettingLauncher: ActivityResultLauncher<Intent> = columnSelectLauncher

    /** Whether the column picker offers the stocktake columns too (searchcondition/SearchConditionEditHandler kind 3). */
    fun includesStocktakeColumns(): Boolean = isStocktakeSearch

    /** The screen's binding (its toolbar and condition rows). */
    fun binding(): SearchConditionEditBindingBase = binding

    /** Redraws the edited condition row after a pick (searchcondition/PopupItemClickListener). */
    fun updateViews() = notifyAdapterChanged()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a lifecycle owner, the layout's LiveData bindings refresh on changes and stop when
        // the activity is destroyed.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as InventorySearchConditionEditViewModel?

        val intent = getIntent()
        if (intent.hasExtra(EXTRA_CONDITION)) {
            // The cast throws if the extra holds something other than a SearchCondition.
            condition = intent.getSerializableExtra(EXTRA_CONDITION) as SearchCondition
            (viewModel as InventorySearchConditionEditViewModel).editingState.setValue(true)
        }
        isStocktakeSearch = intent.getBooleanExtra(EXTRA_IS_STOCKTAKE_SEARCH, false)
        setSupportActionBar(binding.topAppBar)
        binding.topAppBar.setNavigationOnClickListener(DispatchingClickListener(this, 29))
        AppPreferences.setMenuClickListener(binding.topAppBar, ActionHandler(this, 10))
        setTitle(if (condition != null) R.string.search_condition_edit else R.string.search_condition_new_title)

        val model = viewModel as InventorySearchConditionEditViewModel
        val condition = this.condition
        val displayColumnName = model.displayColumnName
        val column = model.column
        // A new condition shows the "select column" prompt; an edited one seeds column with the
        // passed condition.
        if (condition == null) {
            displayColumnName.value = getString(R.string.text_select_column)
        } else {
            column.value = condition
        }
        val canSave = model.canSave
        // 入力の変化を保存可否の判定に反映する
        val observer = model.observer
        // One observer is shared by all five sources, so a change to any input re-runs the same
        // save check.
        canSave.addSource(
            column,
            observer
        )
        canSave.addSource(
            model.value,
            observer
        )
        canSave.addSource(
            model.fromDate,
            observer
        )
        canSave.addSource(
            model.toDate,
            observer
        )
        canSave.addSource(
            model.operator,
            observer
        )
        // hasSaveState was read once in the view model's init from the "HAS_SAVE_STATE" key. These
        // keys must match the ones the view model writes in its onStart.
        if (model.hasSaveState == true) {
            model.dataList.value =
                model.savedStateHandle["DATA_LIST"]
            model.editingState.value =
                model.savedStateHandle["EDITING_STATE"]
            canSave.value =
                model.savedStateHandle["CAN_SAVE_STATE"]
            displayColumnName.value =
                model.savedStateHandle["DISPLAY_COLUMN_NAME"]
            column.value =
                model.savedStateHandle["USER_INPUT_CONDITION"]
            model.value.value =
                model.savedStateHandle["USER_INPUT_VALUE"]
            model.fromDate.value =
                model.savedStateHandle["USER_INPUT_FROM_DATE"]
            model.toDate.value =
                model.savedStateHandle["USER_INPUT_TO_DATE"]
            model.operator.value =
                model.savedStateHandle["USER_INPUT_OPERATOR"]
        }
        val layoutManager = LinearLayoutManager(this)
        // The list is vertical: row 0 is the column selector and row 1 the condition being edited.
        binding.conditionList.setLayoutManager(layoutManager)
        adapter = SearchConditionEditAdapter(
            viewModel as InventorySearchConditionEditViewModel,
            this
        )
        binding.conditionList.setAdapter(adapter)
        (viewModel as InventorySearchConditionEditViewModel).canSave.observe(
            this,
            ModelBinder(19, ActionHandler(this, 1))
        )
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).dataList,
            this,
            ActionHandler(this, 2)
        )
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).selectedOperator,
            this,
            ActionHandler(this, 3)
        )
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).focus,
            this,
            ActionHandler(this, 4)
        )
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).title,
            this,
            ActionHandler(this, 5)
        )
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).columnData,
            this,
            ActionHandler(this, 6)
        )
        BaseActivity.observeChanges((viewModel as InventorySearchConditionEditViewModel).operatorData, this, ActionHandler(this, 7))
        BaseActivity.observeChanges((viewModel as InventorySearchConditionEditViewModel).dateFrom, this, ActionHandler(this, 8))
        BaseActivity.observeChanges(
            (viewModel as InventorySearchConditionEditViewModel).dateTo,
            this,
            ActionHandler(this, 9)
        )
        BaseActivity.observeChanges((viewModel as InventorySearchConditionEditViewModel).multiValue, this, ActionHandler(this, 0))
        val model2 = viewModel as InventorySearchConditionEditViewModel
        // Runs only without saved state. The placeholder list must be set before setCondition,
        // which reads dataList.value!![0] and throws on a null list. The result, for example, is
        // [placeholder, condition].
        if (model2.hasSaveState != true) {
            val list = ArrayList<SearchCondition?>()
            list.add(ColumnSelectCondition(""))
            model2.dataList.value = list
            if (condition != null) {
                model2.setCondition(applicationContext, condition)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_edit, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val saveButton = menu?.findItem(R.id.action_save)
        // Only an exact true enables Save; a null canSave leaves it disabled.
        saveButton?.isEnabled = (viewModel as InventorySearchConditionEditViewModel).canSave.value == true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBindingReady() {
        val factory = ActivityStateSupplier(this, 0)
        // Uses the activity's own ViewModelStore and default factory, so re-creation returns the
        // same view model with its SavedStateHandle.
        viewModel = ViewModelLazy(
            InventorySearchConditionEditViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        ).value
        // Inflated straight into the base layout's content container; attachToRoot true means no
        // separate setContentView is needed.
        binding = DataBindingUtil.inflate<SearchConditionEditBindingBase>(
            layoutInflater,
            R.layout.inventory_search_condition_edit_activity, baseBinding.contentContainer as FrameLayout,
            true
        )
    }

    /**
     * 2行目（編集中の条件）の表示を更新する
     */
    fun notifyAdapterChanged() {
        // Only row 1 is refreshed; the selector row at index 0 is left alone.
        adapter.notifyItemChanged(1)
    }

    /** Redraws the condition rows after a date was picked (EditDatePickerListener). */
    fun refreshConditions() = updateViews()

    /** Redraws the condition rows after an option was picked (ItemClickHandler kind 2). */
    fun updateConditionViews() = updateViews()

    companion object {
        const val DEFAULT_INDEX = 0
        const val INITIAL_VALUE = 0
        const val EXTRA_IS_STOCKTAKE_SEARCH = "EXTRA_IS_STOCKTAKE_SEARCH"
        const val EXTRA_CONDITION = "EXTRA_CONDITION"

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showDatePicker(
            active: InventorySearchConditionEditActivity,
            date: MutableLiveData<*>
        ) {
            // An empty or null string, or one that fails to parse as "yyyy/MM/dd", leaves the
            // picker on the current date.
            val dateStr: String? = date.value as String?
            val calendar = Calendar.getInstance()
            if (!TextUtils.isEmpty(dateStr)) {
                val now: Date? = dateStr?.let { DateUtils.parseDate(it, "yyyy/MM/dd") }
                if (now != null) {
                    calendar.setTime(now)
                }
            }
            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged, along with
            // the year and day of month.
            DialogUtils.showDialog(
                ClearableDatePickerDialog(
                    active,
                    EditDatePickerListener(3, date, active),
                    ItemPickerListener(date, active),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                ),
                active
            )
        }
    }
}
