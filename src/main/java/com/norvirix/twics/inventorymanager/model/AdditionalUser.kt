/*
 * Holds one user record as Gson reads it from snake_case JSON keys. Every field is nullable and
 * defaults to null, so a key absent from the payload leaves its property null.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

/**
 * validLoginId has no backing field, so Gson neither reads nor writes it, and it is recomputed on
 * each access. An empty email counts as missing too: email "" with loginId "u1" yields "u1".
 */
data class AdditionalUser(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("login_id") val loginId: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("company_id") val companyId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("authority") val authority: String? = null,
    @SerializedName("user_type") val userType: String? = null,
    @SerializedName("user_group") val userGroup: List<String>? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("disabled_date") val disabledDate: String? = null,
    @SerializedName("having_available_email") val havingAvailableEmail: Boolean? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("mail_delivery_options") val mailDeliveryOptions: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("position") val position: String? = null,
) {
    // Falls back to the login id when no e-mail is set
    val validLoginId get() = if (email.isNullOrEmpty()) loginId else email
}
