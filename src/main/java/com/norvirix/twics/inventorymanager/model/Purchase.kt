/*
 * A parcelable purchase order whose fields are read from and written to JSON by Gson under the
 * snake_case names in the annotations. Equality is customised: a null and a blank customer name
 * count as the same, and line items are paired by id rather than by list position. hashCode skips
 * null fields and blank customer names so that it agrees with those rules. deepCopy builds a new
 * instance by round-tripping through Gson JSON. The computed properties turn the raw status string
 * into a PurchaseStatus and format the total for display.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import formatting.CurrencyFormatter
import kotlinx.parcelize.Parcelize

/**
 * 発注
 */
@Parcelize
data class Purchase(
    @SerializedName("id")
    val id: Int,

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("create_user_id")
    val createUserId: Int,

    @SerializedName("create_user_name")
    val createUserName: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("customer_id")
    var customerId: Int? = null,

    @SerializedName("customer_name")
    var customerName: String? = null,

    @SerializedName("earliest_estimated_purchase_date")
    val earliestEstimatedPurchaseDate: String? = null,

    @SerializedName("issue_date")
    val issueDate: String? = null,

    @SerializedName("num")
    var num: String? = null,

    @SerializedName("purchase_date")
    var purchaseDate: String? = null,

    @SerializedName("memo")
    var memo: String = "",

    @SerializedName("etc")
    var etc: String = "",

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("total_amount")
    val totalAmount: Double? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("purchase_items")
    val purchaseItems: List<PurchaseItem>? = null,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any object of another class before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as Purchase

        if (id != other.id) return false
        if (companyId != other.companyId) return false
        if (createUserId != other.createUserId) return false
        if (createUserName != other.createUserName) return false
        if (createdAt != other.createdAt) return false
        if (customerId != other.customerId) return false
        // A missing and a blank customer name count as equal
        if (customerName != other.customerName) {
            // Reached only when the names differ, and both must be null or blank to go on; null
            // against "  " passes, but "A" against "" returns false.
            if (!customerName.isNullOrBlank()) return false
            if (!other.customerName.isNullOrBlank()) return false
        }
        if (earliestEstimatedPurchaseDate != other.earliestEstimatedPurchaseDate) return false
        if (issueDate != other.issueDate) return false
        if (num != other.num) return false
        if (purchaseDate != other.purchaseDate) return false
        if (memo != other.memo) return false
        if (etc != other.etc) return false
        if (status != other.status) return false
        if (totalAmount != other.totalAmount) return false
        if (updatedAt != other.updatedAt) return false
        // Equal sizes mean the one-way id lookup below covers both lists; a null list matches only
        // another null list, not an empty one.
        if (purchaseItems?.size != other.purchaseItems?.size) return false

        // Items are matched by id, regardless of their order
        purchaseItems?.forEach { thisPi ->
            try {
                // first throws when no item in other has this id, and the empty catch turns that
                // into the return false below.
                val otherPi = other.purchaseItems?.first { o -> o.id == thisPi.id }
                // A matching item moves on to the next one; a missing or unequal item falls
                // through and ends equals with false.
                if (thisPi == otherPi) return@forEach
            } catch (e: Exception) {
            }
            return false
        }

        return true
    }

    /**
     * Returns null when there are no items or none has this id, and the first match if ids repeat.
     */
    fun findPurchaseItemById(id: Int): PurchaseItem? = this.purchaseItems?.find { it.id == id }
    fun deepCopy(): Purchase {
        // The copy is parsed fresh from JSON, so its item list and items are new objects as well.
        val gson = Gson()
        val topJson = gson.toJson(this)
        return gson.fromJson(topJson, Purchase::class.java)
    }

    override fun hashCode(): Int {
        // Fields are folded in with the multiplier 31; null fields add nothing.
        var result = id.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + createUserId.hashCode()
        createUserName?.let { result = 31 * result + it.hashCode() }
        createdAt?.let { result = 31 * result + it.hashCode() }
        customerId?.let { result = 31 * result + it.hashCode() }
        // Blank names are skipped so that null and blank hash the same, as they compare equal.
        customerName?.let { if (!customerName.isNullOrBlank()) result = 31 * result + it.hashCode() }
        earliestEstimatedPurchaseDate?.let { result = 31 * result + it.hashCode() }
        issueDate?.let { result = 31 * result + it.hashCode() }
        num?.let { result = 31 * result + it.hashCode() }
        purchaseDate?.let { result = 31 * result + it.hashCode() }
        result = 31 * result + memo.hashCode()
        result = 31 * result + etc.hashCode()
        status?.let { result = 31 * result + it.hashCode() }
        totalAmount?.let { result = 31 * result + it.hashCode() }
        updatedAt?.let { result = 31 * result + it.hashCode() }
        // Items are folded in their list order.
        purchaseItems?.forEach {
            result = 31 * result + it.hashCode()
        }

        return result
    }

    /**
     * Compares the raw status string with the PURCHASED value.
     */
    val isPurchased get() = status == PurchaseStatus.PURCHASED.value
    val transactionStatus get() = PurchaseStatus.convert(status)
    val displayStatus get() = PurchaseStatus.convert(status).displayString
    val displayTotalAmount: String
        get() : String {
            // A null or zero total shows as an empty string; any other total goes to
            // CurrencyFormatter.
            return if (totalAmount == null || totalAmount == 0.0)  ""
                else CurrencyFormatter.format(totalAmount)
        }
}
