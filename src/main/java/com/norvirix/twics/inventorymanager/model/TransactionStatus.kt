/*
 * Contract for a status that exposes display text and label colours as Int values.
 */
package com.norvirix.twics.inventorymanager.model

interface TransactionStatus {
    val displayString: Int
    val labelTextColor: Int
    val labelTextBackgroundColor: Int
}
