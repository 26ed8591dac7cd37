package com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit

import app.inventory.search.ConditionOperator
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.callbacks.SwitchObserver
import app.inventory.search.AttributeCondition
import app.inventory.search.DateRangeCondition
import app.inventory.search.SearchCondition
import app.inventory.search.NumberCondition
import app.inventory.search.OrderPointCondition
import app.inventory.search.TextCondition
import helpers.InventoryAttributeColumn
import app.device.AppUtils
import app.ui.BaseViewModel

class InventorySearchConditionEditViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(), LifecycleObserver {
    val savedStateHandle: SavedStateHandle
    val hasSaveState: Boolean?
    val dataList = MutableLiveData<MutableList<SearchCondition?>>()
    val editingState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val canSave = MediatorLiveData<Boolean?>()
    val observer = SwitchObserver(this, 8)

    val displayColumnName: MutableLiveData<String?> = MutableLiveData<String?>("")
    val column = MutableLiveData<SearchCondition?>()

    /** The selected condition under the name the Java editor classes read (searchcondition/SearchConditionEditHandler). */
    @JvmField
    val condition: MutableLiveData<SearchCondition?> = column
    @JvmField
    val value: MutableLiveData<String?> = MutableLiveData<String?>("")

    /** The chosen column's name as the Field row (SearchConditionEditBindingImpl2) shows it. */
    @JvmField
    val conditionText: MutableLiveData<String?> = displayColumnName

    /** The typed value, as the condition edit row binding reads it. */
    @JvmField
    val inputText: MutableLiveData<String?> = value

    /** The option picked for a selection attribute (the condition's value; the same LiveData). */
    @JvmField
    val selectedOption: MutableLiveData<String?> = value
    val fromDate: MutableLiveData<String?> = MutableLiveData<String?>("")
    val toDate: MutableLiveData<String?> = MutableLiveData<String?>("")

    /** The date range's ends under the names the Java editor classes read. */
    @JvmField
    val fromValue: MutableLiveData<String?> = fromDate
    @JvmField
    val toValue: MutableLiveData<String?> = toDate
    @JvmField
    val operator = MutableLiveData<ConditionOperator?>()
    val selectedOperator: MutableLiveData<String?> = MutableLiveData<String?>()
    val focus: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val title: MutableLiveData<String?> = app.billing.FlagLiveData<String?>()
    val columnData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val operatorData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val dateFrom: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val dateTo: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val multiValue: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    /* The row taps the layout bindings report: the category row's opens the category screen (columnData), the place row's the place screen (focus). */
    @JvmField
    val conditionClicked: MutableLiveData<Boolean?> = columnData
    @JvmField
    val rowClicked: MutableLiveData<Boolean?> = focus

    /*
     * The names the condition editor's row bindings use (InventorySearchConditionEditBinding2/3):
     * the date range texts, the taps that open their pickers, and the option chosen.
     */
    @JvmField
    val dateRangeStart: MutableLiveData<String?> = fromDate
    @JvmField
    val dateRangeEnd: MutableLiveData<String?> = toDate
    @JvmField
    val dateRangeStartClickEvent: MutableLiveData<Boolean?> = operatorData
    @JvmField
    val dateRangeEndClickEvent: MutableLiveData<Boolean?> = dateFrom
    /** The option chosen on the selectable-attribute row (InventorySearchConditionEditBinding3): the condition's value. */
    @JvmField
    val displayText: MutableLiveData<String?> = value
    /** The chosen category as the category row binding labels it (InventorySearchConditionEditBinding): the condition's value. */
    @JvmField
    val label: MutableLiveData<String?> = value
    /** The screen binding's delete row (SearchConditionEditBinding): shown while an existing condition is edited; a tap asks to delete it (multiValue, which the activity observes). */
    @JvmField
    val isVisible: MutableLiveData<Boolean?> = editingState
    @JvmField
    val clickEvent: MutableLiveData<Boolean?> = multiValue
    /** The operator row tapped on the order-point and checked-at rows (their click listeners report it): title, which opens the operator list. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val clickedView = title as app.billing.FlagLiveData<android.view.View>

    /**
     * Each start copies every input into the saved state and sets HAS_SAVE_STATE, so a recreated
     * view model restores from the last start, not from the intent.
     */
    override fun onStart() {
        savedStateHandle["DATA_LIST"] = dataList.value
        savedStateHandle["EDITING_STATE"] = editingState.value
        savedStateHandle["CAN_SAVE_STATE"] = canSave.value
        savedStateHandle["DISPLAY_COLUMN_NAME"] = displayColumnName.value
        savedStateHandle["USER_INPUT_CONDITION"] = column.value
        savedStateHandle["USER_INPUT_VALUE"] = value.value
        savedStateHandle["USER_INPUT_FROM_DATE"] = fromDate.value
        savedStateHandle["USER_INPUT_TO_DATE"] = toDate.value
        savedStateHandle["USER_INPUT_OPERATOR"] = operator.value
        savedStateHandle["HAS_SAVE_STATE"] = true
    }

    /**
     * 指定された条件を編集対象として各入力値に反映する
     */
    fun setCondition(context: Context, changeCondition: SearchCondition) {
        column.setValue(changeCondition)
        val isVariant = changeCondition is AttributeCondition

        // AttributeCondition is checked before the other types for the display name, and its title
        // is used instead of a column name lookup.
        if (isVariant) {
            displayColumnName.value = (changeCondition as AttributeCondition).title
        } else {
            displayColumnName.value = InventoryAttributeColumn.getDisplayName(context, changeCondition.column)
        }
        // The first allowed operator is the default, and each supported type below replaces it
        // with its own. Text inputs are cleared first so values from an earlier condition do not
        // carry over.
        operator.value = changeCondition.operators.firstOrNull()
        value.value = ""
        fromDate.value = ""
        toDate.value = ""
        if (changeCondition is TextCondition) {
            value.value = changeCondition.value
            this.operator.setValue(changeCondition.operator)
        } else if (changeCondition is NumberCondition) {
            value.value = AppUtils.formatNumber(changeCondition.amount)
            this.operator.setValue(changeCondition.operator)
        } else if (changeCondition is DateRangeCondition) {
            fromDate.value = changeCondition.value
            toDate.value = changeCondition.value2
            this.operator.setValue(changeCondition.operator)
        } else if (isVariant) {
            value.value = (changeCondition as AttributeCondition).value
            this.operator.setValue(changeCondition.operator)
        } else if (changeCondition is OrderPointCondition) {
            this.operator.setValue(changeCondition.operator)
        } else {
            // Unsupported condition types fail here, after column and operator have already been
            // changed.
            throw IllegalArgumentException("Not support condition class=${changeCondition.javaClass.name}")
        }
        // The column-selector row at index 0 is kept and the edited condition becomes row 1. This
        // requires dataList to be set with at least one row before this call.
        val newCondition = mutableListOf(dataList.value!![0])
        newCondition.add(changeCondition)

        dataList.setValue(newCondition)
    }

    init {
        this.savedStateHandle = savedStateHandle
        // The value is null on a fresh start; only a true value means earlier state exists to
        // restore.
        hasSaveState = savedStateHandle.get<Boolean?>("HAS_SAVE_STATE")
    }

    /** Takes the picked column's condition (searchcondition/PopupItemClickListener), as setCondition. */
    fun selectCondition(context: Context, condition: SearchCondition) = setCondition(context, condition)
}
