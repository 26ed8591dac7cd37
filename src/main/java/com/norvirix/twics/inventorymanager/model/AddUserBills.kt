/*
 * Parcelable billing model for additional users, filled from JSON through the Gson field names,
 * with every field nullable. The derived properties split the contracted additional users into
 * those covered by the base price and those paid for, and they count null counts as zero.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.min

@Parcelize
data class AddUserBills(

    @SerializedName("plan_code")
    val planCode: String? = null,

    @SerializedName("base_price")
    val basePrice: Double? = null,

    @SerializedName("additional_user_unit_price")
    val additionalUserUnitPrice: Double? = null,

    @SerializedName("contracted_additional_user_num")
    val contractedAdditionalUserNum: Int? = null,

    @SerializedName("contracted_additional_user_price")
    val contractedAdditionalUserPrice: Double? = null,

    @SerializedName("sub_total")
    val subTotal: Double? = null,

    @SerializedName("tax")
    val tax: Double? = null,

    @SerializedName("grand_total")
    val grandTotal: Double? = null,

    @SerializedName("included_additional_user_num")
    val includedAdditionalUserNum: Int? = null

) : Parcelable {

    val subscriptionPlan: SubscriptionPlan?
        get() = SubscriptionPlan.fromPlanCode(planCode)

    /**
     * For example, contracted 5 and included 3 gives 3, while contracted 2 and included 3 gives 2.
     */
    val basePriceIncludingUserNum: Int
        /**
         * @brief 基本料金に含まれるユーザ数を取得する
         */
        get() {
            // 申し込んでいる追加ユーザ数と包含数の小さい方が基本料金に含まれるユーザ数になる
            return min(
                contractedAdditionalUserNum ?: 0,
                (includedAdditionalUserNum ?: 0)
            )
        }

    val paidUserNum: Int
        /**
         * @brief 基本料金に含まれないユーザ数を取得する
         */
        get() {
            // This is never negative, because the minimum never exceeds the contracted count: 5 -
            // 3 = 2, and 2 - 2 = 0.
            return (contractedAdditionalUserNum ?: 0) - basePriceIncludingUserNum
        }

    /**
     * True only when the included count is positive and above the contracted count. Included 3
     * with contracted 2 gives true, and 3 with 3 gives false. The !! cannot throw, because a null
     * count fails the first check.
     */
    fun isAddingUserIncludedInBasePrice(): Boolean {
        return (includedAdditionalUserNum ?: 0) > 0 &&
                includedAdditionalUserNum!! > (contractedAdditionalUserNum ?: 0)
    }
}
