/*
 * Holds one packing slip, filled either from JSON through the SerializedName keys or from a Parcel
 * through CREATOR, and written back out through writeToParcel. writeToParcel and createFromParcel
 * must use the same field order and the same null-flag convention, or every field after the first
 * mismatch is misread. equals and hashCode treat a null customer name and a blank one as the same
 * value, match line items by id rather than by position, and check only the size of the post map.
 * deepCopy makes an independent copy by turning the slip into JSON and back. The status and
 * display properties are computed from the raw status, amount and approval strings each time they
 * are read.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import formatting.CurrencyFormatter

/**
 * Every constructor field is nullable and defaults to null. The JSON key deliveries fills
 * packingSlipItems as a list, and deliveries_attributes fills packingSlipItemsForPost as a map
 * keyed by string. The var fields can be changed after construction, so equals and hashCode
 * results can change with them.
 */
@Suppress("LocalVariableName")
data class PackingSlip(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("company_id")
    val companyId: Int? = null,
    @SerializedName("create_user_id")
    val createUserId: Int? = null,
    @SerializedName("create_user_name")
    val createUserName: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("customer_name")
    var customerName: String? = null,
    @SerializedName("earliest_estimated_delivery_date")
    val earliestEstimatedDeliveryDate: String? = null,
    @SerializedName("issue_date")
    val issueDate: String? = null,
    @SerializedName("num")
    var num: String? = null,
    @SerializedName("delivery_date")
    var deliveryDate: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("memo")
    var memo: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("deliveries")
    var packingSlipItems: List<PackingSlipItem>? = null,
    @SerializedName("deliveries_attributes")
    val packingSlipItemsForPost: Map<String, PackingSlipItem>? = null,
    @SerializedName("latest_approval_action_log_status")
    val latestApprovalActionLogStatus: String? = null,
    @SerializedName("actor_name")
    val actorName: String? = null,
    @SerializedName("actioned_at")
    val actionedAt: String? = null,
    @SerializedName("pending_approval_count")
    val pendingApprovalCount: Int? = null,
) : Parcelable {

    /**
     * The compiled default-argument form the Java request builders call (R8 kept the call to the
     * synthetic constructor): every default of this class is null, so the arguments left out
     * (bits of [mask]) already arrive as null and are passed on unchanged.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        id: Int?, companyId: Int?, createUserId: Int?, createUserName: String?, createdAt: String?,
        customerId: Int?, customerName: String?, earliestEstimatedDeliveryDate: String?, issueDate: String?,
        num: String?, deliveryDate: String?, status: String?, totalAmount: Double?, memo: String?,
        updatedAt: String?, packingSlipItems: List<PackingSlipItem>?, packingSlipItemsForPost: Map<String, PackingSlipItem>?,
        latestApprovalActionLogStatus: String?, actorName: String?, actionedAt: String?, pendingApprovalCount: Int?,
        mask: Int, marker: Any?
    ) : this(
        id, companyId, createUserId, createUserName, createdAt, customerId, customerName,
        earliestEstimatedDeliveryDate, issueDate, num, deliveryDate, status, totalAmount, memo, updatedAt,
        packingSlipItems, packingSlipItemsForPost, latestApprovalActionLogStatus, actorName, actionedAt,
        pendingApprovalCount
    )

    // Serializes to a JSON string with Gson and parses it into a new PackingSlip. Nested items are
    // rebuilt from the JSON rather than shared with this slip. Computed properties have no backing
    // field, so they are neither written nor read.
    fun deepCopy(): PackingSlip {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), PackingSlip::class.java)
    }

    // Uses an exact class check, so a subclass instance never equals a PackingSlip.
    // latestApprovalActionLogStatus, actorName, actionedAt and pendingApprovalCount are not
    // compared, and hashCode leaves them out to match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (PackingSlip::class.java != other?.javaClass) return false

        other as PackingSlip

        if (id != other.id) return false
        if (companyId != other.companyId) return false
        if (createUserId != other.createUserId) return false
        if (createUserName != other.createUserName) return false
        if (createdAt != other.createdAt) return false
        if (customerId != other.customerId) return false
        // Different names still count as equal when neither side is a non-blank string. For
        // example, null against "  " is equal, but "" against "A" is not.
        if (customerName != other.customerName) {
            this.customerName?.let { name ->
                if (!name.isBlank()) return false
            }
            other.customerName?.let { reqName ->
                if (!reqName.isBlank()) return false
            }
        }
        if (earliestEstimatedDeliveryDate != other.earliestEstimatedDeliveryDate) return false
        if (issueDate != other.issueDate) return false
        if (num != other.num) return false
        if (deliveryDate != other.deliveryDate) return false
        if (memo != other.memo) return false
        if (status != other.status) return false
        if (totalAmount != other.totalAmount) return false
        if (updatedAt != other.updatedAt) return false
        // Sizes are checked first, so the loop below only has to find a partner in other for each
        // item of this slip. For packingSlipItemsForPost, only the entry count is ever compared.
        if (packingSlipItems?.size != other.packingSlipItems?.size) return false
        if (packingSlipItemsForPost?.size != other.packingSlipItemsForPost?.size) return false

        // Each item is matched by id in the other list, so order is ignored. [A(id=1), B(id=2)]
        // equals [B, A] when the items with the same id are equal.
        packingSlipItems?.let { thisItems ->
            for (thisItem in thisItems) {
                // first throws when no item in other has the same id. That exception lands in the
                // catch and makes the slips unequal.
                try {
                    other.packingSlipItems?.let { other ->
                        if (thisItem != other.first { otherItem ->
                                otherItem.id == thisItem.id
                            }) {
                            return false
                        }
                    } ?: return false
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return true
    }

    // A null field is skipped rather than mixed in as zero. Nulls in id, companyId and
    // createUserId count as 0. Example: id=5 with companyId and createUserId null gives 5, then
    // 155, then 4805 before the remaining fields are added.
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (companyId ?: 0)
        result = 31 * result + (createUserId ?: 0)
        createUserName?.let {
            result = 31 * result + it.hashCode()
        }
        createdAt?.let {
            result = 31 * result + it.hashCode()
        }
        customerId?.let {
            result = 31 * result + it
        }
        // Blank names are skipped so that slips equals treats as equal, such as a null name
        // against "", also hash the same.
        customerName?.let {
            if (!it.isBlank()) {
                result = 31 * result + it.hashCode()
            }
        }
        earliestEstimatedDeliveryDate?.let {
            result = 31 * result + it.hashCode()
        }
        issueDate?.let {
            result = 31 * result + it.hashCode()
        }
        num?.let {
            result = 31 * result + it.hashCode()
        }
        deliveryDate?.let {
            result = 31 * result + it.hashCode()
        }
        memo?.let {
            result = 31 * result + it.hashCode()
        }
        status?.let {
            result = 31 * result + it.hashCode()
        }
        totalAmount?.let {
            result = 31 * result + it.hashCode()
        }
        updatedAt?.let {
            result = 31 * result + it.hashCode()
        }
        // Items are mixed in as a sum, so list order does not matter, matching id-matching in
        // equals.
        packingSlipItems?.let { it ->
            var itemsHash = 0
            for (item in it) {
                itemsHash += item.hashCode()
            }
            result = 31 * result + itemsHash
        }
        // Only the size of packingSlipItemsForPost is mixed in, as equals compares only its size.
        packingSlipItemsForPost?.let { it ->
            result = 31 * result + it.size
        }
        return result
    }

    // Lists every constructor field, including those that equals ignores.
    override fun toString(): String {
        return "PackingSlip(id=$id, companyId=$companyId, createUserId=$createUserId," +
                " createUserName=$createUserName, createdAt=$createdAt, customerId=$customerId," +
                " customerName=$customerName, earliestEstimatedDeliveryDate=$earliestEstimatedDeliveryDate," +
                " issueDate=$issueDate, num=$num, deliveryDate=$deliveryDate, status=$status," +
                " totalAmount=$totalAmount, memo=$memo, updatedAt=$updatedAt," +
                " packingSlipItems=$packingSlipItems, packingSlipItemsForPost=$packingSlipItemsForPost, " +
                "latestApprovalActionLogStatus=$latestApprovalActionLogStatus, " +
                "actorName=$actorName, actionedAt=$actionedAt, pendingApprovalCount=$pendingApprovalCount)"
    }

    // Returns the first item whose id matches. A null id, a null list or no match all return null.
    // first throws on no match, and the catch turns that into null. A null id never matches, even
    // if an item also has a null id.
    fun findPackingSlipItemById(id: Int?): PackingSlipItem? {
        id?.let {
            return try {
                packingSlipItems?.first {
                    it.id == id
                }
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    // Recomputed on every read by converting the raw status string. It has no backing field, so it
    // is never serialized or parcelled.
    val transactionStatus: TransactionStatus
        get() = PackingSlipStatus.convert(status)

    /**
     * 数値渡し注意
     */
    val displayStatus: Int
        get() = transactionStatus.displayString

    // Null and exactly 0.0 both show as an empty string. Any other value, such as 1200.0, is
    // passed to CurrencyFormatter.formatAmount.
    val displayTotalAmount: String
        get() = totalAmount?.let {
            if (it == 0.0) {
                ""
            } else {
                CurrencyFormatter.formatAmount(totalAmount)
            }
        } ?: ""

    /**
     * 未承認か
     */
    val isPendingApproval: Boolean
        get() = latestApprovalActionLogStatus == "pending"

    /**
     * 承認済みか
     */
    val isApproved: Boolean
        get() = latestApprovalActionLogStatus == "approved"
        
    // Compares the raw status string with the DELIVERED constant's value, without going through
    // transactionStatus.
    val isDelivered: Boolean
        get() = status == PackingSlipStatus.DELIVERED.value

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Rebuilds a slip from a Parcel written by writeToParcel below.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PackingSlip> = object : Parcelable.Creator<PackingSlip> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PackingSlip {
                // Named arguments are evaluated in source order, so the reads follow the write
                // order exactly. Each nullable number starts with a flag int: 0 means null,
                // anything else means the value follows. For example, id=7 is stored as 1, 7 and a
                // null id as a single 0.
                return PackingSlip(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    companyId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    createUserId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    createUserName = parcel.readString(),
                    createdAt = parcel.readString(),
                    customerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    customerName = parcel.readString(),
                    earliestEstimatedDeliveryDate = parcel.readString(),
                    issueDate = parcel.readString(),
                    num = parcel.readString(),
                    deliveryDate = parcel.readString(),
                    status = parcel.readString(),
                    totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    memo = parcel.readString(),
                    updatedAt = parcel.readString(),
                    packingSlipItems = if (parcel.readInt() == 0) null else {
                        // The item count comes right after the presence flag. Each item is then
                        // read with PackingSlipItem's own CREATOR, so that item's format must also
                        // match its writeToParcel.
                        val count = parcel.readInt()
                        val slips = ArrayList<PackingSlipItem>(count)
                        for (i in 0 until count) {
                            slips.add(PackingSlipItem.CREATOR.createFromParcel(parcel))
                        }
                        slips
                    },
                    packingSlipItemsForPost = if (parcel.readInt() == 0) null else {
                        val length = parcel.readInt()
                        // A LinkedHashMap keeps entries in the order they were written. The key
                        // type is String? because readString can return null.
                        val items = LinkedHashMap<String?, PackingSlipItem>(length)
                        for (i in 0 until length) {
                            val key = parcel.readString()
                            val value = PackingSlipItem.CREATOR.createFromParcel(parcel)
                            items[key] = value
                        }
                        // This cast is unchecked, so a null key read above stays in the map
                        // despite the non-null key type.
                        items as Map<String, PackingSlipItem>
                    },
                    latestApprovalActionLogStatus = parcel.readString(),
                    actorName = parcel.readString(),
                    actionedAt = parcel.readString(),
                    pendingApprovalCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<PackingSlip?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The order of writes here is the parcel format. Any field added, removed or reordered must
    // change createFromParcel at the same point. Nullable numbers and collections are written as a
    // flag int (0 for null, 1 for present), followed by the value only when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyId)
            }
            if (createUserId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(createUserId)
            }
            writeString(createUserName)
            writeString(createdAt)
            if (customerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // customerId is a var, so Kotlin cannot smart-cast it after the null check and
                // needs the !! here. The val fields such as id need no !!.
                writeInt(customerId!!)
            }
            writeString(customerName)
            writeString(earliestEstimatedDeliveryDate)
            writeString(issueDate)
            writeString(num)
            writeString(deliveryDate)
            writeString(status)
            if (totalAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalAmount)
            }
            writeString(memo)
            writeString(updatedAt)
            if (packingSlipItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // packingSlipItems is also a var, so it is asserted non-null both for its size and
                // for the loop.
                writeInt(packingSlipItems!!.size)
                for (packingSlip in packingSlipItems!!) {
                    packingSlip.writeToParcel(this, flags)
                }
            }
            if (packingSlipItemsForPost == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The entry count is written first, then each key followed by its item, in the
                // map's iteration order.
                writeInt(packingSlipItemsForPost.size)
                for ((key, value) in packingSlipItemsForPost) {
                    writeString(key)
                    value.writeToParcel(this, flags)
                }
            }
            writeString(latestApprovalActionLogStatus)
            writeString(actorName)
            writeString(actionedAt)
            // pendingApprovalCount is the last field written, matching the last read in
            // createFromParcel.
            if (pendingApprovalCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pendingApprovalCount)
            }
        }
    }
}
