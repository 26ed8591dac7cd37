/*
 * Request payload of company id, title and update type, serialized by Gson under snake_case keys.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

data class CreateStocktakingData(
    @SerializedName("company_id")val companyId: Long,
    @SerializedName("title")val title: String,
    @SerializedName("update_type")val updateType: String
)
