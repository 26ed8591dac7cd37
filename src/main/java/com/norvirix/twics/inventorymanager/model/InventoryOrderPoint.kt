/*
 * A data class that mirrors one JSON object with snake_case keys. @Parcelize generates the parcel
 * code, so every constructor property is carried along when an instance is passed between Android
 * components. Only id is required; all other properties default to null.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import app.concurrent.BindingAdapters
import com.google.gson.annotations.SerializedName
import com.norvirix.twics.inventorymanager.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryOrderPoint(
    @SerializedName("id")
    val id: Int,

    @SerializedName("common_id")
    val commonId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("place")
    val place: String? = null,

    @SerializedName("quantity")
    var quantity: BigDecimal? = null,

    @SerializedName("logical_quantity")
    var logicalQuantity: BigDecimal? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("order_point_quantity")
    var orderPointQuantity: BigDecimal? = null,

    @SerializedName("purchase_unit_price")
    var purchaseUnitPrice: Double? = null,

    @SerializedName("last_customer_name")
    val lastCustomerName: String? = null,

    @SerializedName("optimal_inventory_level")
    var optimalInventoryLevel: BigDecimal? = null,
) : Parcelable {

    /**
     * Returns the localized no_word string resource when the name is null or empty. For example,
     * "" yields that resource text, while "Acme" is returned unchanged.
     */
    fun getDisplayLastCustomerName(): String? {
        return if ((lastCustomerName == null) || (lastCustomerName.isEmpty()))
            BindingAdapters.getString(R.string.no_word)
        else
            lastCustomerName
    }
}
