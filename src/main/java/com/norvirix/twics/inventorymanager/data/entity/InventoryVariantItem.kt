/*
 * Parcelable id and optional value pair, so it can be passed in a Bundle or Intent.
 */
package com.norvirix.twics.inventorymanager.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryVariantItem(
    val id: Long,
    val value: String?,
) : Parcelable
