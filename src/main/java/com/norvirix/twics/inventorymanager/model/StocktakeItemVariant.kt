package com.norvirix.twics.inventorymanager.model

/**
 * One variant attribute row of the stocktake variant-add form (setting item, label, type and the
 * value typed for it); the form rows are [stocktake.variant.StocktakeInventoryVariantFormData].
 */
typealias StocktakeItemVariant = stocktake.variant.StocktakeInventoryVariantFormData
