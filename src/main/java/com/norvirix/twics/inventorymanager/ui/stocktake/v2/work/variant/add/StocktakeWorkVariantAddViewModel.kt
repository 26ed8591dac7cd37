package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.model.StocktakeItemVariant
import inventory.sync.ApiRequests as InventoryRepository
import inventory.sync.DatabaseRepository
import app.ui.BaseViewModel
import java.math.BigDecimal

/**
 * Holds the form state for the add screen; the confirm button starts disabled.
 */
class StocktakeWorkVariantAddViewModel(
    val repository: InventoryRepository,
    val useCase: DatabaseRepository,
) : BaseViewModel(), LifecycleObserver {

    @JvmField
    var total: BigDecimal = BigDecimal.ZERO
    @JvmField
    var quantity: BigDecimal? = null
    @JvmField
    var unitPrice: BigDecimal? = null
    @JvmField
    var itemName: String? = null


    /**
     * Null until the activity's load finishes, which is distinct from an empty list.
     */
    @JvmField
    var variants: List<StocktakeItemVariant>? = null

    val isSaving = MutableLiveData(false)
    @JvmField
    val isEnabled = MutableLiveData(false)

    /** The counted quantity of the new variant (typed into the quantity field), sent as its after-quantity. */
    val stockTerm: BigDecimal
        get() = total

    /**
     * The enabled variant attributes of the stock's inventory master arrived ([items], a list of
     * setting items, or null when variants are off): one empty form row each, then the form is
     * enabled.
     */
    fun onFormDataLoaded(items: Any?) {
        variants = (items as? List<*>)?.filterIsInstance<com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem>()
            ?.map { StocktakeItemVariant(it.id, it.inventoryMasterVariantSettingId, it.label, it.itemType) }
        isEnabled.value = true
    }

    /** Set once the new variant is saved on the server; the screen then syncs and closes. */
    val isSaved = MutableLiveData(false)

    /** The server answered the save with [variant]. */
    fun onVariantSaved(variant: com.norvirix.twics.inventorymanager.model.StocktakeItemInventoryVariant) {
        busy.value = false
        isSaving.value = false
        isSaved.value = true
    }
}
