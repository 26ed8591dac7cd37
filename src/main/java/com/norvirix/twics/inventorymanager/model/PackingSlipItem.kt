/*
 * Holds one packing slip line as Gson reads it through the @SerializedName keys, and turns its raw
 * fields into display text and back again. The display getters format quantity, unit price, dates
 * and status on every read, and the setFrom… methods parse typed text back into quantity and
 * unitPrice. selectedUnit holds the unit picked on screen; when it equals the snapshot's box name,
 * getIfNeededQuantityBySummary scales quantity by the snapshot factor. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order so the item can pass between Android
 * components.
 */
package com.norvirix.twics.inventorymanager.model

import kotlinx.parcelize.parcelableCreator

import formatting.replateStringDateFormat
import formatting.NumberUtil

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class PackingSlipItem constructor(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("common_id")
  val commonId: String? = null,
  @SerializedName("inventory_id")
  val inventoryId: Int? = null,
  @SerializedName("estimated_delivery_date")
  var estimatedDeliveryDate: String? = null,
  @SerializedName("etc")
  val etc: String? = null,
  @SerializedName("delivery_date")
  var deliveryDate: String? = null,
  @SerializedName("quantity")
  var quantity: BigDecimal? = null,
  @SerializedName("status")
  var status: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("unit")
  val unit: String? = null,
  @SerializedName("unit_price")
  var unitPrice: Double? = null,
  @SerializedName("del_flg")
  var delFlg: Boolean? = null,
  @SerializedName("unit_snapshot")
  var unitSnapshot: UnitSnapshot? = null,
  @SerializedName("variants_attributes")
  var variantsAttributes: List<VariantAttribute>? = null,
) : Parcelable {

  /**
   * The compiled default-argument form the Java request builders call (R8 kept the call to the
   * synthetic constructor): every default of this class is null, so the arguments left out (bits
   * of [mask]) already arrive as null and are passed on unchanged.
   */
  @Suppress("UNUSED_PARAMETER")
  constructor(
    id: Int?, commonId: String?, inventoryId: Int?, estimatedDeliveryDate: String?, etc: String?,
    deliveryDate: String?, quantity: BigDecimal?, status: String?, title: String?, unit: String?,
    unitPrice: Double?, delFlg: Boolean?, unitSnapshot: UnitSnapshot?, variantsAttributes: List<VariantAttribute>?,
    mask: Int, marker: Any?
  ) : this(
    id, commonId, inventoryId, estimatedDeliveryDate, etc, deliveryDate, quantity, status, title, unit,
    unitPrice, delFlg, unitSnapshot, variantsAttributes
  )

  /**
   * 画面上で選択されているユニット名
   */
  var selectedUnit = unit

  /**
   * 表示用数量
   */
  val displayQuantity: String
    get() {
      // Stays empty when quantity is null; otherwise it holds the text NumberUtil.formatCurrency
      // produces.
      var displayQuantity = ""
      quantity?.run {
        displayQuantity = NumberUtil.formatCurrency(this).toString()
      }
      return displayQuantity
    }

  /**
   * 表示用単価
   */
  val displayUnitPrice: String
    get() {
      var displayUnitPrice = ""
      unitPrice?.run {
        // Converting through Double.toString keeps the decimal the Double prints, so 1.5 becomes
        // BigDecimal 1.5 and not the long binary expansion that BigDecimal(Double) would give.
        displayUnitPrice = NumberUtil.formatCurrency(this.toString().toBigDecimal()).toString()
      }
      return displayUnitPrice
    }

  /**
   * 表示用数量文字列
   */
  fun formatQuantityForDisplay(): String = quantity?.run {
    // Adds a space and the unit after the formatted number, or just a trailing space when unit is
    // null; unit "kg" gives "<formatted> kg".
    getUnitNameForDisplay(NumberUtil.formatCurrency(this))
  } ?: ""

  /**
   * 単位を含めた数量表示
   * @param calculatedQuantity 計算された数量
   */
  private fun getUnitNameForDisplay(calculatedQuantity: String): String = "$calculatedQuantity ${unit ?: ""}"

  /**
   * ステータス
   */
  val displayStatus: Int
    get() = PackingSlipItemStatus.convert(status).displayString

  /**
   * 配送済みかどうか
   * ステータスが配送済みの場合はtrue
   */
  val isDelivered: Boolean
    get() = PackingSlipItemStatus.DELIVERED == try {
      // first throws when no entry's value equals status, and a null status never matches. The
      // catch then falls back to BEFORE_DELIVERY, so the item counts as not delivered. An empty
      // status matches UNKNOWN.
      PackingSlipItemStatus.entries.first { it.value == status }
    } catch (e: Exception) {
      PackingSlipItemStatus.BEFORE_DELIVERY
    }

  /**
   * 表示用の配送予定日
   */
  val displayEstimatedDeliveryDate: String
    get() {
      var displayEstimatedDeliveryDate = ""
      // Both date getters return an empty string for a null date and otherwise reformat the stored
      // string as yyyy/MM/dd.
      estimatedDeliveryDate?.let { estimatedDeliveryDate ->
        displayEstimatedDeliveryDate = estimatedDeliveryDate.replateStringDateFormat("yyyy/MM/dd")
      }
      return displayEstimatedDeliveryDate
    }

  /**
   * 表示用の配送日
   */
  val displayDeliveryDate: String
    get() {
      var displayDeliveryDate = ""
      deliveryDate?.let {
        displayDeliveryDate = it.replateStringDateFormat("yyyy/MM/dd")
      }
      return displayDeliveryDate
    }

  /**
   * 商品ステータス
   */
  val transactionStatus: TransactionStatus
    get() = PackingSlipItemStatus.convert(status)

  /**
   * 選択した単位が総量と一致しているかどうか
   */
  val isSelectedUnitSummary: Boolean
    get() = if (unitSnapshot != null) {
      selectedUnit == unitSnapshot?.boxName
    } else {
      false
    }

  /**
   * 必要な時に単位を総量に変換した数量を返却
   * 必要がない場合はそのまま
   */
  fun getIfNeededQuantityBySummary(): BigDecimal? = if (isSelectedUnitSummary) {
    // This branch runs only when unitSnapshot is set and selectedUnit equals its box name.
    // Quantity 2 with factor 12 gives 24; otherwise quantity comes back unscaled.
    quantity?.multiply(unitSnapshot?.factor)
  } else {
    quantity
  }

  /**
   * 表示されている数量をセット
   * @param value 表示されている数量
   */
  fun setQuantityFromDisplayValue(value: CharSequence) {
    // The text the row already shows for this quantity (the row bound again, e.g. after the
    // slip's reload) is no edit: the quantity stays as stored, not re-read as a Double.
    if (value.toString() == displayQuantity) return
    // Parsing through Double accepts forms such as "1e3" and resets the scale, so "3" is stored as
    // 3.0 with scale 1. Text that isn't a number, including an empty field, sets quantity to null.
    quantity = try {
      value.toString().toDouble().toString().toBigDecimal()
    } catch (exception: NumberFormatException) {
      null
    }
  }

  /**
   * 表示されている単価をセット
   * @param value 表示されている単価
   */
  fun setUnitPriceFromDisplayValue(value: CharSequence) {
    // As with quantity, unparsable or empty text sets unitPrice to null, but there is no early
    // return when the text is unchanged.
    unitPrice = try {
      value.toString().toDouble()
    } catch (exception: NumberFormatException) {
      null
    }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Each nullable value is written as a 0/1 presence int, followed by the value only when it is
    // present; createFromParcel reads that flag before each value.
    if (id == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(id)
    }
    out.writeString(this.commonId)
    if (inventoryId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(inventoryId)
    }
    out.writeString(estimatedDeliveryDate)
    out.writeString(etc)
    out.writeString(deliveryDate)
    // The BigDecimal goes through Java serialization, which also carries null, so it needs no
    // presence flag.
    out.writeSerializable(quantity)
    out.writeString(status)
    out.writeString(title)
    out.writeString(unit)
    if (unitPrice == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(unitPrice!!)
    }
    if (delFlg == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The Boolean is stored as int 1 or 0 after its presence flag.
      out.writeInt(if (delFlg!!) 1 else 0)
    }
    if (unitSnapshot == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      unitSnapshot?.writeToParcel(out, flags)
    }
    if (variantsAttributes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The size comes before the elements so the reader knows how many VariantAttribute records
      // to read.
      out.writeInt(variantsAttributes!!.size)
      for (attribute in variantsAttributes!!) {
        attribute.writeToParcel(out, flags)
      }
    }
  }

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcelable
   * lookup needs.
   */
  companion object CREATOR : Parcelable.Creator<PackingSlipItem> {
    override fun createFromParcel(parcel: Parcel): PackingSlipItem {
      // Arguments are read in exactly the order writeToParcel wrote them. selectedUnit is never
      // parcelled, so a restored item starts with selectedUnit equal to unit.
      return PackingSlipItem(
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.run { parcelableCreator<UnitSnapshot>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run {
          val size = parcel.readInt()
          val attributes = ArrayList<VariantAttribute>(size)
          repeat(size) {
            attributes.add(VariantAttribute.CREATOR.createFromParcel(parcel))
          }
          return@run attributes
        },
      )
    }

    /**
     * Parcel calls this to allocate typed arrays when it reads PackingSlipItem arrays.
     */
    override fun newArray(size: Int): Array<PackingSlipItem?> = arrayOfNulls(size)
  }
}
