package app.packingslip

import android.content.Context
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.math.BigDecimal

/**
 * For every item whose stock has variants, loads the item's variant attributes and
 * fills in the stock, the total quantity and whether they can be edited.
 * Afterwards keeps a copy of the packing slip as the unedited original.
 */
suspend fun CysaVelDetailsViewModel.syncVariants(context: Context) {
    val items = getPackingSlip().packingSlipItems
    if (items == null) {
        originalPackingSlip = getPackingSlip().deepCopy()
        return
    }
    for (item in items) {
        val stock = Stock.get(context, item.getCommonId()) ?: continue
        if (!stockRepository.hasVariants(stock.inventoryMasterId).first()) continue
        isPackingSlipEdited = true
        val interactor = packingSlipInteractor
        val itemId = item.id ?: 0
        val variants = flow {
            emit(interactor.variantsAttributes(itemId))
        }.flowOn(Dispatchers.IO).first()
        if (variants != null) {
            val total: BigDecimal = variants
                .map { it.quantity ?: BigDecimal.ZERO }
                .fold(BigDecimal.ZERO, BigDecimal::add)
            variants.forEach { va ->
                va.setInventoryCommonId(stock.commonId)
                va.setInventoryId(stock.inventoryId)
                va.setTotalQuantity(total)
                va.setEditable(!item.isDelivered)
                va.setUnitSnapshot(item.getUnitSnapshot())
            }
        }
        item.setVariantsAttributes(variants)
    }
    originalPackingSlip = getPackingSlip().deepCopy()
}
