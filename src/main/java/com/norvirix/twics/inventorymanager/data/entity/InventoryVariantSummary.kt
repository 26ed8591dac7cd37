package com.norvirix.twics.inventorymanager.data.entity

/**
 * バリアント描画に必要なまとめ情報
 */
data class InventoryVariantSummary(
    val id: Long,
    val inventoryId: Long,
    val companyId: Long,
    val commonId: String,

    // バリエーションの共通項目ごとに、まとめた情報を展開
    val summaries: @JvmSuppressWildcards Map<Long, InventoryVariantSummaryItem>?,
    val hasMissingValue: Boolean,
    val deadlineAlertExpiredDate: String?,

    val updatedOn: String,
    val updatedAt: String,
    val createdAt: String
)
