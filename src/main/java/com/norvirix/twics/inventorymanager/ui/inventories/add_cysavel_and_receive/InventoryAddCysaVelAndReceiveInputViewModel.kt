/*
 * Holds the input state for adding a stock line: the purchase, packing slip and stock set by the
 * activity, LiveData for quantity, unit price, pending value and unit name, and signals for errors
 * and completion. A quantity is typed either in the stock's base unit or in its auto-conversion
 * unit, and isBaseUnit records which one. getQuantity turns the typed text back into the base
 * unit, and unitSnapshot describes the conversion in use.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.model.Purchase
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.UnitSnapshot
import inventory.sync.CysaVelLoader
import inventory.sync.PurchaseLoader
import app.ui.BaseViewModel
import app.billing.FlagLiveData
import java.math.BigDecimal

class InventoryAddCysaVelAndReceiveInputViewModel(
        @JvmField
        val repository: PurchaseLoader,
        @JvmField
        val preferences: CysaVelLoader
) : BaseViewModel(), LifecycleObserver {
  @JvmField
  var purchase : Purchase? = null
  @JvmField
  var packingSlip : PackingSlip? = null
  @JvmField
  var stock : Stock? = null

  @JvmField
  val errorMessage5 = MutableLiveData<String>()

  /** Raised once the stock was added to the slip / purchase on the server (the screen then closes). */
  @JvmField
  val addCompleted = MutableLiveData<Boolean>()
  @JvmField
  val isLoading = FlagLiveData<Boolean>()
  @JvmField
  val quantity = MutableLiveData<String>()
  @JvmField
  val unitPrice = FlagLiveData<String?>()
  @JvmField
  val pendingValue = FlagLiveData<String?>()

  @JvmField
  var isBaseUnit = false

  @JvmField
  val unitName = MutableLiveData<String?>()

  /**
   * The property initializer runs before this block, so the view model starts in the base unit
   * until the activity switches it.
   */
  init {
    isBaseUnit = true
  }

  /**
   * Null text gives zero, and non-numeric text makes toBigDecimal throw. In the converted unit,
   * the stock converts the value back to the base unit, and a missing stock gives zero. For
   * example, "12" typed in the base unit returns 12.
   */
  fun getQuantity(): BigDecimal {
    var quantity : BigDecimal = this.quantity.value?.toBigDecimal() ?: BigDecimal.ZERO
    if(!isBaseUnit){
      quantity = stock?.getQuantityFromSummaryUnit(quantity) ?: BigDecimal.ZERO
    }
    return quantity
  }

  /**
   * Null in the base unit, without a stock, without auto conversion, or when the conversion name
   * or factor is missing. Otherwise it pairs the stock's unit, which !! requires to be non-null,
   * with the conversion name and factor.
   */
  val unitSnapshot: UnitSnapshot?
    get() {
      if (isBaseUnit) {
        return null
      }

      stock?.let { stock ->
        if (stock.isAutoConversionUnitEnabled) {
          val quantityAutoConversionByUnitName: String = stock.getQuantityAutoConversionByUnitName() ?: return null
          val quantityAutoConversionByUnitFactor: BigDecimal = stock.getQuantityAutoConversionByUnitFactor() ?: return null
          val unitName: String? = stock.unit
          return UnitSnapshot(unitName!!, quantityAutoConversionByUnitName, quantityAutoConversionByUnitFactor)
        }
      }
      return null
    }

  fun setBaseUnit(baseUnit: Boolean) {
    // An unchanged unit returns early and leaves unitName alone. Any change sets the label to the
    // stock unit or to the conversion unit name.
    if (isBaseUnit != baseUnit) {
      isBaseUnit = baseUnit
    }else{
      return
    }

    if (baseUnit) {
      unitName.setValue(stock?.unit)
    } else {
      unitName.setValue(stock?.quantityAutoConversionByUnitName)
    }
  }
}
