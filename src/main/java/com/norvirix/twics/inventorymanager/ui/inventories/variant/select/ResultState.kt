package com.norvirix.twics.inventorymanager.ui.inventories.variant.select

/** Load state of the variant select screen (InventoryVariantSelectViewModel.statusLiveData). */
sealed class ResultState {
    /** Variants are being read. */
    object Loading : ResultState()

    /** The variants were read. */
    object Success : ResultState()

    /** Reading failed with [error]. */
    data class Failure(val error: Throwable) : ResultState()
}
