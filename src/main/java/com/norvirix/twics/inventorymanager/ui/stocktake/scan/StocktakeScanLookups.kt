package com.norvirix.twics.inventorymanager.ui.stocktake.scan

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import inventory.sync.DataRepository
import kotlinx.coroutines.flow.first

/**
 * The stored variant carrying [code], or null when none does (several variants with one code:
 * the first stored one).
 */
suspend fun DataRepository.findVariantByCode(code: String): InventoryVariant? =
    (getByCode(code).first() as? List<*>)?.filterIsInstance<InventoryVariant>()?.firstOrNull()
