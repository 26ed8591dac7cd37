/*
 * Holds one item of a variant setting and maps its itemType string to a fixed set of kinds. For
 * date items with the alert on, a derived property turns deadlineAlertDay into a date counted from
 * today.
 */
package com.norvirix.twics.inventorymanager.data.entity

import formatting.toFormattedString
import java.util.Calendar

data class InventoryMasterVariantSettingItem(
    val id: Long,
    val inventoryMasterVariantSettingId: Long,
    val companyId: Long,
    val commonId: String,
    val label: String,
    val itemType: String,
    val enabledDeadlineAlert: Boolean,
    val deadlineAlertDay: Int,
    val delFlg: Boolean,
    val updatedOn: String,
    val updatedAt: String,
    val createdAt: String,
) {
    enum class ItemType(val type: String) {
        TEXT("text"),
        NUMBER("number"),
        DATE("date");

        companion object {
            /**
             * Matches only the exact lowercase string, so "Date" or any unknown value throws
             * rather than yielding null.
             */
            fun getTypeOf(type: String): ItemType {
                return ItemType.entries.find { it.type == type }
                    ?: throw IllegalArgumentException()
            }
        }
    }

    // Date on which the deadline alert fires, counted from today; null when the alert does not apply
    val enabledDeadlineAlertDate: String?
        get() =
            if (itemType == ItemType.DATE.type && enabledDeadlineAlert && deadlineAlertDay >= 0) {
                val calendar = Calendar.getInstance()
                // Adds the days to the current moment in the default time zone: 0 gives today, and
                // 7 gives a week ahead, even across a month end.
                calendar.add(Calendar.DATE, deadlineAlertDay)
                val now = calendar.time
                val formatter = now.toFormattedString("yyyy/MM/dd")
                formatter
            } else {
                null
            }
}
