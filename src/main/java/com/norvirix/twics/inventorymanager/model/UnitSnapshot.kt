/*
 * Parcelable unit record holding two names and a BigDecimal factor, with a helper that divides a
 * quantity by that factor to three decimal places.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

@Parcelize
data class UnitSnapshot(@SerializedName("piece_name") val pieceName: String,
                        @SerializedName("box_name") val boxName: String,
                        @SerializedName("factor") val factor: BigDecimal) : Parcelable {

    // Falls back to the unconverted quantity when the division fails (e.g. zero factor)
    fun convertQuantityToSummary(quantity: BigDecimal?): BigDecimal? {
        return try {
            // A null quantity returns null without dividing; 10 over factor 3 gives 3.333, and
            // HALF_DOWN sends an exact half toward zero, so 0.0125 over 1 gives 0.012.
            quantity?.divide(this.factor, FACTOR_SCALE, RoundingMode.HALF_DOWN)
        } catch (ex: Exception) {
            quantity
        }
    }

    companion object {
        /**
         * Decimal places kept in a converted quantity.
         */
        private const val FACTOR_SCALE = 3
    }
}
