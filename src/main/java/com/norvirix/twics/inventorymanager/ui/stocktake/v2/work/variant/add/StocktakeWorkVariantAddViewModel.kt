package com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.norvirix.twics.inventorymanager.model.StocktakeItemVariant
import data.InventoryRepository
import data.StocktakeUseCase
import app.ui.BaseViewModel
import java.math.BigDecimal

/**
 * Holds the form state for the add screen; the confirm button starts disabled.
 */
class StocktakeWorkVariantAddViewModel(
    val repository: InventoryRepository,
    val useCase: StocktakeUseCase,
) : BaseViewModel(), LifecycleObserver {

    var total: BigDecimal = BigDecimal.ZERO
    var quantity: BigDecimal? = null
    var unitPrice: BigDecimal? = null
    var itemName: String? = null


    /**
     * Null until the activity's load finishes, which is distinct from an empty list.
     */
    var variants: List<StocktakeItemVariant>? = null

    val isSaving = MutableLiveData(false)
    val isEnabled = MutableLiveData(false)
}
