/*
 * A filter item with a fixed id, whose label, type and optional value can change.
 */
package com.norvirix.twics.inventorymanager.data.entity

data class InventoryMasterVariantFilterItem (
    val id: Long,
    var label: String,
    var itemType: String,
    var filterValue: String?
)
