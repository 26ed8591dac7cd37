/*
 * Gson-bound response for posted inventory histories, whose field names match the JSON keys. Every
 * field is a String initialized to empty, so a key missing from the JSON keeps that empty default.
 * Quantities and timestamps are also kept as text.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

class ResponsePostInventoryHistories {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("company_id")
    var company_id: String = ""

    @SerializedName("update_user_name")
    var update_user_name: String = ""

    @SerializedName("updated_datetime_by_user")
    var updated_datetime_by_user: String = ""

    @SerializedName("updated_at")
    var updated_at: String = ""

    @SerializedName("quantity")
    var quantity: String = ""

    @SerializedName("quantity_diff")
    var quantity_diff: String = ""

    @SerializedName("memo")
    var memo: String = ""

    @SerializedName("inventory_common_id")
    var inventory_common_id: String = ""

    @SerializedName("latest_inventory_quantity")
    var latest_inventory_quantity: String = ""

    @SerializedName("latest_inventory_updated_at")
    var latest_inventory_updated_at: String = ""

    /**
     * A separate key from latest_inventory_updated_at, stored as the raw string received.
     */
    @SerializedName("latest_inventory_updated_at_micro")
    var latest_inventory_updated_at_micro: String = ""
}
