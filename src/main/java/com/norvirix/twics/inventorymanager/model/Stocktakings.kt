package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

/** 棚卸telems */
data class Stocktakings(
    @SerializedName("stocktakings")             val stocktakings: List<Stocktake>,
    @SerializedName("total")                    val total: Int?,
    @SerializedName("can_create_stocktaking")   val canCreateStocktaking: Boolean?,
    @SerializedName("can_export")               val canExport: Boolean?,
    @SerializedName("inventories_count")        val inventoriesCount: Int,
)
