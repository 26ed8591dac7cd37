package com.norvirix.twics.inventorymanager.ui.inventories.variant.show

import androidx.lifecycle.L_2
import androidx.lifecycle.z
import app.ui.BaseViewModel
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository

/**
 * 在庫バリアントの詳細表示。
 */
class InventoryVariantShowViewModel(
  val config: DataRepository,
  val repository: DatabaseRepository,
) : BaseViewModel(),
  z {
    /**
     * Starts with no value; stockData is filled once the variant has loaded.
     */
    val stockData: L_2<Stock> = L_2()

    /**
     * Both flags start false, so observers get a defined value before any load begins.
     */
    val isLoading: L_2<Boolean> = L_2(false)

    val hasError: L_2<Boolean> = L_2(false)
    var items: List<Any>? = null
}
