/*
 * Models one stocktake record as Gson reads it from JSON, with counts held as BigDecimal and the
 * status kept as the raw API string. getStocktakeStatus maps that string to Status,
 * isInProgressStocktake tests it directly, and three getters turn the counts into display text.
 * writeToParcel writes every field in declaration order, and the private Parcel constructor,
 * reached through CREATOR, must read them back in exactly that order, so any field change has to
 * be made in both places.
 */
package com.norvirix.twics.inventorymanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * 在庫管理クラス
 *
 * @property id
 * @property companyId
 * @property title タイトル
 * @property status ステータス Status.value
 * @property creationStatus 在庫生成ステータス
 * @property delFlg 削除フラグ
 * @property itemsCount
 * @property differenceItemsCount
 * @property checkedItemsCount チェック済み商品数
 * @property createUserId
 * @property createUserName
 * @property startUserId
 * @property startUserName
 * @property finishUserId
 * @property finishUserName
 * @property locationId
 * @property createdAt
 * @property updatedAt
 * @property canExport
 */
data class Stocktake(
    @SerializedName("id") val id: Long,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("creation_status") val creationStatus: String,
    @SerializedName("bulk_update_status") val bulkUpdateStatus: String?,
    @SerializedName("del_flg") val delFlg: Boolean,
    @SerializedName("items_count") val itemsCount: BigDecimal,
    @SerializedName("difference_items_count") val differenceItemsCount: BigDecimal,
    @SerializedName("checked_items_count") val checkedItemsCount: BigDecimal,
    @SerializedName("update_type") val updateType: String,
    @SerializedName("create_user_id") val createUserId: Long,
    @SerializedName("create_user_name") val createUserName: String,
    @SerializedName("started_create_stocktaking_items_at") val startedCreateStocktakingItemsAt: String?,
    @SerializedName("finished_create_stocktaking_items_at") val finishedCreateStocktakingItemsAt: String?,
    @SerializedName("start_user_id") val startUserId: Long?,
    @SerializedName("start_user_name") val startUserName: String?,
    @SerializedName("started_at") val startedAt: String?,
    @SerializedName("finish_user_id") val finishUserId: Long?,
    @SerializedName("finish_user_name") val finishUserName: String?,
    @SerializedName("finished_at") val finishedAt: String?,
    @SerializedName("location_id") val locationId: Long,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("can_export") val canExport: Boolean,
    @SerializedName("stocktaking_items") val stocktakingItems: List<StocktakeItem>?
) : Parcelable {
    /**
     * 在庫棚卸ステータスタイプ
     */
    enum class Status(val value: String) {
        /**
         * NONE is also the fallback that convert returns for any string that matches no other
         * entry.
         */
        NONE("none"),
        /** 準備中 */
        BEFORE_STOCKTAKING("before_stocktaking"),
        /** 実施中 */
        PROGRESS("progress"),
        /** 中断 */
        CANCELLED("cancelled"),
        /** 棚卸確定中(在庫反映中) */
        FINISHING("finishing"),
        /** 棚卸確定完了(在庫反映済み) */
        STOCKED("stocked"),
        /** 確定失敗(在庫反映失敗) */
        FINISH_FAILED("finish_failed");

        /**
         * convert matches value exactly and case-sensitively, so "Progress" or an empty string
         * gives NONE rather than an exception.
         */
        companion object {
            /**
             * APIで定義されたステータスをStatus型に変換する
             * @param value APIで定義されたステータス
             * @return [Status]
             */
            fun convert(value: String): Status =
                entries.firstOrNull { value == it.value } ?: NONE
        }
    }

    /**
     * 更新タイプ
     */
    enum class UpdateType(val value: String) {
        /** 個別更新 */
        UNIT("unit"),
        /** 一括更新 */
        BULK("bulk"),
    }

    // Percentage with at most one decimal: 3 checked of 8 gives 0.3750000000, then 37.5000000000,
    // rounded to "37.5"; 4 of 8 gives 50.0, which prints as "50".
    val displayProgressRate: String
        get() {
            // BigDecimal equals also compares scale, so only a zero of scale 0 returns here; a
            // zero such as 0.00 reaches divide, which throws ArithmeticException, and the catch
            // turns that into "0".
            if (itemsCount == BigDecimal.ZERO) {
                return BigDecimal.ZERO.toString()
            }
            return try {
                // Dividing at scale 10 before multiplying keeps enough digits for the HALF_UP
                // rounding to one decimal to be decided on the real ratio.
                checkedItemsCount
                    .divide(itemsCount, 10, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100))
                    .setScale(1, RoundingMode.HALF_UP)
                    .let {
                        // a zero value is normalized explicitly instead of relying on stripTrailingZeros
                        val stripped = if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
                        // stripped only tests whether the value is whole; 37.5 is printed as it
                        // is, while 50.0 and 0.0 are reset to scale 0 and print as "50" and "0".
                        if (stripped.scale() <= 0) {
                            it.setScale(0)
                        } else {
                            it
                        }
                    }
                    .toString()
            } catch (e: ArithmeticException) {
                BigDecimal.ZERO.toString()
            }
        }

    // setScale(0) without a rounding mode only drops zero fractions, so 12.00 prints "12" but 12.5
    // throws ArithmeticException; the same holds for displayCheckedItemsCount.
    val displayItemsCount: String
        get() = itemsCount.setScale(0).toString()

    val displayCheckedItemsCount: String
        get() = checkedItemsCount.setScale(0).toString()

    // The !! reads match the non-null properties, so a parcel not produced by writeToParcel can
    // fail here with a NullPointerException.
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        with(parcel) {
            // A nonzero flag means a long follows; zero means startUserId was null and nothing
            // follows.
            if (readInt() != 0) {
                readLong()
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        with(parcel) {
            if (readInt() != 0) {
                readLong()
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        with(parcel) {
            // The flag keeps a null list apart from an empty one; when it is set, a size follows
            // and that many items are read by StocktakeItem.CREATOR from the current parcel
            // position.
            if (readInt() != 0) {
                val listSize = readInt()
                ArrayList<StocktakeItem>(listSize).apply {
                    repeat(listSize) {
                        add(StocktakeItem.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(companyId)
        parcel.writeString(title)
        parcel.writeString(status)
        parcel.writeString(creationStatus)
        parcel.writeString(bulkUpdateStatus)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (delFlg) 1 else 0)
        // writeSerializable keeps each BigDecimal's scale, which the display getters depend on.
        parcel.writeSerializable(itemsCount)
        parcel.writeSerializable(differenceItemsCount)
        parcel.writeSerializable(checkedItemsCount)
        parcel.writeString(updateType)
        parcel.writeLong(createUserId)
        parcel.writeString(createUserName)
        parcel.writeString(startedCreateStocktakingItemsAt)
        parcel.writeString(finishedCreateStocktakingItemsAt)
        // writeLong cannot carry null, so a presence int comes first and the reader checks it
        // before reading the long.
        if (startUserId != null) {
            parcel.writeInt(1)
            parcel.writeLong(startUserId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(startUserName)
        parcel.writeString(startedAt)
        if (finishUserId != null) {
            parcel.writeInt(1)
            parcel.writeLong(finishUserId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(finishUserName)
        parcel.writeString(finishedAt)
        parcel.writeLong(locationId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (canExport) 1 else 0)
        // The size written first tells the reader how many items to read back.
        if (stocktakingItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(stocktakingItems.size)
            stocktakingItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * 棚卸ステータスの現在状態を返す
     *
     * @return [Status]
     */
    fun getStocktakeStatus(): Status {
        return Status.convert(this.status)
    }

    /**
     * 進行中の棚卸であるか否かを返す
     *
     * @return true:進行中
     */
    fun isInProgressStocktake(): Boolean {
        // Compares the raw string, so every other value counts as in progress, including none,
        // finishing, finish_failed and any unrecognised string.
        return (this.status != Status.CANCELLED.value
                && this.status != Status.STOCKED.value)
    }

    class Creator : Parcelable.Creator<Stocktake> {
        override fun createFromParcel(parcel: Parcel): Stocktake {
            return Stocktake(parcel)
        }

        override fun newArray(size: Int): Array<Stocktake?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stocktake> = Creator()
    }

}
