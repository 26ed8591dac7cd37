/*
 * Immutable text fields for a purchase PDF; only purchaseEtc has a default.
 */
package com.norvirix.twics.inventorymanager.model

data class PurchasePdf(
    val purchaseId: String,
    val number: String,
    val purchaseEtc: String = "",
    val attributeName: String,
    val customerNamePostfix: String,
    val title: String,
    val tax: String
)
