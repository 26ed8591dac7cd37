/*
 * Builds the Gson-serialized request body that records a counted stocktake item, with status,
 * quantity, notes and method under the stocktaking_item key and from set to FROM_MOBILE.
 * buildRequestParameter is the entry point: it normalizes the status the same way as the variant
 * request and turns the StocktakeMethod enum into its wire string.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 棚卸商品登録data
 */
data class StocktakingItemStockedData (
    @SerializedName("stocktaking_item")     val stocktakingItem: StocktakingItemParameter,
    @SerializedName("from")                 val from: String,
) {
    data class StocktakingItemParameter (
        @SerializedName("stocktaking_status")   val stocktakingStatus: String,
        @SerializedName("after_quantity")       val afterQuantity: BigDecimal,
        @SerializedName("notes")                val notes: String,
        @SerializedName("stocktake_method")     val stocktakeMethod: String,
    )

    /**
     * Each constant's value is the exact string sent as stocktake_method, both here and in the
     * variant request, so editing a value changes what the server receives.
     */
    enum class StocktakeMethod(val value: String) {
        SCAN("scan"),
        LIST("list"),
    }

    companion object {
        const val FROM_MOBILE = "mobile"

        fun buildRequestParameter(status: String,
                                  afterQuantity: BigDecimal,
                                  notes: String,
                                  stocktakeMethod: StocktakeMethod
        ): StocktakingItemStockedData {
            // Example: a status equal to BEFORE_STOCKTAKING.value, or any string not matched,
            // becomes STOCKED.value, while RESTOCKED.value passes through unchanged.
            val stocktakingStatus: String = when {
                status == StocktakeItem.Status.BEFORE_STOCKTAKING.value -> StocktakeItem.Status.STOCKED.value
                status == StocktakeItem.Status.RESTOCKED.value          -> StocktakeItem.Status.RESTOCKED.value
                status == StocktakeItem.Status.STOCKED.value            -> StocktakeItem.Status.STOCKED.value
                else                                                    -> StocktakeItem.Status.STOCKED.value
            }
            val cSTOCKTAKE_METHOD: String = stocktakeMethod.value

            return StocktakingItemStockedData(
                stocktakingItem = StocktakingItemParameter(stocktakingStatus, afterQuantity, notes, cSTOCKTAKE_METHOD),
                from = FROM_MOBILE,
            )
        }
    }
}
