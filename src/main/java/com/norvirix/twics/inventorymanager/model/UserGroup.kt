/*
 * Holds one user group as received from the server, mapped with Gson field names and parcelable
 * for passing between Android components; only id and companyId are required, and the other fields
 * default to null.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGroup(
    @SerializedName("id")
    val id: Int,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("base_flg")
    val baseFlag: String? = null,
    @SerializedName("common_id")
    val commonId: String? = null,
    @SerializedName("del_flg")
    val deleteFlag: String? = null,
    @SerializedName("create_user_id")
    val createUserId: String? = null,
    @SerializedName("update_user_id")
    val updateUserId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) : Parcelable {

    /**
     * A null flag, or any value other than "1", counts as false here and in isDeleted.
     */
    fun isBase() = baseFlag == "1"

    fun isDeleted() = deleteFlag == "1"
}
