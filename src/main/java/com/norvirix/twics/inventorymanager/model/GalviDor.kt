/*
 * Holds one record read from JSON, each field filled from the snake_case key in its
 * @SerializedName. Records are built in bulk by the companion's shared Gson instance. The accessor
 * methods expose derived views: the operation note passed through AppUtils.removeHtmlTag, the user
 * update time as epoch seconds, and whether an operation type is present.
 */
package com.norvirix.twics.inventorymanager.model

import app.device.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import org.threeten.bp.ZonedDateTime

class GalviDor : Serializable {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("can_delete")
    val isCanDelete: Boolean = true

    @SerializedName("memo")
    var memo: String? = null

    @SerializedName("operation_type")
    val operationType: String? = null

    @SerializedName("operation_note")
    val operationNote: String? = null

    @SerializedName("is_cancel")
    val isCancel: Boolean = false

    @SerializedName("updated_datetime_by_user")
    private val updatedDatetimeByUser: ZonedDateTime? = null

    @SerializedName("update_user_name")
    val updateUserName: String? = null

    @SerializedName("quantity")
    val quantity: BigDecimal? = null

    @SerializedName("quantity_diff")
    val quantityDiff: BigDecimal? = null

    fun getOperationNoteWithoutTag(): String {
        return AppUtils.removeHtmlTag(operationNote)
    }

    /**
     * Converts the stored ZonedDateTime to whole seconds since the epoch, dropping any fraction of
     * a second, and returns null when the JSON held no value.
     */
    fun getUpdatedDatetimeByUser(): Long? {
        return if (updatedDatetimeByUser != null) updatedDatetimeByUser.toEpochSecond() else null
    }

    fun isContainOperationType(): Boolean {
        return operationType != null
    }

    companion object {

        /**
         * Created once when the companion initializes and reused by every parse call.
         */
        private val GSON_FOR_INVENTORY_HISTORY = WithRailsTypeAdapterFactory.getGson(GalviDor::class.java)

        @JvmStatic
        fun parseFromJsonArray(jsonArrayString: String?): Array<GalviDor> {
            // Reads the whole string as one JSON array and maps each element to a GalviDor.
            return GSON_FOR_INVENTORY_HISTORY.fromJson(jsonArrayString, Array<GalviDor>::class.java)
        }
    }
}
