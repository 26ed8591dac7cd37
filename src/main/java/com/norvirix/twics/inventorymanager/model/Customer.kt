/*
 * Holds one customer record whose fields Gson maps from snake_case JSON keys, and is Serializable.
 * One shared Gson instance, built once for this class, parses JSON arrays into customer arrays.
 */
package com.norvirix.twics.inventorymanager.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Customer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_postfix")
    private val name_postfix: String,
    @SerializedName("zip")
    private val zip: String,
    @SerializedName("address")
    private val address: String,
    @SerializedName("building_name")
    private val building_name: String,
    @SerializedName("phone_number")
    private val phone_number: String
): Serializable {

    companion object {
        const val MAX_NAME_BYTES = 255

        /**
         * Created once when the companion initializes and reused by every parseFromJsonArray call.
         */
        private val GSON_FOR_Customer = WithRailsTypeAdapterFactory.getGson(Customer::class.java)

        @JvmStatic
        fun parseFromJsonArray (jsonArrayString: String): Array<Customer> {
            // The input must be a top-level JSON array, and malformed JSON makes Gson throw.
            return GSON_FOR_Customer.fromJson(jsonArrayString, Array<Customer>::class.java)
        }
    }
}
