/*
 * Holds the search criteria for the variants of one inventory master and turns them into multipart
 * form fields for a search request. createFilter builds an empty filter with one item per variant
 * setting item. When the settings change, updateVariantFilterItems rebuilds those items, keeping
 * any value whose id and item type still match. hasFilter and countFilterDetail report which value
 * criteria are set, and createApiConditions numbers each active criterion into consecutive
 * "conditions[n][...]" keys. The ...ForSearch getters turn stored "yyyy/MM/dd" dates into
 * DateUtil's output format, pushing end dates to 23:59.
 */
package com.norvirix.twics.inventorymanager.data.entity

import com.norvirix.twics.inventorymanager.R
import formatting.DateUtil
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * quantityCondition and logicalQuantityCondition hold a Condition.value. The two flags add
 * conditions that carry no target or value.
 */
data class InventoryMasterVariantFilter(
        val id: Long,
        val inventoryMasterId: Long,
        var variantFilterItems: List<InventoryMasterVariantFilterItem>?,
        var quantity: String?,
        var quantityCondition: Int?, // Condition
        var logicalQuantity: String?,
        var logicalQuantityCondition: Int?, // Condition
        var createdAtStartDate: String?,
        var createdAtEndDate: String?,
        var updatedAtStartDate: String?,
        var updatedAtEndDate: String?,
        var createUserName: String?,
        var filterEmptyFlag: Boolean?,
        var filterDeadlineFlag: Boolean?
) {

    companion object {
        /**
         * The same inventoryMasterId fills both id and inventoryMasterId. Every criterion starts
         * null and both flags start false, so hasFilter is false and createApiConditions returns
         * an empty map until something is set.
         */
        fun createFilter(inventoryMasterId: Long, inventoryMasterVariantSettingItems: List<InventoryMasterVariantSettingItem>): InventoryMasterVariantFilter {
            val variantFilterItems = mutableListOf<InventoryMasterVariantFilterItem>()

            // Each setting item becomes one filter item, in the same order, copying its id, label
            // and item type and starting with no value.
            inventoryMasterVariantSettingItems.map { inventoryMasterVariantSettingItem ->
                variantFilterItems.add(InventoryMasterVariantFilterItem(inventoryMasterVariantSettingItem.id, inventoryMasterVariantSettingItem.label, inventoryMasterVariantSettingItem.itemType, null))
            }

            return InventoryMasterVariantFilter(inventoryMasterId, inventoryMasterId, variantFilterItems, null, null, null, null, null, null, null, null, null, false, false)
        }
    }

    /**
     * value is what the two condition fields store, and displayStringResourceId is the string
     * resource used to show it.
     */
    enum class Condition(val value: Int, val displayStringResourceId: Int) {
        EQUAL(1, R.string.condition_equal),
        MORE_THAN(2, R.string.condition_more_than),
        LESS_THAN(3, R.string.condition_less_than)
    }

    enum class ApiConditionType(val value: String) {
        NORMAL("normal"),
        VARIANT("variant")
    }

    /**
     * Condition.MORE_THAN and LESS_THAN are sent as gte and lte, and so are the start and end of
     * each date range. LIKE is used only for createUserName.
     */
    enum class ApiConditionOperator(val value: String) {
        EQUAL("eq"),
        MORE_THAN("gte"),
        LESS_THAN("lte"),
        LIKE("like")
    }

    /**
     * Only value criteria count here. filterEmptyFlag and filterDeadlineFlag are not checked, so a
     * filter with just those flags returns false.
     */
    fun hasFilter(): Boolean {
        val hasVariantFilter: Boolean = if (variantFilterItems == null) {
            false
        } else {
            variantFilterItems!!.any { event -> event.filterValue != null }
        }

        return hasVariantFilter
                || quantity != null
                || logicalQuantity != null
                || createdAtStartDate != null
                || createdAtEndDate != null
                || updatedAtStartDate != null
                || updatedAtEndDate != null
                || createUserName != null
    }

    /**
     * Checks the same fields as hasFilter, so the count is above zero exactly when hasFilter is
     * true. For example, two variant items with values plus createdAtStartDate give 3.
     */
    fun countFilterDetail(): Int {
        var variantFilterCount = 0

        if (variantFilterItems != null) {
            variantFilterCount = variantFilterItems!!.count { event -> event.filterValue != null }
        }

        return variantFilterCount +
                (if (quantity != null) 1 else 0) +
                (if (logicalQuantity != null) 1 else 0) +
                (if (createdAtStartDate != null) 1 else 0) +
                (if (createdAtEndDate != null) 1 else 0) +
                (if (updatedAtStartDate != null) 1 else 0) +
                (if (updatedAtEndDate != null) 1 else 0) +
                (if (createUserName != null) 1 else 0)
    }

    /**
     * LinkedHashMap keeps the keys in the order they are added. index goes up by one after each
     * condition, so every criterion gets its own number. For example, filterEmptyFlag true and
     * quantity "5" with quantityCondition 2 give conditions[0][missing_value]=1, then
     * conditions[1][target]=quantity, [1][target_type]=normal, [1][operator]=gte and
     * [1][values][0]=5.
     */
    fun createApiConditions(): Map<String, RequestBody> {
        val conditions: MutableMap<String, RequestBody> = LinkedHashMap()
        var index = 0

        if (filterEmptyFlag == true) {
            conditions["conditions[$index][missing_value]"] = "1".toRequestBody()
            index++
        }

        if (filterDeadlineFlag == true) {
            conditions["conditions[$index][expired]"] = "1".toRequestBody()
            index++
        }

        // The target is the item's label, and the condition is sent as a variant equality. Items
        // without a value take no index.
        variantFilterItems?.map { variantFilterItem ->
            if (variantFilterItem.filterValue != null) {
                createApiCondition(index, conditions, variantFilterItem.label, ApiConditionType.VARIANT, ApiConditionOperator.EQUAL, variantFilterItem.filterValue!!)
                index++
            }
        }

        if (quantity != null) {
            // A null quantityCondition, or any value other than MORE_THAN or LESS_THAN, falls back
            // to eq. The same holds for logicalQuantityCondition below.
            createApiCondition(
                    index,
                    conditions,
                    "quantity",
                    ApiConditionType.NORMAL,
                    when (quantityCondition) {
                        Condition.MORE_THAN.value -> ApiConditionOperator.MORE_THAN
                        Condition.LESS_THAN.value -> ApiConditionOperator.LESS_THAN
                        else -> ApiConditionOperator.EQUAL
                    },
                    quantity!!
            )
            index++
        }

        if (logicalQuantity != null) {
            createApiCondition(
                    index,
                    conditions,
                    "logical_quantity",
                    ApiConditionType.NORMAL,
                    when (logicalQuantityCondition) {
                        Condition.MORE_THAN.value -> ApiConditionOperator.MORE_THAN
                        Condition.LESS_THAN.value -> ApiConditionOperator.LESS_THAN
                        else -> ApiConditionOperator.EQUAL
                    },
                    logicalQuantity!!
            )
            index++
        }

        // The stored date strings are sent as they are, not the ...ForSearch conversions.
        if (createdAtStartDate != null) {
            createApiCondition(index, conditions, "created_at", ApiConditionType.NORMAL, ApiConditionOperator.MORE_THAN, createdAtStartDate!!)
            index++
        }

        if (createdAtEndDate != null) {
            createApiCondition(index, conditions, "created_at", ApiConditionType.NORMAL, ApiConditionOperator.LESS_THAN, createdAtEndDate!!)
            index++
        }

        if (updatedAtStartDate != null) {
            createApiCondition(index, conditions, "updated_at", ApiConditionType.NORMAL, ApiConditionOperator.MORE_THAN, updatedAtStartDate!!)
            index++
        }

        if (updatedAtEndDate != null) {
            createApiCondition(index, conditions, "updated_at", ApiConditionType.NORMAL, ApiConditionOperator.LESS_THAN, updatedAtEndDate!!)
            index++
        }

        // This is the last condition, so index is not advanced.
        if (createUserName != null) {
            createApiCondition(index, conditions, "create_user_name", ApiConditionType.NORMAL, ApiConditionOperator.LIKE, createUserName!!)
        }

        return conditions
    }

    /**
     * Writes the four keys for one condition under the given index into the caller's map. The
     * returned map is that same instance.
     */
    private fun createApiCondition(index: Int, conditions: MutableMap<String, RequestBody>, target: String, targetType: ApiConditionType, operator: ApiConditionOperator, value: String): MutableMap<String, RequestBody> {
        conditions["conditions[$index][target]"] = target.toRequestBody()
        conditions["conditions[$index][target_type]"] = targetType.value.toRequestBody()
        conditions["conditions[$index][operator]"] = operator.value.toRequestBody()
        conditions["conditions[$index][values][0]"] = value.toRequestBody()

        return conditions
    }

    /**
     * The order of the rebuilt list follows the new settings. Filter items whose id no longer
     * appears in the settings are dropped.
     */
    fun updateVariantFilterItems(inventoryMasterVariantSettingItems: List<InventoryMasterVariantSettingItem>) {
        val variantFilterItems = mutableListOf<InventoryMasterVariantFilterItem>()

        inventoryMasterVariantSettingItems.map { inventoryMasterVariantSettingItem ->
            // Look up the previous filter item with the same id to keep its value
            val variantFilterItem = this.variantFilterItems?.find { variantFilterItem ->
                variantFilterItem.id == inventoryMasterVariantSettingItem.id
            }

            // A value survives only if an earlier item with the same id has the same itemType. If
            // id 7 changes type, its value is cleared. When there is no earlier item,
            // variantFilterItem is null and the value is null as well.
            val filterValue = if (inventoryMasterVariantSettingItem.itemType == variantFilterItem?.itemType) {
                variantFilterItem?.filterValue
            } else {
                null
            }

            variantFilterItems.add(InventoryMasterVariantFilterItem(inventoryMasterVariantSettingItem.id, inventoryMasterVariantSettingItem.label, inventoryMasterVariantSettingItem.itemType, filterValue))
        }

        this.variantFilterItems = variantFilterItems
    }

    /**
     * Returns null when the field is unset or when DateUtil.parse returns null for text that does
     * not match "yyyy/MM/dd".
     */
    fun getCreatedAtStartDateForSearch(): String? {
        return createdAtStartDate?.let { createAt ->
            DateUtil.parse(createAt, "yyyy/MM/dd")?.let { date ->
                DateUtil.format(date)
            }
        }
    }

    /**
     * Appending " 23:59" moves the end bound from the start of the day to its last minute, so the
     * whole chosen day is covered.
     */
    fun getCreatedAtEndDateForSearch(): String? {
        return createdAtEndDate?.let { createdAt ->
            DateUtil.parse(String.format("%s 23:59", createdAt), "yyyy/MM/dd HH:mm")?.let { date ->
                DateUtil.format(date)
            }
        }
    }

    /**
     * Same conversion as the created-at start date, applied to updatedAtStartDate.
     */
    fun getUpdatedAtStartDateForSearch(): String? {
        return updatedAtStartDate?.let { updatedAtStartDate ->
            DateUtil.parse(updatedAtStartDate, "yyyy/MM/dd")?.let { date ->
                DateUtil.format(date)
            }
        }
    }

    /**
     * Same 23:59 extension as the created-at end date, applied to updatedAtEndDate.
     */
    fun getUpdatedAtEndDateForSearch(): String? {
        return updatedAtEndDate?.let { updatedAtEndDate ->
            DateUtil.parse(String.format("%s 23:59", updatedAtEndDate), "yyyy/MM/dd HH:mm")?.let { date ->
                DateUtil.format(date)
            }
        }
    }
}
