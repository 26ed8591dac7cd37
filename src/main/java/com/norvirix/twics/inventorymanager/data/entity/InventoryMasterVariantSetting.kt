/*
 * Immutable record linking a variant setting to an inventory master id, keeping positionItemIds as
 * one raw string.
 */
package com.norvirix.twics.inventorymanager.data.entity

data class InventoryMasterVariantSetting(
    val id: Long,
    val inventoryMasterId: Long,
    val commonId: String,
    val enabled: Boolean,
    val positionItemIds: String,
    val delFlg: Boolean,
    val updatedOn: String,
    val updatedAt: String,
    val createdAt: String,
)
