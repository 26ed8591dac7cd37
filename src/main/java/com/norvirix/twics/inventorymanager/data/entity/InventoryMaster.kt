/*
 * Holds one inventory master record as immutable fields, including creator and updater ids and
 * names, timestamps kept as strings, and an optional item image.
 */
package com.norvirix.twics.inventorymanager.data.entity

data class InventoryMaster(
    val id: Long,
    val commonId: String,
    val companyId: Long,
    val title: String?,
    val code: String?,
    val etc: String?,
    val itemImage: InventoryMasterItemImage?,
    val delFlg: Boolean,
    val createUserId: Long,
    val updateUserId: Long,
    val createdAt: String,
    val updatedAt: String,
    val unit: String?,
    val category: String?,
    val createUserName: String,
    val updateUserName: String,
    val userGroup: String?,
    val updateDate: String,
    val updatedOn: String,
)
