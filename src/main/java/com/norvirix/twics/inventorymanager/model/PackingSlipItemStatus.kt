/*
 * Maps each packing slip item status to the string stored in the status field, with UNKNOWN
 * holding an empty value.
 */
package com.norvirix.twics.inventorymanager.model

enum class PackingSlipItemStatus(val value: String) {
  BEFORE_DELIVERY("before_delivery"),
  DURING_DELIVERY("during_delivery"),
  DELIVERED("completed_delivery"),
  UNKNOWN("")
  ;

  companion object {
    fun convert(value: String?): PackingSlipStatus = PackingSlipStatus.entries.find { it.value == value }
      ?: PackingSlipStatus.UNKNOWN
  }
}
