package com.norvirix.twics.inventorymanager.ui.inventories.variant.filter

import androidx.lifecycle.L_2
import data.InputHost
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel

class InventoryVariantFilterViewModel(
    val repository: InputHost, val settings: DatabaseRepository
) : BaseViewModel(), androidx.lifecycle.z {
    /**
     * Starts false, so the apply button stays disabled until isValid becomes true.
     */
    val selectedDate = L_2<String>()
    val isSearching = L_2(false)
    val isValid = L_2(false)
}
