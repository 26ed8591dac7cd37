/*
 * Models an inventory set and keeps a local table of all sets matching the server. sync downloads
 * every set from the API, parses the inventories_sets JSON array with Gson, then replaces the
 * whole table through the content resolver, and getByCode reads one row back from it.
 * availableDeliveryQuantity combines the set's items with local stock to find how many sets can be
 * delivered.
 */
package com.norvirix.twics.inventorymanager.model

import app.database.InventoriesSetContract

import api.ApiClient
import api.ApiRequestHelper

import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.math.RoundingMode

import org.json.JSONException
import org.json.JSONObject

class InventoriesSet(
    @SerializedName("id")
    val id: Int,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("code")
    val code: String,
    @SerializedName("memo")
    val memo: String?,
    @SerializedName("update_user_id")
    val updateUserId: Int
) : Parcelable {

    /**
     * Not in the constructor, the parcel or the content values, so a copy rebuilt from a Parcel or
     * the database starts as false.
     */
    var isAdded = false

    /**
     * Keys match the column names getByCode reads back, so a stored row comes back with the same
     * field values.
     */
    private fun toContentValue(): ContentValues {
        return ContentValues().apply {
            put("id", id)
            put("company_id", companyId)
            put("title", title)
            put("price", price)
            put("code", code)
            put("memo", memo)
            put("update_user_id", updateUserId)
        }
    }

    /**
     * Returns the minimum, over all items, of stock quantity divided by the quantity the item
     * needs, rounded down: stock 10 needing 3 gives 3, stock 7 needing 2 gives 3, so the result is
     * 3. An item with no stock row or no stock quantity makes the result 0, and an empty item list
     * also gives 0.
     */
    fun availableDeliveryQuantity(context: Context, inventoriesSetItems: List<InventoriesSetItem>): Int {
        var availableDeliveryQuantity: Int? = null
        for (item in inventoriesSetItems) {
            val stock = Stock.getByCommonId(context, item.commonId)
            if (stock?.quantity == null) {
                return 0
            }
            val divideAndFloorQuantity = stock.quantity!!.divide(item.quantity, RoundingMode.DOWN).toInt()
            if (availableDeliveryQuantity == null || divideAndFloorQuantity < availableDeliveryQuantity) {
                availableDeliveryQuantity = divideAndFloorQuantity
            }
        }
        return availableDeliveryQuantity ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(companyId)
        parcel.writeString(title)
        parcel.writeDouble(price)
        parcel.writeString(code)
        parcel.writeString(memo)
        parcel.writeInt(updateUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoriesSet> {
            override fun createFromParcel(parcel: Parcel): InventoriesSet {
                return InventoriesSet(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<InventoriesSet?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns an empty list when the body or the inventories_sets array is missing; a body
         * that is not a JSON object makes JSONObject throw JSONException.
         */
        private fun downloadAll(): List<InventoriesSet> {
            val response = ApiClient.getService("").listInventorySets().execute()
            ApiRequestHelper.checkResponse(response)
            return response.body()?.string()?.let {
                JSONObject(it).optJSONArray("inventories_sets")?.let {
                    Gson().fromJson(it.toString(), Array<InventoriesSet>::class.java).toList()
                }
            } ?: listOf<InventoriesSet>()
        }

        @JvmStatic
        fun getByCode(context: Context, code: String): InventoriesSet? {
            // The LIMIT rides on the sort-order argument, so only the lowest-id row with this code
            // is read; a null cursor or no match yields null, and cursor.use closes the cursor
            // either way.
            val cursor = context.contentResolver.query(
                InventoriesSetContract.contentUri,
                null,
                "code=?",
                arrayOf(code),
                "id ASC LIMIT 1"
            ) ?: return null
            return cursor.use { findFirst ->
                if (!findFirst.moveToFirst()) {
                    return@use null
                }
                InventoriesSet(
                    id = findFirst.getInt(findFirst.getColumnIndexOrThrow("id")),
                    companyId = findFirst.getInt(findFirst.getColumnIndexOrThrow("company_id")),
                    title = findFirst.getString(findFirst.getColumnIndexOrThrow("title")),
                    price = findFirst.getDouble(findFirst.getColumnIndexOrThrow("price")),
                    code = findFirst.getString(findFirst.getColumnIndexOrThrow("code")),
                    memo = findFirst.getString(findFirst.getColumnIndexOrThrow("memo")),
                    updateUserId = findFirst.getInt(findFirst.getColumnIndexOrThrow("update_user_id"))
                )
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun sync(context: Context) {
            // Downloading before the delete means an exception from the download or parsing leaves
            // existing rows untouched; an empty download still clears the table.
            val inventoriesSets = downloadAll()
            context.contentResolver.delete(InventoriesSetContract.contentUri, null, null)
            if (inventoriesSets.isNotEmpty()) {
                context.contentResolver.bulkInsert(InventoriesSetContract.contentUri, inventoriesSets.map {
                    it.toContentValue()
                }.toTypedArray())
            }
        }
    }

}
