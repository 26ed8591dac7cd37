/*
 * Account record that Gson reads from snake_case JSON keys into camelCase properties; the dates
 * stay as raw strings and every field is nullable.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson cannot call a no-arg constructor and allocates the object
 * directly; the nullable types match the nulls it leaves for missing keys.
 */
data class User(
        @SerializedName("id") val id: Int?,
        @SerializedName("email") val email: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("company_id") val companyId: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("authority") val authority: String?,
        @SerializedName("user_type") val userType: String?,
        @SerializedName("user_group") val userGroup: String?,
        @SerializedName("locale") val locale: String?,
        @SerializedName("disabled_date") val disabledDate: String?,
        @SerializedName("having_available_email") val havingAvailableEmail: Boolean?,
        @SerializedName("token") val token: String?,
        @SerializedName("mail_delivery_options") val mailDeliveryOptions: String?
)
