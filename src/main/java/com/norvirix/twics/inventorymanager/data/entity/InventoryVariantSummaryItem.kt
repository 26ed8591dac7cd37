/*
 * A parcelable per-group tally inside a variant summary: count, missing-value flag and alert date.
 */
package com.norvirix.twics.inventorymanager.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryVariantSummaryItem(
    val id: Long,
    val count: Int,
    val hasMissingValue: Boolean,
    val deadlineAlertExpiredDate: String?
): Parcelable
