package com.norvirix.twics.inventorymanager.ui.inventories.variant.select

import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.VariantAttribute

/** One variant of the select list together with its attribute values (label / value pairs). */
data class InventoryVariantWithAttribute(
    val variant: InventoryVariant,
    val attributes: List<VariantAttribute>,
)
