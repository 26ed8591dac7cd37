/*
 * Holds a packing slip, a nullable Int and a string-to-string attribute map, which Gson binds to
 * snake_case JSON keys.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName

data class CysaVel(
    @SerializedName("packing_slip") var packingSlip: PackingSlip,
    @SerializedName("create_inventory_history") var createGalviDor: Int?,
    @SerializedName("optional_attributes") var optionalAttributes: Map<String, String>
)
