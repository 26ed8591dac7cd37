/*
 * Holds the URL of an inventory master's item image.
 */
package com.norvirix.twics.inventorymanager.data.entity

data class InventoryMasterItemImage(
    val url: String
)
