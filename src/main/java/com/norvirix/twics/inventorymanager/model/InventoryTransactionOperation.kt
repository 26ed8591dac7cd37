/*
 * Describes one inventory transaction operation and turns it into multipart form parts or JSON.
 * Factories in the companion fix the type/subtype pair and, for relative changes, the quantities
 * before and after. addOperation then writes operation[...] keys into a caller's part map and
 * skips optional fields left at their unset value. toJson and fromJson share one Gson built by
 * WithRailsTypeAdapterFactory for this class, so a stored operation can be read back later.
 */
package com.norvirix.twics.inventorymanager.model

import api.ApiRequestHelper

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Optional string fields use "" to mean unset, except title, which uses null. An empty title is
 * therefore still sent, while an empty place or common_id is not. transaction_type defaults to
 * "absolute"; only the relative factories change it.
 */
class InventoryTransactionOperation(
        @SerializedName("type")
        val type: String,
        @SerializedName("subtype")
        val subtype: String,
        @SerializedName("transaction_type")
        val transaction_type: String = "absolute",
        @SerializedName("action_name")
        val action_name: String = "",
        @SerializedName("quantityBefore")
        val quantityBefore: String = "",
        @SerializedName("quantityAfter")
        val quantityAfter: String = "",
        @SerializedName("common_id")
        val common_id: String = "",
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("place")
        val place: String = ""
) {
    /** The same for parameters built in a plain Map (StockHistoryQueue's history upload). */
    fun addOperation(parameterMap: Map<String, RequestBody>): Map<String, RequestBody> = addOperation(HashMap(parameterMap))

    /**
     * Writes into and returns the same map it is given, so the caller's parts gain the operation
     * keys and any same-named keys are overwritten. For example,
     * initForInventoriesUpdateRelative("3", "5") yields type inventories, subtype update,
     * transaction_type relative, quantity_before 3 and quantity_after 5, with no action_name and
     * no inventory keys.
     */
    fun addOperation(parameterMap: HashMap<String, RequestBody>): HashMap<String, RequestBody> {
        parameterMap["operation[type]"] = ApiRequestHelper.toRequestBody(type) //固定値
        parameterMap["operation[subtype]"] = ApiRequestHelper.toRequestBody(subtype) //固定値
        // Always sent, unlike the fields below, so absolute operations carry an explicit
        // "absolute".
        parameterMap["operation[transaction_type]"] = ApiRequestHelper.toRequestBody(transaction_type)

        // Quantities go under params[local][inventory], while common_id, title and place go under
        // params[inventory].
        if (quantityBefore != "") {
            parameterMap["operation[params][local][inventory][quantity_before]"] = ApiRequestHelper.toRequestBody(quantityBefore)
        }
        if (quantityAfter != "") {
            parameterMap["operation[params][local][inventory][quantity_after]"] = ApiRequestHelper.toRequestBody(quantityAfter)
        }
        if (common_id != "") {
            parameterMap["operation[params][inventory][common_id]"] = ApiRequestHelper.toRequestBody(common_id)
        }
        if (title != null) {
            parameterMap["operation[params][inventory][title]"] = ApiRequestHelper.toRequestBody(title)
        }
        if (place != "") {
            parameterMap["operation[params][inventory][place]"] = ApiRequestHelper.toRequestBody(place)
        }

        // Only the scanning_custom/create pair built by initForCustomScanningCreate sends
        // action_name. For that pair it is sent even when empty, since its default is "".
        if (type == "scanning_custom" && subtype == "create") {
            parameterMap["operation[params][action_name]"] = ApiRequestHelper.toRequestBody(action_name)
        }

        return parameterMap
    }

    fun toJson(): String = GSON_FOR_INVENTORY_TRANSACTION_OPERATION.toJson(this)

    companion object {
        // Built once and shared by toJson and fromJson, so writing and reading use the same Gson
        // setup.
        private val GSON_FOR_INVENTORY_TRANSACTION_OPERATION = WithRailsTypeAdapterFactory.getGson(
                InventoryTransactionOperation::class.java
        )

        @JvmStatic
        fun initForCustomScanningCreate(actionName: String): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "scanning_custom",
                    subtype = "create",
                    action_name = actionName
            )
        }

        @JvmStatic
        fun initForInventoriesCreate(): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "inventories",
                    subtype = "create"
            )
        }

        @JvmStatic
        fun initForInventoriesStocktakeUpdate(): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "inventories",
                    subtype = "stocktake_update"
            )
        }

        @JvmStatic
        fun initForInventoriesUpdateAbsolute(): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "inventories",
                    subtype = "update"
            )
        }

        // Both strings are sent as given, so passing "" for either one drops that key from the
        // form.
        @JvmStatic
        fun initForInventoriesUpdateRelative(quantityBefore: String, quantityAfter: String): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "inventories",
                    subtype = "update",
                    transaction_type = "relative",
                    quantityBefore = quantityBefore,
                    quantityAfter = quantityAfter
            )
        }

        /** The same from the stock's stored quantity before the change (plain digits; none = 0). */
        @JvmStatic
        fun initForInventoriesUpdateRelative(quantityBefore: java.math.BigDecimal?, quantityAfter: String): InventoryTransactionOperation =
            initForInventoriesUpdateRelative(quantityBefore?.toPlainString() ?: "0", quantityAfter)

        @JvmStatic
        fun initForInventoriesUpdateZAICON(): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "zaicon",
                    subtype = "update"
            )
        }

        // Same shape as the relative inventories update but with type scanning_delivery;
        // initForScanningReceiveCreate differs only in type scanning_receive.
        @JvmStatic
        fun initForScanningDeliveryCreate(quantityBefore: String, quantityAfter: String): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "scanning_delivery",
                    subtype = "create",
                    transaction_type = "relative",
                    quantityBefore = quantityBefore,
                    quantityAfter = quantityAfter
            )
        }

        @JvmStatic
        fun initForScanningReceiveCreate(quantityBefore: String, quantityAfter: String): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "scanning_receive",
                    subtype = "create",
                    transaction_type = "relative",
                    quantityBefore = quantityBefore,
                    quantityAfter = quantityAfter
            )
        }

        @JvmStatic
        fun initForScanningStocktakeCreate(): InventoryTransactionOperation {
            return InventoryTransactionOperation(
                    type = "scanning_stocktake",
                    subtype = "create"
            )
        }

        // Reads JSON written by toJson back into an operation using the shared Gson.
        @JvmStatic
        fun fromJson(json: String): InventoryTransactionOperation {
            return GSON_FOR_INVENTORY_TRANSACTION_OPERATION.fromJson(
                    json,
                    InventoryTransactionOperation::class.java
            )
        }
    }
}
