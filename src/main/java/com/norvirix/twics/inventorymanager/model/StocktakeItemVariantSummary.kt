/*
 * Holds one JSON record that links a stocktaking item to a variant summary. Gson maps each field
 * through its SerializedName key, and the record carries a map of summary items keyed by Long.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantSummaryItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so the map's values must be
 * a type it can write. Timestamps stay as unparsed strings, and only the deadline date is declared
 * nullable.
 */
@Parcelize
data class StocktakeItemVariantSummary(
    @SerializedName("id")
    val id: Long,

    @SerializedName("stocktaking_item_id")
    val stocktakingItemId: Long,

    @SerializedName("variant_summary_id")
    val variantSummaryId: Long,

    @SerializedName("inventory_id")
    val inventoryId: Long,

    @SerializedName("company_id")
    val companyId: Long,

    @SerializedName("common_id")
    val commonId: String,

    @SerializedName("summaries")
    val summaries: Map<Long, InventoryVariantSummaryItem>,

    @SerializedName("has_missing_value")
    val hasMissingValue: Boolean,

    @SerializedName("has_expired")
    val hasExpired: Boolean,

    @SerializedName("deadline_alert_expired_date")
    val deadlineAlertExpiredDate: String?,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String
) : Parcelable
