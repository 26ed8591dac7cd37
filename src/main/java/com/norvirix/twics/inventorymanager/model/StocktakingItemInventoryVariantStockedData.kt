/*
 * Builds the Gson-serialized request body that records a counted quantity for one stocktake
 * variant, with status, quantity and method nested under the variant key beside a from marker.
 * buildRequestParameter normalizes the status and reuses the StocktakeMethod enum from
 * StocktakingItemStockedData, so that enum's wire values apply here too.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 棚卸商品登録data
 */
data class StocktakingItemInventoryVariantStockedData (
    @SerializedName("variant")      val variant: VariantParameter,
    @SerializedName("from")         val from: String,
) {
    data class VariantParameter (
        @SerializedName("stocktaking_status")   val stocktakingStatus: String,
        @SerializedName("after_quantity")       val afterQuantity: BigDecimal,
        @SerializedName("stocktake_method")     val stocktakeMethod: String,
    )

    companion object {
        fun buildRequestParameter(status: String,
                                  afterQuantity: BigDecimal,
                                  stocktakeMethod: StocktakingItemStockedData.StocktakeMethod
        ): StocktakingItemInventoryVariantStockedData {
            // Counting moves an item out of the before-stocktaking state: BEFORE_STOCKTAKING and
            // any unmatched status become STOCKED, while RESTOCKED keeps its value, so the sent
            // status is only ever STOCKED or RESTOCKED.
            val stocktakingStatus: String = when {
                status == StocktakeItem.Status.BEFORE_STOCKTAKING.value -> StocktakeItem.Status.STOCKED.value
                status == StocktakeItem.Status.RESTOCKED.value          -> StocktakeItem.Status.RESTOCKED.value
                status == StocktakeItem.Status.STOCKED.value            -> StocktakeItem.Status.STOCKED.value
                else                                                    -> StocktakeItem.Status.STOCKED.value
            }
            val cSTOCKTAKE_METHOD: String = stocktakeMethod.value

            // This is the same literal as StocktakingItemStockedData.FROM_MOBILE, but changing one
            // does not change the other.
            return StocktakingItemInventoryVariantStockedData(
                variant = VariantParameter(stocktakingStatus, afterQuantity, cSTOCKTAKE_METHOD),
                from = "mobile",
            )
        }
    }
}
