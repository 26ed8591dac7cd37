/*
 * Mirrors the server's inventory set items into a local content provider table and reads them back
 * one set at a time. sync pulls the full list through downloadAll, clears the table and
 * bulk-inserts rows built by toContentValue. getInventorySetItemsBySetId later queries that table
 * by set id. Quantity is stored in the table as a double and rebuilt as a BigDecimal on read.
 */
package com.norvirix.twics.inventorymanager.model

import android.content.ContentValues
import android.content.Context
import android.os.Parcelable
import api.ApiClient
import api.ApiRequestHelper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.database.InventoriesSetItemContract
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class InventoriesSetItem(
    @SerializedName("id") val id: Int,
    @SerializedName("inventories_set_id") val inventoriesSetId: Int,
    @SerializedName("common_id") val commonId: String,
    @SerializedName("quantity") val quantity: BigDecimal,
    ) : Parcelable {
    /**
     * Column names here must match those read in getInventorySetItemsBySetId. Quantity is narrowed
     * to a double, the same form getDouble returns later.
     */
    private fun toContentValue(): ContentValues {
        val values = ContentValues()
        values.put("common_id", commonId)
        values.put("id", id)
        values.put("inventories_set_id", inventoriesSetId)
        values.put("quantity", quantity.toDouble())
        return values
    }

    companion object {
        private fun downloadAll(): List<InventoriesSetItem> {
            val response =
                ApiClient.service("").listInventorySetItems().execute()
            ApiRequestHelper.checkResponse(response)
            val stringResponse = response.body()?.string() ?: return listOf()
            val jsonObject = JSONObject(stringResponse)
            val jsonArray =
                jsonObject.optJSONArray("inventories_set_items") ?: return listOf()
            return Gson().fromJson(
                jsonArray.toString(),
                Array<InventoriesSetItem>::class.java
            ).toList()
        }

        /**
         * Returns the rows of one set ordered by id ascending, or an empty list when the query
         * gives a null cursor. A missing column throws from getColumnIndexOrThrow.
         */
        fun getInventorySetItemsBySetId(context: Context, setId: Int): List<InventoriesSetItem> {
            val resultList = mutableListOf<InventoriesSetItem>()
            val cursor = context.contentResolver.query(
                InventoriesSetItemContract.contentUri,
                null,
                "inventories_set_id=?",
                arrayOf(setId.toString()),
                "id ASC"
            )
            cursor?.use {
                while (it.moveToNext()) {
                    val itemId =
                        it.getInt(it.getColumnIndexOrThrow("id"))
                    val itemSetId =
                        it.getInt(it.getColumnIndexOrThrow("inventories_set_id"))
                    val itemCommonId = it.getString(
                        it.getColumnIndexOrThrow(
                            "common_id"
                        )
                    )
                    // BigDecimal.valueOf uses the double's shortest text, so a stored 3.0 arrives
                    // with scale 1 and stripTrailingZeros turns it into 3, while 100.0 becomes
                    // 1E+2. Because BigDecimal equality counts scale, this gives the same quantity
                    // the same scale on every read.
                    val quantity = BigDecimal.valueOf(
                        it.getDouble(
                            it.getColumnIndexOrThrow("quantity")
                        )
                    )
                    // NOTE: 0 は scale 0 の BigDecimal に揃え、それ以外は末尾の0を除く
                    val fixedQuantity =
                        if (quantity.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else quantity.stripTrailingZeros()

                    resultList.add(
                        InventoriesSetItem(
                            itemId,
                            itemSetId,
                            itemCommonId,
                            fixedQuantity
                        )
                    )
                }
            }
            return resultList.toList()
        }

        @JvmStatic
        fun sync(context: Context) {
            // The download happens before the delete, so an exception while downloading leaves the
            // existing rows in place. An empty download still clears the table.
            val items = downloadAll()
            context.contentResolver.delete(
                InventoriesSetItemContract.contentUri,
                null,
                null
            )
            if (items.isNotEmpty()) {
                context.contentResolver.bulkInsert(
                    InventoriesSetItemContract.contentUri,
                    items.map { it.toContentValue() }.toTypedArray()
                )
            }
        }
    }
}
