package com.norvirix.twics.inventorymanager.ui.inventories.variant.input

import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.VariantAttribute
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel
import java.math.BigDecimal
import java.util.LinkedHashMap

class InventoryVariantInputViewModel(
    val repository: DataRepository, val settings: DatabaseRepository
) : BaseViewModel(), androidx.lifecycle.DefaultLifecycleObserver {
    val messageLiveData = MutableLiveData<String>()

    /** Breakdowns per stock, in the order the stocks were loaded (the Java steps' field; [attributeMap] reads it). */
    @JvmField
    var attributesByStock: LinkedHashMap<Stock, MutableList<VariantAttribute>> = LinkedHashMap()

    /** The shown stock's breakdowns as published to the list (the Java steps' field; [attributesLiveData] reads it). */
    @JvmField
    val attributes = MutableLiveData<MutableList<VariantAttribute>>()

    /** The shown stock's position among [attributesByStock] (the Java steps' field; [selectedIndex] reads it). */
    @JvmField
    var currentIndex = 0

    /** Set true by the list's clear tap (VariantAttributeAddAction kind 0): the screen asks before clearing. */
    @JvmField
    val clearRequest = MutableLiveData<Boolean>()

    /** The 1-based number of the breakdown whose value picker was opened (VariantAttributeRemoveAction kind 0). */
    @JvmField
    val lastRequestItemNumber = MutableLiveData<Int>()

    var attributeMap: LinkedHashMap<Stock, MutableList<VariantAttribute>> get() = attributesByStock
        set(value) { attributesByStock = value }
    val attributesLiveData: MutableLiveData<MutableList<VariantAttribute>> get() = attributes
    val isLoading = MutableLiveData(false)
    val quantityLiveData = MutableLiveData<BigDecimal>()
    /**
     * Indexes attributeMap in insertion order. An out-of-range index makes both getters return
     * null.
     */
    var selectedIndex: Int get() = currentIndex
        set(value) { currentIndex = value }

    fun getSelectedStock(): Stock? {
        return attributeMap.keys.elementAtOrNull(selectedIndex)
    }

    fun getSelectedAttributes(): MutableList<VariantAttribute>? {
        return attributeMap.values.elementAtOrNull(selectedIndex)
    }

    // True when two of the selected attributes share the same item id/value pairs.
    fun hasDuplicateItems(): Boolean {
        val attributes = getSelectedAttributes()
        // An attribute with null items gets the key "null", so two such attributes count as
        // duplicates.
        val itemKeys = attributes?.map { attribute ->
            attribute.items?.values?.map { item -> String.format("%s-%s", item.id, item.value) }.toString()
        }
        if (attributes != null) {
            for (attribute in attributes) {
                val key = attribute.items?.values?.map { item -> String.format("%s-%s", item.id, item.value) }.toString()
                // Each attribute matches its own key once, so a count of 2 means another attribute
                // has the same key.
                val count = itemKeys?.count { it == key } ?: 0
                if (count >= 2) {
                    return true
                }
            }
        }
        return false
    }

    fun isTotalQuantityValid(): Boolean {
        if (getSelectedAttributes()?.firstOrNull() != null) {
            val sum = getSelectedAttributes()?.sumOf { it.quantity ?: BigDecimal.ZERO } ?: BigDecimal.ZERO
            // Null quantities count as zero. compareTo ignores scale, so 5.0 matches 5. An empty
            // selection returns false.
            return sum.compareTo(BigDecimal("${getSelectedAttributes()?.firstOrNull()?.totalQuantity}")) == 0
        }
        return false
    }

    /** The stock whose breakdowns are shown (the list adapter's name for [getSelectedStock]). */
    fun getStock(): Stock? = getSelectedStock()

    /** The shown stock's breakdowns (the list adapter's name for [getSelectedAttributes]). */
    fun getVariantAttributes(): MutableList<VariantAttribute>? = getSelectedAttributes()

    /**
     * The last value-picker request of the list: the breakdown's 1-based number, the item's label
     * (the picker's title) and the item id.
     */
    val lastRequestItem = MutableLiveData<Triple<Int, String, Long>>()

    // The names the save step (StockQuantitySaver) and the suggestion step (CreateSuggestionsSuspend) use.

    /** The enabled variant settings, read per inventory master. */
    val settingRepository: DatabaseRepository
        get() = settings

    /** Loading flag of the save (the screen's progress). */
    val busy: MutableLiveData<Boolean>
        get() = isLoading

    /** [attributesByStock] for getter-style callers (CreateSuggestionsSuspend). */
    fun getAttributesByStock(): LinkedHashMap<Stock, MutableList<VariantAttribute>> = attributesByStock

    /** [attributes] for getter-style callers (CreateSuggestionsSuspend). */
    fun getAttributes(): MutableLiveData<MutableList<VariantAttribute>> = attributes

    /** The shown stock (the add/remove row steps' name for [getSelectedStock]). */
    fun getCurrentStock(): Stock? = getSelectedStock()

    /** The shown stock's breakdowns (the add/remove row steps' name for [getSelectedAttributes]). */
    fun getCurrentAttributes(): MutableList<VariantAttribute>? = getSelectedAttributes()

    /** Whether a stock of the loaded ones is selected (the index points into the map). */
    fun hasSelection(): Boolean = selectedIndex in 0 until attributeMap.size

    fun attributeList(): MutableList<VariantAttribute>? = getSelectedAttributes()

    fun selectedStock(): Stock? = getSelectedStock()
}
